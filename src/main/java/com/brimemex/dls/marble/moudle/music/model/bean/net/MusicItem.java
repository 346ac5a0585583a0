package com.brimemex.dls.marble.moudle.music.model.bean.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.bratelor.dls.marble.bean.Music;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MusicItem implements Parcelable {
    private String id;
    private String musicTitle;
    private String author;
    private String musicUrl;

    /**
     * Stored as a float; toMusic casts it to int, which truncates, so 215.9 becomes 215.
     */
    private float duration;
    private String durationStr;

    private List<String> titleAlias;

    /**
     * Left out of equals and hashCode, so toggling it keeps the item findable in sets and maps. It
     * travels through the parcel but is not carried by toMusic or fromMusic.
     */
    private boolean isSelected = false;

    /**
     * Leaves every field unset and isSelected false; fromMusic builds its items through this
     * constructor.
     */
    public MusicItem() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MusicItem item = (MusicItem) o;
        // When the ids are null, two distinct items are unequal, while the same instance already
        // returned true above. Two items with id "42" are equal whatever their titles or URLs.
        if (id == null) {
            return false;
        }
        return id.equals(item.id);
    }

    public String getAuthor() {
        return author;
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

    public String getMusicTitle() {
        return musicTitle;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public List<String> getTitleAlias() {
        return titleAlias;
    }

    @Override
    public int hashCode() {
        // Hashes only id, matching equals; a null id hashes without throwing.
        return Objects.hash(id);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAuthor(String author) {
        this.author = author;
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

    public void setMusicTitle(String musicTitle) {
        this.musicTitle = musicTitle;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTitleAlias(List<String> titleAlias) {
        this.titleAlias = titleAlias;
    }

    /**
     * As in MusicDetailInfo.toMusic, the URL step below rewrites this item's own musicUrl field.
     * titleAlias and isSelected are not passed on.
     */
    public Music toMusic() {
        Music music = new Music();

        music.setId(id);
        music.setArtist(author);
        music.setName(musicTitle);

        // protocol-relative URLs get an https scheme
        if (musicUrl != null && musicUrl.startsWith("//")) {
            musicUrl = "https:" + musicUrl;
        }
        music.setUrl(musicUrl);
        music.setDurationStr(durationStr);
        music.setDuration((int) duration);
        return music;
    }

    /** The item a player track stands for: the reverse of {@link #toMusic()}. */
    public static MusicItem fromMusic(Music music) {
        // titleAlias and isSelected are not copied, so a round trip through toMusic and fromMusic
        // gives an item with a null titleAlias and isSelected false. A null music throws
        // NullPointerException at the first getter.
        MusicItem item = new MusicItem();
        item.setId(music.getId());
        item.setAuthor(music.getArtist());
        item.setMusicTitle(music.getName());
        item.setMusicUrl(music.getUrl());
        item.setDurationStr(music.getDurationStr());
        item.setDuration(music.getDuration());
        return item;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel format: the Parcel constructor reads the same eight values in
        // the same order, so adding or moving a field means changing both.
        dest.writeString(this.id);
        dest.writeString(this.musicTitle);
        dest.writeString(this.author);
        dest.writeString(this.musicUrl);
        dest.writeFloat(this.duration);
        dest.writeString(this.durationStr);
        dest.writeStringList(this.titleAlias);
        // The boolean goes in as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public MusicItem(Parcel in) {
        this.id = in.readString();
        this.musicTitle = in.readString();
        this.author = in.readString();
        this.musicUrl = in.readString();
        this.duration = in.readFloat();
        this.durationStr = in.readString();
        // In a new object titleAlias is null here, so a fresh list is always made. readStringList
        // fills a list it is given rather than returning one, and titleAlias is non-null after
        // unparceling.
        if (this.titleAlias == null) {
            this.titleAlias = new ArrayList<>();
        }
        in.readStringList(this.titleAlias);
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android finds this public static CREATOR field by name to rebuild MusicItem objects and
     * arrays from a Parcel.
     */
    public static final Creator<MusicItem> CREATOR = new Creator<MusicItem>() {
        @Override
        public MusicItem createFromParcel(Parcel source) {
            return new MusicItem(source);
        }

        @Override
        public MusicItem[] newArray(int size) {
            return new MusicItem[size];
        }
    };
}
