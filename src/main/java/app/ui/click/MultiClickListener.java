/*
 * One click listener that picks one of five actions by kind. The actions are: close the helper
 * screen, send a chat message with its history, record a feedback reason, open the subscription
 * screen from a feature gate, and skip the splash screen. Each case casts target to the type it
 * expects, so the constructor's target must match the kind.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import analytics.AnalyticsLogger;
import app.aichat.ChatAdapter;
import app.aichat.ChatMessage;
import app.aichat.ContentBuilderLambda;
import app.aichat.NoteChatActivity;
import app.aichat.SendChatRequest;
import app.feedback.FeedbackDialog;
import app.splash.SplashBaseActivity;
import app.splash.SplashTask;
import app.vip.FeatureGate;

import com.dalmelin.notepad.about.HelperActivity;
import com.dalmelin.notepad.easy.fast.note.pro.R;
import com.dalmelin.notepad.iab.SubscriptionActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class MultiClickListener implements View.OnClickListener {
    // Selects which click action this listener runs.
    public final int kind;
    /**
     * The type of target depends on kind, for example HelperActivity in case 0 and FeatureGate in
     * case 3.
     */
    public final Object target;

    public MultiClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                HelperActivity helperActivity = (HelperActivity) this.target;
                int i = HelperActivity.NONE;
                helperActivity.finish();
                return;
            }
            case 1: {
                NoteChatActivity noteChatActivity = (NoteChatActivity) this.target;
                int i2 = NoteChatActivity.DEFAULT_MODE;
                View view2 = noteChatActivity.sendButton;
                // A send button that is not clickable means a reply is pending, so taps are
                // ignored. A missing button does not block sending.
                if (view2 == null || view2.isClickable()) {
                    EditText editText = noteChatActivity.mEditText;
                    String text = editText.getText().toString();
                    // Empty input returns with no change to the field, button or message list.
                    if (!TextUtils.isEmpty(text)) {
                        TextView textView = noteChatActivity.mEditText;
                        if (textView != null) {
                            textView.setText("");
                        }
                        View view3 = noteChatActivity.sendButton;
                        if (view3 != null) {
                            // The button is disabled and dimmed to 0.6 alpha so repeated taps
                            // cannot send again before the reply arrives.
                            view3.setClickable(false);
                        }
                        View view4 = noteChatActivity.sendButton;
                        if (view4 != null) {
                            view4.setAlpha(0.6f);
                        }
                        // Builds the conversation history sent along with the new message.
                        ArrayList arrayList = new ArrayList();
                        ChatAdapter chatAdapter = noteChatActivity.mAdapter;
                        Iterator<ChatMessage> it = ((ArrayList<ChatMessage>) chatAdapter.items).iterator();
                        while (it.hasNext()) {
                            ChatMessage next = it.next();
                            // Type 0 entries are skipped, type 1 becomes a "user" turn, and any
                            // other type becomes a "model" turn.
                            int i3 = next.type;
                            if (i3 == 0) {
                                continue;
                            } else if (i3 == 1) {
                                arrayList.add(r2.f_2.r("user", new ContentBuilderLambda(next, 2)));
                            } else {
                                arrayList.add(r2.f_2.r("model", new ContentBuilderLambda(next, 3)));
                            }
                        }
                        // The history is collected before these two messages are added, so it
                        // leaves out the new text; the text is passed to the request separately.
                        ChatMessage chatMessage = new ChatMessage();
                        chatMessage.text = text;
                        chatMessage.type = 1;
                        noteChatActivity.addMessage(chatMessage);
                        // This placeholder is marked as loading and handed to SendChatRequest
                        // together with the history and the text.
                        ChatMessage chatMessage2 = new ChatMessage();
                        chatMessage2.type = 2;
                        chatMessage2.loading = true;
                        noteChatActivity.addMessage(chatMessage2);
                        ma.z_2.E(hb.b_2.b(), hh.k0_2.c, new SendChatRequest(noteChatActivity, arrayList, text, chatMessage2, null), 2);
                        AnalyticsLogger.logEvent("AIGCSendClicked");
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                FeedbackDialog feedbackDialog = (FeedbackDialog) this.target;
                // Each checked reason logs its own event. If none is checked, onNothingSelected
                // runs and the dialog stays open with no toast.
                if (feedbackDialog.reasonGroup.getCheckedRadioButtonId() == R.id.aps) {
                    AnalyticsLogger.logEvent("Disappointment1");
                } else if (feedbackDialog.reasonGroup.getCheckedRadioButtonId() == R.id.ac0) {
                    AnalyticsLogger.logEvent("Disappointment2");
                } else if (feedbackDialog.reasonGroup.getCheckedRadioButtonId() == R.id.afh) {
                    AnalyticsLogger.logEvent("Disappointment3");
                } else if (feedbackDialog.reasonGroup.getCheckedRadioButtonId() == R.id.afi) {
                    AnalyticsLogger.logEvent("Disappointment4");
                } else {
                    feedbackDialog.onNothingSelected();
                    return;
                }
                feedbackDialog.dismiss();
                Toast.makeText(feedbackDialog.getContext().getApplicationContext(), R.string.qe, Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                FeatureGate featureGate = (FeatureGate) this.target;
                String str = featureGate.featureName;
                // The feature name goes both into the analytics parameter and into the
                // "from_vip_dialog" extra of the subscription intent.
                AnalyticsLogger.logEventWithParam("JoinVipClicked", "Function", str);
                Activity activity = featureGate.activity;
                Intent intent = new Intent(activity, SubscriptionActivity.class);
                intent.putExtra("from_vip_dialog", str);
                ContextCompat.startActivity(activity, intent, null);
                featureGate.dismiss();
                return;
            }
            default: {
                SplashBaseActivity splashBaseActivity = (SplashBaseActivity) this.target;
                int i4 = SplashBaseActivity.DEFAULT_FLAG;
                splashBaseActivity.getClass();
                AnalyticsLogger.logEvent("SplashNativeSkipClicked");
                SplashTask splashTask = splashBaseActivity.countdownRunnable;
                // Removing the pending countdown stops it from running after the skip, so
                // finishSplash is called here only.
                if (splashTask != null) {
                    splashBaseActivity.delayHandler.removeCallbacks(splashTask);
                }
                splashBaseActivity.finishSplash(true);
                return;
            }
        }
    }
}
