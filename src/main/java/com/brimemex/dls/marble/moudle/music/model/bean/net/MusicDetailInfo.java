/*
 * Carries the full detail of one piece of music and turns it into a player Music through toMusic.
 * The detail covers identity, musician, URLs, cover, tags, aliases and lists of images, videos,
 * interpretations and classified attributes. Four nested static classes model the list elements
 * and the BaseInfo block, and NamedItem serves createPeriod, style and instrument both here and
 * inside BaseInfo. Apart from accessors, toMusic is the only logic: it copies id, musician name,
 * duration and name, prefixes a protocol-relative musicUrl and formats the duration string.
 */
package com.brimemex.dls.marble.moudle.music.model.bean.net;

import com.bratelor.dls.marble.bean.Music;

import app.time.TimeFormatter;

import java.io.Serializable;
import java.util.List;

/**
 * The outer class implements neither Serializable nor Parcelable; of its parts, only AuthorInfo
 * and MediaBean implement Serializable.
 */
public class MusicDetailInfo {

    private String createTime;
    /**
     * Kept as an int here, while MusicItem keeps a float; toMusic passes this same value to
     * Music.setDuration and to TimeFormatter.formatDuration.
     */
    private int duration;
    private String firstPlayTime;
    private String id;
    private String musicDesc;
    private String musicUrl;
    private String musicianItemId;
    private String musicianName;
    private String name;
    private String shareUrl;
    private String title;
    private String musicianUrl;
    private String musicCover;
    /**
     * artistInfos can list several AuthorInfo entries, while musicianName and musicianItemId hold
     * a single musician; toMusic uses only musicianName as the artist.
     */
    private List<AuthorInfo> artistInfos;

    /**
     * createPeriod, instrument and style exist both here and inside BaseInfo with the same
     * NamedItem type, and no code in this class copies between the two, so each copy holds only
     * what was set on it.
     */
    private List<NamedItem> createPeriod;
    /**
     * images and videos use MediaBean for each entry, while imageNum and videoNum are set
     * separately, so the counts need not match the list sizes.
     */
    private List<MediaBean> images;
    private List<NamedItem> instrument;
    private List<InterpretItem> interpret;
    private List<NamedItem> style;
    private List<String> tag;

    private List<MediaBean> videos;

    /**
     * Alternative titles; toMusic does not carry them into Music, and MusicItem keeps its own
     * separate titleAlias field.
     */
    private List<String> titleAlias;

    private BaseInfo baseInfo;

    private String tips;
    private long imageNum;
    private long videoNum;

    public List<AuthorInfo> getArtistInfos() {
        return artistInfos;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public List<NamedItem> getCreatePeriod() {
        return createPeriod;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getFirstPlayTime() {
        return firstPlayTime;
    }

    public String getId() {
        return id;
    }

    public long getImageNum() {
        return imageNum;
    }

    public List<MediaBean> getImages() {
        return images;
    }

    public List<NamedItem> getInstrument() {
        return instrument;
    }

    public List<InterpretItem> getInterpret() {
        return interpret;
    }

    public String getMusicCover() {
        return musicCover;
    }

    public String getMusicDesc() {
        return musicDesc;
    }

    public String getMusicUrl() {
        return musicUrl;
    }

    public String getMusicianItemId() {
        return musicianItemId;
    }

    public String getMusicianName() {
        return musicianName;
    }

    public String getMusicianUrl() {
        return musicianUrl;
    }

    public String getName() {
        return name;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public List<NamedItem> getStyle() {
        return style;
    }

    public List<String> getTag() {
        return tag;
    }

    public String getTips() {
        return tips;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getTitleAlias() {
        return titleAlias;
    }

    public long getVideoNum() {
        return videoNum;
    }

    public List<MediaBean> getVideos() {
        return videos;
    }


    public void setArtistInfos(List<AuthorInfo> artistInfos) {
        this.artistInfos = artistInfos;
    }

    public void setBaseInfo(BaseInfo baseInfo) {
        this.baseInfo = baseInfo;
    }

    public void setCreatePeriod(List<NamedItem> createPeriod) {
        this.createPeriod = createPeriod;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFirstPlayTime(String firstPlayTime) {
        this.firstPlayTime = firstPlayTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageNum(long imageNum) {
        this.imageNum = imageNum;
    }

    public void setImages(List<MediaBean> images) {
        this.images = images;
    }

    public void setInstrument(List<NamedItem> instrument) {
        this.instrument = instrument;
    }

    public void setInterpret(List<InterpretItem> interpret) {
        this.interpret = interpret;
    }

    public void setMusicCover(String musicCover) {
        this.musicCover = musicCover;
    }

    public void setMusicDesc(String musicDesc) {
        this.musicDesc = musicDesc;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setMusicianItemId(String musicianItemId) {
        this.musicianItemId = musicianItemId;
    }

    public void setMusicianName(String musicianName) {
        this.musicianName = musicianName;
    }

    public void setMusicianUrl(String musicianUrl) {
        this.musicianUrl = musicianUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setStyle(List<NamedItem> style) {
        this.style = style;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleAlias(List<String> titleAlias) {
        this.titleAlias = titleAlias;
    }

    public void setVideoNum(long videoNum) {
        this.videoNum = videoNum;
    }

    public void setVideos(List<MediaBean> videos) {
        this.videos = videos;
    }


    /**
     * Builds a new Music on each call and copies only id, artist, name, URL and the two duration
     * values; collections, cover, share and musician URLs, tips and baseInfo are not passed on.
     */
    public Music toMusic() {
        Music music = new Music();
        music.setId(id);
        music.setArtist(musicianName);
        // The same int feeds setDuration here and formatDuration below, so the raw and formatted
        // durations of the returned Music come from one value.
        music.setDuration(duration);
        music.setName(name);
        // protocol-relative URLs get an https scheme
        if (musicUrl != null && musicUrl.startsWith("//")) {
            musicUrl = "https:" + musicUrl;
        }
        music.setUrl(musicUrl);
        music.setDurationStr(TimeFormatter.formatDuration(duration));
        return music;
    }

    /**
     * One entry of the interpret list: author, link and image URLs plus comment and like counts
     * held as long.
     */
    public static class InterpretItem {

        private String authorName;
        private String authorUrl;
        /**
         * A count, not comment text; it reads 0 when never set.
         */
        private long comment;
        private String id;
        private String image;
        private long likeNum;
        private String linkUrl;
        private String title;

        public String getAuthorName() {
            return authorName;
        }

        public String getAuthorUrl() {
            return authorUrl;
        }

        public long getComment() {
            return comment;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public long getLikeNum() {
            return likeNum;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setAuthorUrl(String authorUrl) {
            this.authorUrl = authorUrl;
        }

        public void setComment(long comment) {
            this.comment = comment;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLikeNum(long likeNum) {
            this.likeNum = likeNum;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Element type of createPeriod, instrument and style: a numeric id next to a string itemId and
     * a display itemName, each set on its own.
     */
    public static class NamedItem {
        /**
         * Primitive int, so it reads 0 when absent, while itemId stays null.
         */
        private int id;
        private String itemId;
        private String itemName;

        public int getId() {
            return id;
        }

        public String getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }
    }

    /**
     * Artist entry of artistInfos. It implements Serializable with only String and int fields, so
     * an AuthorInfo can be serialized on its own even though its enclosing class cannot.
     */
    public static class AuthorInfo implements Serializable {
        private String artistType;
        private String avatar;
        private String background;
        /**
         * Primitive int, so a missing grade reads as 0.
         */
        private int grade;
        private String id;
        private String name;
        private String userStatus;

        public String getArtistType() {
            return artistType;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackground() {
            return background;
        }

        public int getGrade() {
            return grade;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUserStatus() {
            return userStatus;
        }

        public void setArtistType(String artistType) {
            this.artistType = artistType;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserStatus(String userStatus) {
            this.userStatus = userStatus;
        }
    }

    /**
     * Descriptive block held in baseInfo. Its createTime, firstPlayTime and title are separate
     * from the outer fields of the same names, and nothing keeps the two in step.
     */
    public static class BaseInfo {
        private String era;
        private String firstPlayTime;
        private String subRegion;

        private String genre;
        private String createTime;
        private String crossTalk;
        private String title;

        private List<NamedItem> createPeriod;
        private List<NamedItem> style;
        private List<NamedItem> instrument;

        public List<NamedItem> getCreatePeriod() {
            return createPeriod;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCrossTalk() {
            return crossTalk;
        }

        public String getEra() {
            return era;
        }

        public String getFirstPlayTime() {
            return firstPlayTime;
        }

        public String getGenre() {
            return genre;
        }

        public List<NamedItem> getInstrument() {
            return instrument;
        }

        public List<NamedItem> getStyle() {
            return style;
        }

        public String getSubRegion() {
            return subRegion;
        }

        public String getTitle() {
            return title;
        }

        public void setCreatePeriod(List<NamedItem> createPeriod) {
            this.createPeriod = createPeriod;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCrossTalk(String crossTalk) {
            this.crossTalk = crossTalk;
        }

        public void setEra(String era) {
            this.era = era;
        }

        public void setFirstPlayTime(String firstPlayTime) {
            this.firstPlayTime = firstPlayTime;
        }

        public void setGenre(String genre) {
            this.genre = genre;
        }

        public void setInstrument(List<NamedItem> instrument) {
            this.instrument = instrument;
        }

        public void setStyle(List<NamedItem> style) {
            this.style = style;
        }

        public void setSubRegion(String subRegion) {
            this.subRegion = subRegion;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
