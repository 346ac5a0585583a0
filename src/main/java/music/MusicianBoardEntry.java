/*
 * Holds one musician entry on a board: the musician's identifiers, names, birth, death and
 * country, the board text and image address, and one piece of music with its title, author,
 * address and duration. Every member is a plain getter or setter that stores values unchecked.
 */
package music;

public class MusicianBoardEntry {
    /**
     * Both author and musicAuthor are stored; the class never fills one from the other.
     */
    private String author;
    /**
     * Birth and death are plain strings, so no date format is enforced here.
     */
    private String birth;
    private String boardDesc;
    private String country;
    private String death;
    /**
     * A float here, unlike the int duration of MusicBillboardEntry, and independent of
     * durationStr, so 185.5 can sit beside any text.
     */
    private float duration;
    private String durationStr;
    /**
     * The id and itemId fields are separate, as are itemId and musicId; nothing ties them
     * together.
     */
    private String id;
    private String itemId;
    private String itemImgUrl;
    private String musicAuthor;
    private String musicId;
    private String musicTitle;
    private String musicUrl;

    public String getAuthor() {
        return author;
    }

    public String getBirth() {
        return birth;
    }

    public String getBoardDesc() {
        return boardDesc;
    }

    public String getCountry() {
        return country;
    }

    public String getDeath() {
        return death;
    }

    public float getDuration() {
        return duration;
    }

    public String getDurationStr() {
        return durationStr;
    }

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getItemImgUrl() {
        return itemImgUrl;
    }

    public String getMusicAuthor() {
        return musicAuthor;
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

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setBoardDesc(String boardDesc) {
        this.boardDesc = boardDesc;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDeath(String death) {
        this.death = death;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public void setDurationStr(String durationStr) {
        this.durationStr = durationStr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemImgUrl(String itemImgUrl) {
        this.itemImgUrl = itemImgUrl;
    }

    public void setMusicAuthor(String musicAuthor) {
        this.musicAuthor = musicAuthor;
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
}
