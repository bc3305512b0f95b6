/*
 * Click handler for SaveAndShareActivityNew in which mode chooses the action. Mode 0 calls
 * shareOrSchedule(true). Any other mode either finishes an audio save by pausing playback,
 * returning to HomeActivity and scanning the saved file, or, when isAudio is false, asks Dexter
 * for camera permission and passes the result to SharePermissionListener. Both non-zero paths
 * clear shareRequested first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.SaveAndShareActivityNew;
import com.karumi.dexter.Dexter;
import com.potyvideo.library.AndExoPlayerView;

import app.session.helpers.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SaveShareClickListener3 implements View.OnClickListener {
    public final int mode;
    public final SaveAndShareActivityNew activity;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        SaveAndShareActivityNew saveAndShareActivityNew = this.activity;
        switch (i) {
            case 0:
                int i2 = SaveAndShareActivityNew.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(saveAndShareActivityNew, "this$0");
                saveAndShareActivityNew.shareOrSchedule(true);
                return;
            default:
                int i3 = SaveAndShareActivityNew.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(saveAndShareActivityNew, "this$0");
                // isAudio must be set before a non-zero click; a null value throws here.
                Intrinsics.checkNotNull(saveAndShareActivityNew.isAudio);
                if (saveAndShareActivityNew.isAudio.booleanValue()) {
                    Intrinsics.checkNotNull(saveAndShareActivityNew.videoView);
                    saveAndShareActivityNew.videoView.pausePlayer();
                    saveAndShareActivityNew.shareRequested = false;
                    Intent intent = new Intent(saveAndShareActivityNew, HomeActivity.class);
                    // NEW_TASK together with CLEAR_TASK, so Home
                    // becomes the only screen and Back cannot return here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    saveAndShareActivityNew.startActivity(intent);
                    String str = saveAndShareActivityNew.filePath;
                    Intrinsics.checkNotNull(str);
                    // The scan runs after startActivity and needs a non-null filePath, so a null
                    // path throws only after Home has been launched.
                    saveAndShareActivityNew.scanMediaFile(str);
                    ToastUtils.show(saveAndShareActivityNew, 0, "Successfully Post Saved in Your Gallery | Back to Make More Post");
                    return;
                }
                saveAndShareActivityNew.shareRequested = false;
                // The outcome arrives later through SharePermissionListener, not as a return
                // value.
                Dexter.withContext(saveAndShareActivityNew).withPermissions("android.permission.CAMERA").withListener(new SharePermissionListener(saveAndShareActivityNew)).check();
                return;
        }
    }

    /**
     * Argument order is activity then mode, the reverse of ExpansionListener's constructor.
     */
    public SaveShareClickListener3(SaveAndShareActivityNew saveAndShareActivityNew, int mode) {
        this.mode = mode;
        this.activity = saveAndShareActivityNew;
    }
}
