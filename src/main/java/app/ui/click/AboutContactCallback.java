/*
 * Receives the result of an installation-id lookup started from the about screen. On failure it
 * shows a short toast. On success it turns crash collection off, builds a report with the instance
 * id and the configured project id, and shows that report under a contact message in a themed
 * dialog. One class serves as both listeners. Of the dialog's two buttons, one only dismisses it
 * (DialogDismissListener index 1), and the other passes the dialog and report to
 * ActionClickListener with code 0.
 */
package app.ui.click;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmelin.notepad.about.AboutActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import tasks.FailureListener;
import tasks.SuccessListener;

import crash.CrashReporter;

import app.info.AppInfo;

import app.report.ReportBuilder;
import app.report.ReportMap;
import app.report.ReportString;
import app.report.ReportValue;
import app.report.ReportValues;

import app.dialog.ThemedDialog;

// ── FILE: app/ui/click/AboutContactCallback.java ─────────────────────────────
public final class AboutContactCallback implements SuccessListener, FailureListener
{
    /**
     * The about screen that started the lookup; it is the Context for the toast, theme, inflation
     * and dialog.
     */
    public final AboutActivity activity;

    public AboutContactCallback(AboutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception exception)
    {
        // This is the only thing done on failure, so no dialog appears and crash collection is
        // left as it was.
        Toast.makeText(activity.getApplicationContext(), R.string.a0v, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object obj)
    {
        // The task result is cast to String; a null id is kept and written as the report's null
        // value below.
        String instanceId = (String) obj;
        Context context = this.activity;
        FirebaseAnalytics.getInstance(context).a.zzj();
        FirebaseAnalytics.getInstance(context).a.zza(Boolean.FALSE);
        // This runs only on the success path.
        CrashReporter.getInstance().setCollectionEnabled(false);
        ReportBuilder report = new ReportBuilder();
        ReportValue nullValue = ReportValues.NULL;
        // Each entry starts as ReportValues.NULL and becomes a ReportString only for a non-null
        // source, so both keys are always written to the report.
        ReportValue newJson = nullValue;
        if (instanceId != null) {
            newJson = new ReportString(instanceId);
        }
        ReportMap buildReport = report.entries;
        buildReport.put("APP_INSTANCE_ID", newJson);
        AppInfo appInfo = AppInfo.getInstance();
        // This check runs before options are read for the project id.
        appInfo.checkNotDeleted();
        ReportValue newJson2 = nullValue;
        String projectId = appInfo.options.projectId;
        if (projectId != null) {
            newJson2 = new ReportString(projectId);
        }
        buildReport.put("firebaseProjectId", newJson2);
        TypedValue typedValue = new TypedValue();
        // Resolves the theme attribute to a style resource id, which is passed to the ThemedDialog
        // constructor below.
        context.getTheme().resolveAttribute(R.attr.a4v, typedValue, true);
        View inflate = LayoutInflater.from(context).inflate(R.layout.ha, null);
        ((TextView) inflate.findViewById(R.id.a5y)).setText(context.getString(R.string.r1, "support@mail.example") + "\n\n" + report);
        TextView textView = (TextView) inflate.findViewById(R.id.a5s);
        textView.setText(R.string.xl);
        TextView textView2 = (TextView) inflate.findViewById(R.id.a3y);
        textView2.setText(R.string.rm);
        ThemedDialog dialog = new ThemedDialog(context, typedValue.resourceId);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(inflate);
        dialog.show();
        // The listeners are attached after show() on views from the same inflated layout; the
        // second button also receives the report built above.
        textView.setOnClickListener(new DialogDismissListener(dialog, 1));
        textView2.setOnClickListener(new ActionClickListener(context, dialog, report, 0));
    }
}
