/*
 * Second click handler for SetProfileActivity. Kind 0 opens the card preview URL in an app that
 * handles VIEW intents, and any other value sets imageRequestType to 2 and asks for camera
 * permission through Dexter, handing the result to SetProfilePermissionListener.
 */
package app.eprofile.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obbelio.app.eprofile.SetProfileActivity;
import com.karumi.dexter.Dexter;

import kotlin.jvm.internal.Intrinsics;

public final class SetProfileUrlClickListener implements View.OnClickListener {
    /**
     * Every value other than 0 takes the default branch.
     */
    public final int kind;
    public final SetProfileActivity activity;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SetProfileActivity previewActivity = activity;
                int i = SetProfileActivity.DEFAULT_REQUEST_MODE;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                String str = previewActivity.cardPreview;
                // A null cardPreview throws before the intent is built, while a malformed string
                // still parses, since Uri.parse does not validate.
                Intrinsics.checkNotNull(str);
                Uri parse = Uri.parse(str);
                // "android.intent.action.VIEW" is the literal value of Intent.ACTION_VIEW.
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                try {
                    previewActivity.startActivity(intent);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // The toast replaces the crash an unhandled
                    // ActivityNotFoundException would cause.
                    Toast.makeText(previewActivity, "Couldn't launch the url", Toast.LENGTH_LONG).show();
                    return;
                }
            default:
                SetProfileActivity setProfileActivity = this.activity;
                int j = SetProfileActivity.DEFAULT_REQUEST_MODE;
                Intrinsics.checkNotNullParameter(setProfileActivity, "this$0");
                // Set before the check, matching SetProfileClickListener, which uses 0 on the same
                // field.
                setProfileActivity.imageRequestType = 2;
                Dexter.withContext(setProfileActivity).withPermissions("android.permission.CAMERA").withListener(new SetProfilePermissionListener(setProfileActivity)).check();
                return;
        }
    }

    public SetProfileUrlClickListener(SetProfileActivity setProfileActivity, int kind) {
        this.kind = kind;
        this.activity = setProfileActivity;
    }
}
