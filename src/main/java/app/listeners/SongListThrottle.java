/*
 * Click guard for the song list. On each check it stores the current time as the activity's last
 * click time if more than 100 ms have passed since the stored one, then answers with the
 * activity's clickEnabled flag.
 */
package app.listeners;

import com.obbelio.app.activity.SongListActivity;
import com.obbelio.app.photo.song.SongController;

import kotlin.jvm.internal.Intrinsics;

public final class SongListThrottle implements SongController.ClickGuard {
    public final SongListActivity activity;
    public SongListThrottle(SongListActivity songListActivity) {
        this.activity = songListActivity;
    }

    @Override // com.obbelio.app.photo.song.SongController.ClickGuard
    public final boolean canProceed() {
        SongListActivity this$0 = this.activity;
        int i = SongListActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        long currentTimeMillis = System.currentTimeMillis();
        // Example: with a stored time of 1000, a check at 1050 leaves it unchanged, while a check
        // at 1101 stores 1101.
        if (currentTimeMillis - this$0.lastClickTime > 100L) {
            this$0.lastClickTime = currentTimeMillis;
        }
        return this$0.clickEnabled;
    }
}
