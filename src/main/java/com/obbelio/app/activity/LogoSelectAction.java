/*
 * Callback run on a CustomChooseFramePhotoActivityNewLogo that picks the next step from its
 * isAudio flag. When the flag is true it toasts outputName and starts the activity's
 * SaveImageTask; otherwise it opens CropActivityTwoNew for a result. In both cases the loading
 * dialog is dismissed at the end.
 */
package com.obbelio.app.activity;

import android.content.Intent;
import android.widget.Toast;

import com.obbelio.app.customeditor.thumbnailmaker.main.CropActivityTwoNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoSelectAction extends Lambda implements Function0 {
    public final CustomChooseFramePhotoActivityNewLogo activity;

    public LogoSelectAction(CustomChooseFramePhotoActivityNewLogo logo) {
        super(0);
        this.activity = logo;
    }

    @Override
    public final Object invoke() {
        Boolean isAudio = this.activity.isAudio;
        // isAudio, and then outputName or activityRequestCode depending on the branch, must be set
        // before this runs; checkNotNull throws on null, so the dialog is then never dismissed.
        Intrinsics.checkNotNull(isAudio);
        if (isAudio.booleanValue()) {
            String outputName = this.activity.outputName;
            Intrinsics.checkNotNull(outputName);
            CharSequence message = outputName;
            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
            CustomChooseFramePhotoActivityNewLogo logo = this.activity;
            // SaveImageTask is an inner class, so it is created on this activity instance and runs
            // with its state.
            logo.new SaveImageTask().execute(new Void[0]);
        } else {
            Intent intent = new Intent(this.activity, CropActivityTwoNew.class);
            // The value and type extras tell CropActivityTwoNew which mode to open in.
            intent.putExtra("value", "stickernew");
            intent.putExtra("type", "logonew");
            CustomChooseFramePhotoActivityNewLogo logo = this.activity;
            Integer requestCode = logo.activityRequestCode;
            Intrinsics.checkNotNull(requestCode);
            // The crop result is delivered back to this activity's onActivityResult under the same
            // activityRequestCode.
            logo.startActivityForResult(intent, requestCode.intValue());
        }
        this.activity.dismissLoadingDialog();
        return Unit.INSTANCE;
    }
}
