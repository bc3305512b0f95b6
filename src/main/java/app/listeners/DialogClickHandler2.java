/*
 * Turns a click on a dialog button into a screen-specific action, chosen by the integer given at
 * construction. The actions are: releasing a frame screen's media player and Glide's bitmap pool
 * before closing it; opening the premium screen with a fixed new plan; opening this app's system
 * settings page; running the payment screen's back handling; or closing a browser screen. The
 * which argument is ignored, so every button of the dialog triggers the same action.
 */
package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.obbelio.app.activity.CustomChooseFramePhotoActivityNewGreetings;
import com.obbelio.app.activity.EProfileListActivity;
import com.obbelio.app.activity.MyPostActivity;
import com.obbelio.app.activity.PremiumActivity;
import com.obbelio.app.activity.RazorPayAct;
import com.obbelio.app.activity.SaveAndShareActivity;
import com.obbelio.app.activity.SaveAndShareActivityNew;
import com.obbelio.app.activity.WebBrowserSocialActivity;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Glide;

/**
 * One dialog listener shared by several screens. The type value decides which branch runs and what
 * class activityRef must be; a mismatch makes the cast throw ClassCastException. (The shrinker had
 * merged a dialog callback of facebook-login's device sign-in into this class; it stands in the
 * served library itself and is not kept here.)
 */
public final class DialogClickHandler2 implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 6 select a branch; any other value makes onClick do nothing, because the switch
     * has no default.
     */
    public final int type;
    public final Object activityRef;

    public DialogClickHandler2(int idx, Object activity) {
        this.type= idx;
        this.activityRef = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                CustomChooseFramePhotoActivityNewGreetings act = (CustomChooseFramePhotoActivityNewGreetings) activityRef;

                Intrinsics.checkNotNullParameter(act, "this$0");
                // The player is released only if present, and the field is nulled in both cases so
                // no later code touches a released player.
                if (act.mediaPlayer != null) {
                    act.mediaPlayer.release();
                }
                act.mediaPlayer = null;
                // Clearing Glide's bitmap pool frees its cached bitmaps as this screen closes.
                Glide.get(act).getBitmapPool().clearMemory();
                act.finish();
                return;
            }
            case 1: {
                EProfileListActivity act = (EProfileListActivity) activityRef;
                Intrinsics.checkNotNullParameter(act, "this$0");
                // The premium screen opens with plan_id "1", business_type "1" and plan_type
                // "new", and finish removes this screen so Back does not return to it.
                Intent i = new Intent(act, PremiumActivity.class);
                i.putExtra("plan_id", "1");
                i.putExtra("business_type", "1");
                i.putExtra("plan_type", "new");
                act.startActivity(i);
                act.finish();
                return;
            }
            case 2: {
                MyPostActivity act = (MyPostActivity) activityRef;
                Intrinsics.checkNotNullParameter(act, "this$0");
                // The dialog is cancelled before the settings page opens, so it is not left
                // showing when the user comes back.
                dialog.cancel();

                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // Uri.fromParts gives "package:" followed by this app's package name, which points
                // the details page at this app; request code 101 marks the return in
                // onActivityResult.
                i.setData(Uri.fromParts("package", act.getPackageName(), null));
                act.startActivityForResult(i, 101);
                return;
            }
            case 3: {
                RazorPayAct act = (RazorPayAct) activityRef;
                Intrinsics.checkNotNullParameter(act, "this$0");
                // This routes through the activity's own back handling rather than calling finish
                // directly.
                act.onBackPressed();
                return;
            }
            case 4: {
                SaveAndShareActivity act = (SaveAndShareActivity) activityRef;
                Intrinsics.checkNotNullParameter(act, "this$0");
                dialog.cancel();

                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", act.getPackageName(), null));
                act.startActivityForResult(i, 101);
                return;
            }
            case 5: {
                SaveAndShareActivityNew act = (SaveAndShareActivityNew) activityRef;
                Intrinsics.checkNotNullParameter(act, "this$0");
                dialog.cancel();

                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", act.getPackageName(), null));
                act.startActivityForResult(i, 101);
                return;
            }
            case 6: {
                WebBrowserSocialActivity act = (WebBrowserSocialActivity) activityRef;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.finish();
                return;
            }
        }
    }
}
