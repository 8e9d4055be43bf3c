package app.feedback;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.dialog.ThemedDialog;
import app.ui.click.MultiClickListener;

import com.dalmelin.notepad.easy.fast.note.pro.R;

/**
 * The disappointment questionnaire: the user picks what disappointed them and sends it; the
 * answer is logged (MultiClickListener kind 2).
 */
public final class FeedbackDialog extends ThemedDialog {
    public final int kind;
    public RadioGroup reasonGroup;

    public FeedbackDialog(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h1_feedback_dialog);
        reasonGroup = findViewById(R.id.h1_feedback_reasons);
        findViewById(R.id.h1_feedback_send).setOnClickListener(new MultiClickListener(this, 2));
        findViewById(R.id.h1_feedback_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Send was tapped with no reason chosen: the dialog stays open and asks for one.
     */
    public final void onNothingSelected() {
        Toast.makeText(getContext().getApplicationContext(), R.string.h1_feedback_choose, Toast.LENGTH_SHORT).show();
    }
}
