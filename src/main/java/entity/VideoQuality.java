package entity;

/**
 * One playable quality of a video stream: the bitrate index the player switches to, the label
 * shown in the quality picker (title), and the stream url when the quality has its own url.
 */
public class VideoQuality {
    public int index;
    public String title;
    public String url;
    /** Marks the quality currently chosen in the picker. */
    public boolean isSelected;
}
