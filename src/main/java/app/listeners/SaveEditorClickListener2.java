/*
 * Dialog button handler for the save editor screen; the action code chosen at construction decides
 * what a click does, whichever button was pressed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.obbelio.app.activity.CustomSaveEditorActivity;
import com.obbelio.app.activity.MyBusinessActivity;

public final class SaveEditorClickListener2 implements DialogInterface.OnClickListener {

    public final int action;
    public final CustomSaveEditorActivity activity;

    public SaveEditorClickListener2(CustomSaveEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Codes 0 and 3 open MyBusinessActivity on item 0 or 1 and close the editor; 1 and 2 both
        // call handleDialogAction; 4 and any other code go back.
        switch (action) {
            case 0: {
                CustomSaveEditorActivity target = this.activity;
                Intent intent = new Intent(target, MyBusinessActivity.class);
                intent.putExtra("currentItem", 0);
                // A negative request code asks for no result, so this acts as a plain start;
                // finish then removes the editor from the back stack.
                target.startActivityForResult(intent, -1, null);
                target.finish();
                return;
            }
            case 1:
                activity.handleDialogAction();
                return;
            case 2:
                activity.handleDialogAction();
                return;
            case 3: {
                CustomSaveEditorActivity target = this.activity;
                Intent intent = new Intent(target, MyBusinessActivity.class);
                intent.putExtra("currentItem", 1);
                target.startActivityForResult(intent, -1, null);
                target.finish();
                return;
            }
            case 4:
                this.activity.onBackPressed();
                return;
            default:
                this.activity.onBackPressed();
        }
    }
}
