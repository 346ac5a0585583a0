// Stand-in for Cling (org.fourthline.cling), which no registry serves: only the members this app uses.
package org.fourthline.cling.support.model;

/** A renderer's playback position; times are in the UPnP form H:MM:SS. */
public class PositionInfo {
    private final String trackDuration;
    private final String relTime;

    public PositionInfo(String trackDuration, String relTime) {
        this.trackDuration = trackDuration;
        this.relTime = relTime;
    }

    public String getTrackDuration() {
        return trackDuration;
    }

    public String getRelTime() {
        return relTime;
    }
}
