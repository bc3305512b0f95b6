package app.listeners;

import com.obbelio.app.activity.SongListActivity;

/**
 * The string argument is ignored beyond being required, and every outcome just hides the dialog.
 */
public final class SongListCallback2 extends wc.i_2 implements vc.l_2 {

    public final SongListActivity activity;

    @Override
    public final Object c(Object obj) {
        wc.h_2.f((String) obj, "it");
        this.activity.setCustomDialogVisible(false);
        return kc.i_2.a;
    }

    public SongListCallback2(SongListActivity songListActivity) {
        super();
        this.activity = songListActivity;
    }
}
