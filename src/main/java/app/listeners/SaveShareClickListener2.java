/*
 * Click handler for a logo save-and-share screen. Mode 0 shares through handleShare(true), and any
 * other mode saves. For a video post it pauses the player, opens the home screen as a fresh task,
 * copies the media to the gallery and shows a toast. An image post goes to saveImagePost instead.
 * Both save paths clear isProcessing first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.obbelio.app.activity.HomeActivity;
import com.obbelio.app.activity.SaveAndShareActivityLogo;
import com.potyvideo.library.AndExoPlayerView;

import app.session.helpers.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SaveShareClickListener2 implements View.OnClickListener {
    public final int mode;
    public final SaveAndShareActivityLogo logo;

    public SaveShareClickListener2(SaveAndShareActivityLogo saveAndShareActivityLogo, int mode) {
        this.mode = mode;
        this.logo = saveAndShareActivityLogo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                SaveAndShareActivityLogo logo = this.logo;
                int code = SaveAndShareActivityLogo.requestCode;
                Intrinsics.checkNotNullParameter(logo, "this$0");
                logo.handleShare(true);
                return;
            }
            default: {
                SaveAndShareActivityLogo logo = this.logo;
                int code = SaveAndShareActivityLogo.requestCode;
                Intrinsics.checkNotNullParameter(logo, "this$0");
                Boolean isVideo = logo.isVideoPost;
                // isVideoPost must be set before a save click, or this check throws.
                Intrinsics.checkNotNull(isVideo);
                if (isVideo.booleanValue()) {
                    AndExoPlayerView player = logo.videoPlayer;
                    Intrinsics.checkNotNull(player);
                    player.pausePlayer();
                    logo.isProcessing = false;
                    Intent intent = new Intent(logo, HomeActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing activity stack so home becomes
                    // the only screen. The gallery save and toast still run afterwards, because
                    // startActivity does not stop the current method.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    logo.startActivity(intent);
                    String path = logo.mediaPath;
                    Intrinsics.checkNotNull(path);
                    logo.saveToGallery(path);
                    ToastUtils.showToast(logo, 0, "Successfully Post Saved in Your Gallery | Back to Make More Post");
                } else {
                    logo.isProcessing = false;
                    logo.saveImagePost();
                }
                return;
            }
        }
    }
}
