package app.certificate;

/**
 * One audio card of a news practice's audio list (partner or other audios).
 */
public class AudioTrack2 {
    private String id;
    private String cover;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
