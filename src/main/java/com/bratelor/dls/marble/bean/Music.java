package com.bratelor.dls.marble.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

/**
 * A playable track of the music player: music, speech (TTS) or audio-book lesson. It crosses the
 * player service binder as a Parcelable and is kept in preferences in serialized form.
 * mode: 0 music, 1 speech, 2 audio book.
 */
public class Music implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String originId;
    private String name;
    private String artist;
    private String url;
    private String coverUrl;
    private int duration;
    private String durationStr;
    private int mode;
    private String channel;
    private String contentDate;

    public Music() {
    }

    protected Music(Parcel in) {
        id = in.readString();
        originId = in.readString();
        name = in.readString();
        artist = in.readString();
        url = in.readString();
        coverUrl = in.readString();
        duration = in.readInt();
        durationStr = in.readString();
        mode = in.readInt();
        channel = in.readString();
        contentDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(originId);
        dest.writeString(name);
        dest.writeString(artist);
        dest.writeString(url);
        dest.writeString(coverUrl);
        dest.writeInt(duration);
        dest.writeString(durationStr);
        dest.writeInt(mode);
        dest.writeString(channel);
        dest.writeString(contentDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Music> CREATOR = new Creator<Music>() {
        @Override
        public Music createFromParcel(Parcel in) {
            return new Music(in);
        }

        @Override
        public Music[] newArray(int size) {
            return new Music[size];
        }
    };

    /** The same track: same id, url and mode. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Music)) return false;
        Music other = (Music) o;
        return mode == other.mode && Objects.equals(id, other.id) && Objects.equals(url, other.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, url, mode);
    }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getOriginId() { return originId; }

    public void setOriginId(String originId) { this.originId = originId; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getArtist() { return artist; }

    public void setArtist(String artist) { this.artist = artist; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getCoverUrl() { return coverUrl; }

    public void setCoverUrl(String coverUrl) { this.coverUrl = coverUrl; }

    public int getDuration() { return duration; }

    public void setDuration(int duration) { this.duration = duration; }

    public String getDurationStr() { return durationStr; }

    public void setDurationStr(String durationStr) { this.durationStr = durationStr; }

    public int getMode() { return mode; }

    public void setMode(int mode) { this.mode = mode; }

    public String getChannel() { return channel; }

    public void setChannel(String channel) { this.channel = channel; }

    public String getContentDate() { return contentDate; }

    public void setContentDate(String contentDate) { this.contentDate = contentDate; }

    public com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem toMusicItem() { return com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem.fromMusic(this); }
}
