package com.obbelio.app.photo.song;

import com.arthenica.ffmpegkit.FFmpegKit;

import java.io.File;
import java.io.IOException;

import v2.ReturnCode;

/**
 * A song on disk that the song screen cuts: a frame is one hundredth of a second, and writeFile
 * copies a run of frames into a new file with ffmpeg.
 */
public final class AudioFile {
    /** Frames in one second. */
    public static final int FRAMES_PER_SECOND = 100;

    /** Asked while a file is read; false stops the reading. */
    public interface ContinueListener {
        boolean isAccepted();
    }

    public final String path;

    private AudioFile(String path) {
        this.path = path;
    }

    /** The song at path, or null when it is missing or the reading is stopped. */
    public static AudioFile create(String path, ContinueListener listener) {
        if (!new File(path).isFile() || (listener != null && !listener.isAccepted())) {
            return null;
        }
        return new AudioFile(path);
    }

    /** Writes numFrames frames from startFrame into out. */
    public void writeFile(File out, int startFrame, int numFrames) throws IOException {
        String[] command = {"-y", "-ss", String.valueOf(startFrame / (double) FRAMES_PER_SECOND), "-i", path, "-t",
                String.valueOf(numFrames / (double) FRAMES_PER_SECOND), out.getAbsolutePath()};
        ReturnCode code = FFmpegKit.executeWithArguments(command).getReturnCode();
        if (code == null || code.value != 0) {
            throw new IOException("ffmpeg could not cut " + path);
        }
    }
}
