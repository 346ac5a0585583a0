package entity;

/** A marked point of a video: its time in seconds and the text shown at it on the seek bar. */
public class PointInfo {
    public float time;
    public String content;
}
