/*
 * Handles the buttons of the save editor's option dialog, choosing by the mode passed in. The pick
 * branches open a gallery chooser, and the result returns to the activity's onActivityResult under
 * REQUEST_PICK_IMAGE or REQUEST_CROP_IMAGE. The save branch hands its work to a new thread behind
 * a progress dialog that cannot be cancelled. The last branch writes isChanged into the activity's
 * preferences.
 */
package app.listeners;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.anim.BitmapUtils;

import com.obbelio.app.R;
import com.obbelio.app.activity.CustomSaveEditorActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * The action depends on mode. Modes 0 and 1 pick an image, mode 2 resizes the canvas to 2048 and
 * saves it once laid out, and any other value saves a change flag. Every branch dismisses the
 * dialog.
 */
public final class SaveEditorClickListener implements android.view.View.OnClickListener {
    public final Dialog dialog;

    public final int mode;

    public final CustomSaveEditorActivity activity;

    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:
                CustomSaveEditorActivity this$0 = activity;
                Dialog dialog = this.dialog;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.PICK");
                // Mode 1 differs from this branch only in using REQUEST_CROP_IMAGE and in
                // dismissing the dialog before the chooser starts.
                this$0.startActivityForResult(Intent.createChooser(intent, this$0.getString(R.string.select_picture)), this$0.REQUEST_PICK_IMAGE);
                dialog.dismiss();
                return;

            case 1:

                Dialog dialog1 = this.dialog;
                CustomSaveEditorActivity this$02 = activity;
                dialog1.dismiss();
                Intent intent1 = new Intent();
                intent1.setType("image/*");
                intent1.setAction("android.intent.action.PICK");
                this$02.startActivityForResult(Intent.createChooser(intent1, this$02.getString(R.string.select_picture)), this$02.REQUEST_CROP_IMAGE);
                return;

            case 2:

                CustomSaveEditorActivity this$04 = activity;
                Dialog dialog2 = this.dialog;
                // All seven views get the same 2048 size in both directions. Only canvasFrame
                // calls requestLayout, which also marks its ancestors for layout, and only
                // canvasFrame's width is checked afterwards.
                this$04.canvasLayout2.getLayoutParams().width = 2048;
                this$04.backgroundImage.getLayoutParams().width = 2048;
                this$04.centerLayout.getLayoutParams().width = 2048;
                this$04.overlayLayout.getLayoutParams().width = 2048;
                this$04.scrollContainer.getLayoutParams().width = 2048;
                this$04.cropPanel.getLayoutParams().width = 2048;
                this$04.canvasFrame.getLayoutParams().width = 2048;

                this$04.canvasLayout2.getLayoutParams().height = 2048;
                this$04.backgroundImage.getLayoutParams().height = 2048;
                this$04.centerLayout.getLayoutParams().height = 2048;
                this$04.overlayLayout.getLayoutParams().height = 2048;
                this$04.scrollContainer.getLayoutParams().height = 2048;
                this$04.cropPanel.getLayoutParams().height = 2048;
                this$04.canvasFrame.getLayoutParams().height = 2048;
                // getWidth reports the last layout pass, not the params just set. A layout pass is
                // asked for, and the check waits for it (a post runs after the pass it schedules),
                // so the save task starts once the frame is laid out 2048 wide.
                this$04.canvasFrame.requestLayout();
                this$04.canvasFrame.post(() -> {
                    // A frame that is laid out at any other width, for example 1080, fails this
                    // check. In that case the posted task does nothing and nothing is saved.
                    if (this$04.canvasFrame.getWidth() == 2048) {
                        // The waiting text is built with the activity's fontTypeface2.
                        // setCancelable(false) stops the back key from closing the dialog while
                        // the thread runs.
                        ProgressDialog progressDialog = ProgressDialog.show(this$04, "", BitmapUtils.createWaitingText(this$04, this$04.fontTypeface2), true);
                        progressDialog.setCancelable(false);
                        new Thread(new DispatchTask2(10, this$04, progressDialog)).start();
                        progressDialog.setOnDismissListener(
                                new DismissGcListener(1));
                    }
                });
                // The option dialog closes right away, before the posted check runs.
                dialog2.dismiss();
                return;

            default:
                CustomSaveEditorActivity this$03 = activity;
                Dialog dialog3 = this.dialog;

                // Intrinsics.areEqual is null-safe and compares with equals. So only an empty
                // prefixText skips the write; a null prefixText still counts as changed.
                boolean equals = Intrinsics.areEqual(this$03.prefixText, "");
                if (!equals) {
                    SharedPreferences.Editor editor = this$03.preferencesEditor;
                    editor.putBoolean("isChanged", true);

                    SharedPreferences.Editor editorT = this$03.preferencesEditor;
                    // commit writes the flag synchronously, before the dialog is dismissed.
                    editorT.commit();
                }

                dialog3.dismiss();
                break;
        }
    }

    public SaveEditorClickListener(CustomSaveEditorActivity customsaveeditoractivity, Dialog dialog, int i) {
        super();
        mode = i;
        activity = customsaveeditoractivity;
        this.dialog = dialog;
    }

    /**
     * This two-argument form is fixed to mode 1, the crop-image pick.
     */
    public SaveEditorClickListener(Dialog dialog, CustomSaveEditorActivity customsaveeditoractivity) {
        super();
        mode = 1;
        this.dialog = dialog;
        activity = customsaveeditoractivity;
    }

}
