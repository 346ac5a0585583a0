package ai.model;

import com.brimemex.dls.marble.moudle.dorbeLor.bean.NewsAudioTexts;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * songCover and title carry Nullable on the field, the getter and the setter parameter. No other field
 * has it. Every field is null until its setter runs.
 */
public class SongInfo {
    private String lyrics;
    private List<NewsAudioTexts.NewsAudioText> lyricsDetails;
    @Nullable
    private String songCover;
    private String songUrl;
    @Nullable
    private String title;

    public String getLyrics() {
        return this.lyrics;
    }

    public List<NewsAudioTexts.NewsAudioText> getLyricsDetails() {
        return this.lyricsDetails;
    }

    @Nullable
    public String getSongCover() {
        return this.songCover;
    }

    public String getSongUrl() {
        return this.songUrl;
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public void setLyricsDetails(List<NewsAudioTexts.NewsAudioText> lyricsDetails) {
        this.lyricsDetails = lyricsDetails;
    }

    public void setSongCover(@Nullable String songCover) {
        this.songCover = songCover;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }
}
