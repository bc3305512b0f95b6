/*
 * Handles two buttons of the save-and-share screen, picked by the mode given at construction. Mode
 * 0 asks the activity to fetch linked accounts with true. Any other mode saves the post by one of
 * two paths, chosen by the activity's isAudio flag.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

public final class SaveShareClickListener implements android.view.View.OnClickListener {
    public final int mode;
    public final com.obbelio.app.activity.SaveAndShareActivity activity;

    public SaveShareClickListener(com.obbelio.app.activity.SaveAndShareActivity saveAndShareActivity, int mode) {
        this.mode = mode;
        this.activity = saveAndShareActivity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.mode) {
            case 0:
                {
                    com.obbelio.app.activity.SaveAndShareActivity saveAndShareActivity = this.activity;
                    int i = com.obbelio.app.activity.SaveAndShareActivity.defaultFlag;
                    Intrinsics.checkNotNullParameter(saveAndShareActivity, "this$0");
                    saveAndShareActivity.fetchLinkedAccounts(true);
                    return;
                }
            default:
                {
                    com.obbelio.app.activity.SaveAndShareActivity saveAndShareActivity2 = this.activity;
                    int i2 = com.obbelio.app.activity.SaveAndShareActivity.defaultFlag;
                    Intrinsics.checkNotNullParameter(saveAndShareActivity2, "this$0");
                    // isAudio must be set before a click; a null value throws here before anything
                    // is saved.
                    java.lang.Boolean bool = saveAndShareActivity2.isAudio;
                    Intrinsics.checkNotNull(bool);
                    if (bool) {
                        Intrinsics.checkNotNull(saveAndShareActivity2.videoView);
                        // In the isAudio path the player is paused, the share request cleared and
                        // home opened. Only then is filePath scanned into the media store and the
                        // success toast shown, and filePath is null-checked only after
                        // HomeActivity has been started.
                        saveAndShareActivity2.videoView.pausePlayer();
                        saveAndShareActivity2.shareRequested = false;
                        android.content.Intent intent = new android.content.Intent(saveAndShareActivity2, com.obbelio.app.activity.HomeActivity.class);
                        // NEW_TASK together with CLEAR_TASK, so
                        // HomeActivity starts with the old back stack cleared.
                        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        saveAndShareActivity2.startActivity(intent);
                        java.lang.String str = saveAndShareActivity2.filePath;
                        Intrinsics.checkNotNull(str);
                        saveAndShareActivity2.scanMediaFile(str);
                        app.session.helpers.ToastUtils.showToast(saveAndShareActivity2, 0, "Successfully Post Saved in Your Gallery | Back to Make More Post");
                    } else {
                        saveAndShareActivity2.shareRequested = false;
                        // Otherwise the share request is cleared and saving is left to the
                        // activity's saveToGallery.
                        saveAndShareActivity2.saveToGallery();
                    }
                    return;
                }
        }
    }
}
