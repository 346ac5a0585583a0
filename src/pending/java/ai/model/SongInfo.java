package ai.model;

import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioTexts;

import d.q0_2;

import java.util.List;

/**
 * songCover and title carry q0_2 on the field, the getter and the setter parameter. No other field
 * has it. Every field is null until its setter runs.
 */
public class SongInfo {
    private String lyrics;
    private List<NewsAudioTexts.NewsAudioText> lyricsDetails;
    @q0_2
    private String songCover;
    private String songUrl;
    @q0_2
    private String title;

    public String getLyrics() {
        return this.lyrics;
    }

    public List<NewsAudioTexts.NewsAudioText> getLyricsDetails() {
        return this.lyricsDetails;
    }

    @q0_2
    public String getSongCover() {
        return this.songCover;
    }

    public String getSongUrl() {
        return this.songUrl;
    }

    @q0_2
    public String getTitle() {
        return this.title;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public void setLyricsDetails(List<NewsAudioTexts.NewsAudioText> lyricsDetails) {
        this.lyricsDetails = lyricsDetails;
    }

    public void setSongCover(@q0_2 String songCover) {
        this.songCover = songCover;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public void setTitle(@q0_2 String title) {
        this.title = title;
    }
}
