package app.certificate;

/**
 * One audio card of a news practice's audio list (partner or other audios).
 */
public class AudioTrack2 {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
