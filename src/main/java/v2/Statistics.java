/*
 * Mutable holder for one snapshot of encoding statistics tied to a session id. Every field is
 * public and set once by the constructor, and toString prints all eight in declaration order.
 */
package v2;

public final class Statistics
{
    public long sessionId;
    public int videoFrameNumber;
    public float videoFps;
    public float videoQuality;
    public long size;
    public int time;
    public double bitrate;
    public double speed;
    
    @Override
    public final String toString() {
        return "Statistics{" + "sessionId=" + this.sessionId + ", videoFrameNumber=" + this.videoFrameNumber + ", videoFps=" + this.videoFps + ", videoQuality=" + this.videoQuality + ", size=" + this.size + ", time=" + this.time + ", bitrate=" + this.bitrate + ", speed=" + this.speed + '}';
    }
    
    /**
     * Arguments must follow this order: session, frame number, fps, quality, size, time, bitrate,
     * speed. The two float and two double pairs can be swapped without a compile error.
     */
    public Statistics(final long sessionId, final int videoFrameNumber, final float videoFps, final float videoQuality, final long size, final int time, final double bitrate, final double speed) {
        this.sessionId = sessionId;
        this.videoFrameNumber = videoFrameNumber;
        this.videoFps = videoFps;
        this.videoQuality = videoQuality;
        this.size = size;
        this.time = time;
        this.bitrate = bitrate;
        this.speed = speed;
    }
}
