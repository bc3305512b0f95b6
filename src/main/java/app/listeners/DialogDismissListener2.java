package app.listeners;

import android.view.View;

import com.obbelio.app.BaseActivity;
import com.obbelio.app.activity.MyBusinessActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the given dialog and the loading overlay; both kinds do the same.
 */
public final class DialogDismissListener2 implements View.OnClickListener {
    public final int kind;
    public final androidx.appcompat.app.b_2 dialog;
    public final MyBusinessActivity activity;

    public DialogDismissListener2(androidx.appcompat.app.b_2 alertDialog2, MyBusinessActivity myBusinessActivity,int kind) {
        this.kind=kind;
        this.dialog = alertDialog2;
        this.activity = myBusinessActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
       switch (kind){
           case 0:   {
               androidx.appcompat.app.b_2 alertDialog = this.dialog;
               BaseActivity baseActivity2 = this.activity;
               int i = MyBusinessActivity.DEFAULT_TAB;
               Intrinsics.checkNotNullParameter(alertDialog, "$b1");
               Intrinsics.checkNotNullParameter(baseActivity2, "this$0");
               // The dialog is dismissed first, then the activity's loading overlay is hidden, so
               // nothing is left on screen after the click.
               alertDialog.dismiss();
               baseActivity2.setCustomDialogVisible(false);
               break;
           }


           default:   {
               androidx.appcompat.app.b_2 alertDialog = this.dialog;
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
