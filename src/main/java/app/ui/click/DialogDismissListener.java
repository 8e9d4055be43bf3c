/*
 * Dismisses a stored dialog when a view is clicked, chosen by an index fixed at construction.
 * Index 0 also logs ExplainDialogCancelClicked, and index 6 ends the process with System.exit(0)
 * after dismissing. Indexes 1–5 and 7–12 only dismiss. Any other index null-checks the dialog,
 * dismisses it and logs ReminderLaterClicked.
 */
package app.ui.click;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import analytics.AnalyticsLogger;

import checks.Checks;

// ═════════════════════════════════════ FILE: app/ui/click/DialogDismissListener.java ═════════════════════════════════════
public
final
class DialogDismissListener
       implements View.OnClickListener
{
    /**
     * Selects the branch; any value without its own case, such as a negative index or one above
     * 12, falls to default.
     */
    public final int  index;
    public final Dialog dialog;

    /**
     * The AppCompatDialog is stored as a plain Dialog. Dismissing is the only call made on it.
     */
    public DialogDismissListener(AppCompatDialog dialog, int index)
    {
        this.index  = index;
        this.dialog = dialog;
    }

    @Override
    public
    final void onClick(View v)
    {
        int  index  = this.index;
        Dialog dialog = this.dialog;

        switch (index)
        {
            case 0:
            {
                dialog.dismiss();
                AnalyticsLogger.logEvent("ExplainDialogCancelClicked");
                return;
            }
            case 1:
            {
                dialog.dismiss();
                return;
            }
            case 2:
            {
                dialog.dismiss();
                return;
            }
            case 3:
            {
                dialog.dismiss();
                return;
            }
            case 4:
            {
                dialog.dismiss();
                return;
            }
            case 5:
            {
                dialog.dismiss();
                return;
            }
            case 6:
            {
                dialog.dismiss();
                // This ends the whole process, not just the screen, so the return below is never
                // reached.
                System.exit(0);
                return;
            }
            case 7:
            {
                dialog.dismiss();
                return;
            }
            case 8:
            {
                dialog.dismiss();
                return;
            }
            case 9:
            {
                dialog.dismiss();
                return;
            }
            case 10:
            {
                dialog.dismiss();
                return;
            }
            case 11:
            {
                dialog.dismiss();
                return;
            }
            case 12:
            {
                dialog.dismiss();
                return;
            }
            default:
            {
                // Only this branch checks the dialog for null; a null dialog fails here before
                // dismiss is called.
                Checks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                AnalyticsLogger.logEvent("ReminderLaterClicked");
                return;
            }
        }
    }

}
