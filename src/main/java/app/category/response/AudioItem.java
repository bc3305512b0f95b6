package app.category.response;

import android.net.Uri;

/**
 * One audio file of the device's media store: title, artist, duration in milliseconds (as text)
 * and its file uri.
 */
public final class AudioItem {
    private String audioTitle;
    private String audioArtist;
    private String audioDuration;
    private Uri audioUri;

    public String getaudioTitle() {
        return audioTitle;
    }

    public void setaudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
    }

    public void setaudioArtist(String audioArtist) {
        this.audioArtist = audioArtist;
    }

    public String getaudioDuration() {
        return audioDuration;
    }

    public void setaudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public Uri getaudioUri() {
        return audioUri;
    }

    public void setaudioUri(Uri audioUri) {
        this.audioUri = audioUri;
    }
}
