/*
 * Carries one song entry of a billboard: its identifiers, title, author, play address, duration
 * and alternative titles. Every member is a plain getter or setter with no validation.
 */
package music;

import java.util.List;

public class MusicBillboardEntry {
    private String author;
    /**
     * Kept apart from durationStr; nothing here derives one from the other, so setting either
     * leaves the other unchanged.
     */
    private int duration;
    private String durationStr;
    private String id;
    /**
     * Stored separately from id; the class keeps no relation between the two identifiers.
     */
    private String musicId;
    private String musicTitle;
    private String musicUrl;
    /**
     * Alternative titles of the song, stored as given and possibly null.
     */
    private List<String> titleAlias;

    public String getAuthor() {
        return author;
    }

    public int getDuration() {
        return duration;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public String getId() {
        return id;
    }

    public String getMusicId() {
        return musicId;
    }

    public String getMusicTitle() {
        return musicTitle;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public List<String> getTitleAlias() {
        return titleAlias;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setTitleAlias(List<String> titleAlias) {
        this.titleAlias = titleAlias;
    }
}
