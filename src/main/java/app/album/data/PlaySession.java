/*
 * Accumulates whole seconds of actual playback for one item, alongside counters the caller sets
 * directly. markPlayStart and markPlayStop bracket each timed span, and a stop adds that span to
 * realPlaySeconds and clears the marker.
 */
package app.album.data;

public class PlaySession {
    private String albumId;
    private int elapse;
    private String id;
    private int pauseTimes;
    private long pointId;
    private int realPlaySeconds;
    // Long.MAX_VALUE marks that playback is not currently being timed
    private long startTimeStamp = Long.MAX_VALUE;

    public String getAlbumId() {
        return this.albumId;
    }

    public int getElapse() {
        return this.elapse;
    }

    public String getId() {
        return this.id;
    }

    public int getPauseTimes() {
        return this.pauseTimes;
    }

    public long getPointId() {
        return this.pointId;
    }

    public int getRealPlaySeconds() {
        return this.realPlaySeconds;
    }

    /**
     * If a span is already running, it is closed and a new one is opened at the current time, so
     * repeated starts do not lose time. The recursive call runs only once, because markPlayStop
     * has just reset the marker.
     */
    public void markPlayStart() {
        if (this.startTimeStamp == Long.MAX_VALUE) {
            this.startTimeStamp = System.currentTimeMillis();
            return;
        }
        // Already timing: add the running span first, then start over
        markPlayStop();
        markPlayStart();
    }

    public void markPlayStop() {
        // With no running span, this is now minus Long.MAX_VALUE, a negative number, so the guard
        // below adds nothing. For example, 2500 ms elapsed adds 2, and the leftover 500 ms is
        // dropped.
        long elapsed = System.currentTimeMillis() - this.startTimeStamp;
        if (elapsed > 0) {
            this.realPlaySeconds += (int) (elapsed / 1000);
        }
        this.startTimeStamp = Long.MAX_VALUE;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setElapse(int elapse) {
        this.elapse = elapse;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPauseTimes(int pauseTimes) {
        this.pauseTimes = pauseTimes;
    }

    public void setPointId(long pointId) {
        this.pointId = pointId;
    }

    /**
     * This overwrites the total. A span still running is added on top of the new value at the next
     * stop.
     */
    public void setRealPlaySeconds(int realPlaySeconds) {
        this.realPlaySeconds = realPlaySeconds;
    }
}
