package player;

/** One quality (definition) of a video: its title, its own stream address if it has one, and whether it is the chosen one. */
public class VideoQuality {
    public int index;
    public String title;
    public String url;
    public boolean isSelected;

    public VideoQuality() {
    }

    public VideoQuality(int index, String title, String url) {
        this.index = index;
        this.title = title;
        this.url = url;
    }
}
