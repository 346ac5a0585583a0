package music;

/**
 * Asks for the musicians of one kind of music ({@code musicType}, from the page type) in the order
 * named by {@code sortType}.
 */
public class MusicianListQuery {

    private String sortType;
    private String musicType;

    public MusicianListQuery() {
    }

    public MusicianListQuery(String sortType, String musicType) {
        this.sortType = sortType;
        this.musicType = musicType;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getMusicType() {
        return musicType;
    }

    public void setMusicType(String musicType) {
        this.musicType = musicType;
    }
}
