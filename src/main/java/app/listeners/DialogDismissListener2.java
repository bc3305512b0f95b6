/*
 * Closes a custom alert dialog on the business screen when a view is clicked, then records on the
 * activity that no custom dialog is showing. Every kind runs the same two steps in the same order,
 * so kind does not change the behavior.
 */
package app.listeners;

import android.view.View;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.MyBusinessActivity;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;
    public final MyBusinessActivity activity;

    public DialogDismissListener2(AlertDialog alertDialog2, MyBusinessActivity myBusinessActivity,int kind) {
        this.kind=kind;
        this.dialog = alertDialog2;
        this.activity = myBusinessActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
       switch (kind){
           case 0:   {
               AlertDialog alertDialog = this.dialog;
               BaseActivity baseActivity2 = this.activity;
               int i = MyBusinessActivity.DEFAULT_TAB;
               // The dialog and the activity must both be non-null at click time.
               // checkNotNullParameter throws before anything is dismissed if either is missing.
               Intrinsics.checkNotNullParameter(alertDialog, "$b1");
               Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
               alertDialog.dismiss();
               // Runs after dismiss, so the flag turns false only once the dialog has been told to
               // close.
               baseActivity2.setCustomDialogVisible(false);
               break;
           }


           default:   {
               AlertDialog alertDialog = this.dialog;
               BaseActivity baseActivity2 = this.activity;
               int i = MyBusinessActivity.DEFAULT_TAB;
               Intrinsics.checkNotNullParameter(alertDialog, "$b1");
               Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
               alertDialog.dismiss();
               baseActivity2.setCustomDialogVisible(false);
               break;
           }
       }

    }
}
