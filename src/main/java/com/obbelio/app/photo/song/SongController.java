package com.obbelio.app.photo.song;

/** The song screen's controls; a click goes on only while its guard lets it. */
public final class SongController {
    private SongController() {
    }

    public interface ClickGuard {
        boolean canProceed();
    }
}
