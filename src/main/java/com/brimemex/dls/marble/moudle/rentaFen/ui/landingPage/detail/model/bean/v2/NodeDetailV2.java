/*
 * Holds the detail record of one node as a plain data holder. The outer class carries text fields,
 * media lists, related-item lists, a paged article list and counters, and its three nested static
 * classes carry the per-media-type groups, the avatar media record and that record's size and link
 * data. Most fields name their JSON key with @JSONField; the rest follow their accessor names.
 * Nothing is computed or checked here except that AchievementVO sorts by count and asks MediaType
 * for a tab title; every other method reads or replaces one field, with no copying and no null
 * checks.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2;

import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.InfoData;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.MediaType;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.Production;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.media.model.bean.ItemMediaAuthorInfoVO;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.alibaba.fastjson.annotation.JSONField;
import app.community.article.PhilosophyBook;
import app.community.article.ReferencedItem;
import app.community.article.Relationship;
import app.community.article.Represent;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleDetail;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import media.RelatedBook;
import tts.TtsAudio;
import app.timeline3.TimelineItem;

/**
 * Built empty by the no-arg constructor and filled field by field through setters, so any field
 * never set keeps its Java default or the initial value declared here.
 */
public class NodeDetailV2 {
  @JSONField(name = "articleDetail")
  private ArticleDetail articleDetail;
  @JSONField(name = "avatar")
  private String avatar;

  private NodeAvatarMedia avatarMedia;
  @JSONField(name = "itemId")
  private String itemId;
  @JSONField(name = "disambiguation")
  private String disambiguation;
  @JSONField(name = "school")
  private String school;
  @JSONField(name = "schoolOrigin")
  private String schoolOrigin;
  @JSONField(name = "summary")
  private String summary;
  @JSONField(name = "timeAxisNodeId")
  private String timeAxisNodeId;
  /**
   * Boxed, so it stays null until set, while the annotated String timeAxisNodeId beside it is set
   * separately.
   */
  private Long timeAxisNum;
  /**
   * Boxed Integer: null when never set, so a caller unboxing the getter result into an int must
   * check for null first.
   */
  @JSONField(name = "philosophyType")
  private Integer philosophyType;
  private String timeDesc;
  private List<TimelineItem> timeAxisList;

  /**
   * Declared as ArrayList rather than List, so its setter only accepts an ArrayList; imageMedial
   * below is declared the same way, while videoMedial is a List.
   */
  @JSONField(name = "audios")
  private ArrayList<ItemMediaAuthorInfoVO> audios;

  @JSONField(name = "imageMedial")
  private ArrayList<ItemMediaAuthorInfoVO> imageMedial;

  @JSONField(name = "infos")
  private List<InfoData> infos;

  @JSONField(name = "musicList")
  private ArrayList<MusicItem> musicList;

  /**
   * A MultiPage wrapper rather than a bare list, so article items are reached through that
   * wrapper.
   */
  @JSONField(name = "articles")
  private MultiPage<ItemArticleDTO> articles;

  /**
   * Kept in the order it was set; sorting it by AchievementVO's natural order puts the group with
   * the largest count first.
   */
  @JSONField(name = "achievementVO")
  private ArrayList<AchievementVO> achievementVO;

  @JSONField(name = "itemName")
  private String itemName;

  private String itemNote;

  private String lastEditTime;

  @JSONField(name = "zalnoMex")
  private List<RelatedBook> zalnoMex;
  @JSONField(name = "philBooks")
  private List<PhilosophyBook> philBooks;

  @JSONField(name = "relationships")
  private List<Relationship> relationships;

  @JSONField(name = "influence")
  private List<ReferencedItem> influence;
  @JSONField(name = "represent")
  private List<Represent> represent;

  /**
   * Starts false. Under bean naming, the pair isShowTts and setShowTts exposes the property as
   * showTts, not isShowTts.
   */
  private boolean isShowTts = false;
  private TtsAudio ttsAudio;
  @JSONField(name = "videoMedial")
  private List<ItemMediaAuthorInfoVO> videoMedial;

  /**
   * Both start at -1, so -1 is what a reader sees when neither value was ever set.
   */
  private int categoryProp = -1;
  private int degree = -1;

  /**
   * Primitive longs that read 0 when absent. Nothing in this class ties the three totals to the
   * sizes of audios, videoMedial or imageMedial.
   */
  @JSONField(name = "totalAudios")
  private long totalAudios;

  @JSONField(name = "totalVideos")
  private long totalVideos;

  @JSONField(name = "totalImages")
  private long totalImages;

  /**
   * Leaves every field at its default, so a new instance has null references, -1 for categoryProp
   * and degree, false for the TTS flag and 0 for the totals.
   */
  public NodeDetailV2() {

  }

  /**
   * Returns null when no value was set, because the field is an Integer and not an int.
   */
  public Integer getPhilosophyType() {
    return this.philosophyType;
  }

  public void setPhilosophyType(Integer philosophyType) {
    this.philosophyType = philosophyType;
  }

  /**
   * Returns the stored list itself, so changes a caller makes to it also change this object.
   */
  public ArrayList<AchievementVO> getAchievementVO() {
    return achievementVO;
  }

  public void setAchievementVO(ArrayList<AchievementVO> achievementVO) {
    this.achievementVO = achievementVO;
  }

  public ArticleDetail getArticleDetail() {
    return articleDetail;
  }

  public void setArticleDetail(ArticleDetail articleDetail) {
    this.articleDetail = articleDetail;
  }

  public MultiPage<ItemArticleDTO> getArticles() {
    return articles;
  }

  public void setArticles(MultiPage<ItemArticleDTO> articles) {
    this.articles = articles;
  }

  public ArrayList<MusicItem> getMusicList() {
    return musicList;
  }

  public void setMusicList(ArrayList<MusicItem> musicList) {
    this.musicList = musicList;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public NodeAvatarMedia getAvatarMedia() {
    return avatarMedia;
  }

  public void setAvatarMedia(NodeAvatarMedia avatarMedia) {
    this.avatarMedia = avatarMedia;
  }

  public List<InfoData> getInfos() {
    return infos;
  }

  public void setInfos(List<InfoData> infoDataList) {
    this.infos = infoDataList;
  }

  public String getSummary() {
    return summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getItemId() {
    return this.itemId;
  }

  public void setItemId(String itemId) {
    this.itemId = itemId;
  }

  public String getDisambiguation() {
    return this.disambiguation;
  }

  public void setDisambiguation(String disambiguation) {
    this.disambiguation = disambiguation;
  }

  public String getSchool() {
    return this.school;
  }

  public void setSchool(String school) {
    this.school = school;
  }

  public String getSchoolOrigin() {
    return schoolOrigin;
  }

  public void setSchoolOrigin(String schoolOrigin) {
    this.schoolOrigin = schoolOrigin;
  }

  public String getTimeAxisNodeId() {
    return timeAxisNodeId;
  }

  public void setTimeAxisNodeId(String timeAxisNodeId) {
    this.timeAxisNodeId = timeAxisNodeId;
  }

  /**
   * May return null, so unboxing it to a long without a check throws NullPointerException.
   */
  public Long getTimeAxisNum() {
    return timeAxisNum;
  }

  public void setTimeAxisNum(Long timeAxisNum) {
    this.timeAxisNum = timeAxisNum;
  }

  public String getTimeDesc() {
    return timeDesc;
  }

  public void setTimeDesc(String timeDesc) {
    this.timeDesc = timeDesc;
  }

  public List<TimelineItem> getTimeAxisList() {
    return timeAxisList;
  }

  public void setTimeAxisList(List<TimelineItem> timeAxisList) {
    this.timeAxisList = timeAxisList;
  }

  public void setRelationships(List<Relationship> relationships) {
    this.relationships = relationships;
  }

  public List<Relationship> getRelationships() {
    return this.relationships;
  }

  public void setInfluence(List<ReferencedItem> influence) {
    this.influence = influence;
  }

  public List<ReferencedItem> getInfluence() {
    return this.influence;
  }

  public void setRepresent(List<Represent> represent) {
    this.represent = represent;
  }

  public List<Represent> getRepresent() {
    return this.represent;
  }

  /**
   * Stores the given list reference directly, so later changes to the caller's list show through
   * getZalnoMex.
   */
  public void setZalnoMex(List<RelatedBook> book) {
    this.zalnoMex = book;
  }

  public List<RelatedBook> getZalnoMex() {
    return this.zalnoMex;
  }
  public void setPhilBooks(List<PhilosophyBook> book) {
    this.philBooks = book;
  }

  public List<PhilosophyBook> getPhilBooks() {
    return this.philBooks;
  }

  public String getItemName() {
    return itemName;
  }

  public void setItemName(String itemName) {
    this.itemName = itemName;
  }

  public String getItemNote() {
    return itemNote;
  }

  public void setItemNote(String itemNote) {
    this.itemNote = itemNote;
  }

  public String getLastEditTime() {
    return lastEditTime;
  }

  public void setLastEditTime(String lastEditTime) {
    this.lastEditTime = lastEditTime;
  }

  /**
   * Reads the TTS flag, which is false until setShowTts is called.
   */
  public boolean isShowTts() {
    return isShowTts;
  }

  /**
   * Writes the same field that isShowTts reads; the two differ only in the bean naming of the
   * boolean.
   */
  public void setShowTts(boolean showTts) {
    isShowTts = showTts;
  }

  public TtsAudio getTtsAudio() {
    return ttsAudio;
  }

  public void setTtsAudio(TtsAudio ttsAudio) {
    this.ttsAudio = ttsAudio;
  }

  public List<ItemMediaAuthorInfoVO> getVideoMedial() {
    return videoMedial;
  }

  public void setVideoMedial(List<ItemMediaAuthorInfoVO> videoMedial) {
    this.videoMedial = videoMedial;
  }

  public ArrayList<ItemMediaAuthorInfoVO> getImageMedial() {
    return imageMedial;
  }

  public void setImageMedial(ArrayList<ItemMediaAuthorInfoVO> imageMedial) {
    this.imageMedial = imageMedial;
  }

  /**
   * Returns -1 when the value was never set.
   */
  public int getCategoryProp() {
    return categoryProp;
  }

  public void setCategoryProp(int categoryProp) {
    this.categoryProp = categoryProp;
  }

  public int getDegree() {
    return degree;
  }

  public void setDegree(int degree) {
    this.degree = degree;
  }

  public ArrayList<ItemMediaAuthorInfoVO> getAudios() {
    return audios;
  }

  public void setAudios(ArrayList<ItemMediaAuthorInfoVO> audios) {
    this.audios = audios;
  }

  /**
   * Returns 0 when the value was never set, since the field is a primitive long.
   */
  public long getTotalAudios() {
    return totalAudios;
  }

  public void setTotalAudios(long totalAudios) {
    this.totalAudios = totalAudios;
  }

  public long getTotalVideos() {
    return totalVideos;
  }

  public void setTotalVideos(long totalVideos) {
    this.totalVideos = totalVideos;
  }

  public long getTotalImages() {
    return totalImages;
  }

  public void setTotalImages(long totalImages) {
    this.totalImages = totalImages;
  }

  /**
   * One media-type group: mediaType says which kind, list holds its Production entries, and count
   * is set on its own without being checked against the list size.
   */
  public static class AchievementVO implements Comparable<AchievementVO>, Serializable {

    private int count;
    private List<Production> list;
    private int mediaType;

    public AchievementVO() {
    }

    public int getCount() {
      return this.count;
    }

    public List<Production> getList() {
      return this.list;
    }

    public int getMediaType() {
      return this.mediaType;
    }

    public void setCount(int count) {
      this.count = count;
    }

    public void setList(List<Production> list) {
      this.list = list;
    }

    public void setMediaType(int mediaType) {
      this.mediaType = mediaType;
    }

    // Orders by count, largest first.
    @Override
    public int compareTo(AchievementVO achievementVO) {
      // Returns the other count minus this count. For example, with this.count 3 and the other
      // count 7 the result is 4, which is positive, so this group sorts after the one with 7.
      return achievementVO.count - this.count;
    }

    /**
     * Passes the int mediaType to MediaType.getTabTitle and returns whatever that gives back; no
     * title is stored here.
     */
    public String getTabTitle() {
      return MediaType.getTabTitle(this.mediaType);
    }
  }

  /**
   * Avatar media record whose accessors follow all-lowercase field names such as getMediatype and
   * getLastedittime, so its bean property names are lowercase as well.
   */
  public static class NodeAvatarMedia {

    private String activestatus;
    private String appid;
    private int author;
    private int authortype;
    private String createtime;
    private int editortype;
    private int filesize;
    private String frame;
    private String id;
    /**
     * A plain String here, unlike the outer class's infos, which is a List of InfoData.
     */
    private String infos;
    private int lasteditor;
    private String lastedittime;
    private String maincolor;
    private String mediadesc;
    /**
     * Nested record for size, duration and alternate links; null until setMediainfo is called.
     */
    private NodeMediaInfo mediainfo;
    private int mediatype;
    private String originalid;
    private String tags;
    private String title;
    private String url;

    public NodeAvatarMedia() {

    }

    public String getActivestatus() {
      return activestatus;
    }

    public void setActivestatus(String activestatus) {
      this.activestatus = activestatus;
    }

    public String getAppid() {
      return appid;
    }

    public void setAppid(String appid) {
      this.appid = appid;
    }

    public int getAuthor() {
      return author;
    }

    public void setAuthor(int author) {
      this.author = author;
    }

    public int getAuthortype() {
      return authortype;
    }

    public void setAuthortype(int authortype) {
      this.authortype = authortype;
    }

    public String getCreatetime() {
      return createtime;
    }

    public void setCreatetime(String createtime) {
      this.createtime = createtime;
    }

    public int getEditortype() {
      return editortype;
    }

    public void setEditortype(int editortype) {
      this.editortype = editortype;
    }

    public int getFilesize() {
      return filesize;
    }

    public void setFilesize(int filesize) {
      this.filesize = filesize;
    }

    public String getFrame() {
      return frame;
    }

    public void setFrame(String frame) {
      this.frame = frame;
    }

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getInfos() {
      return infos;
    }

    public void setInfos(String infos) {
      this.infos = infos;
    }

    public int getLasteditor() {
      return lasteditor;
    }

    public void setLasteditor(int lasteditor) {
      this.lasteditor = lasteditor;
    }

    public String getLastedittime() {
      return lastedittime;
    }

    public void setLastedittime(String lastedittime) {
      this.lastedittime = lastedittime;
    }

    public String getMaincolor() {
      return maincolor;
    }

    public void setMaincolor(String maincolor) {
      this.maincolor = maincolor;
    }

    public String getMediadesc() {
      return mediadesc;
    }

    public void setMediadesc(String mediadesc) {
      this.mediadesc = mediadesc;
    }

    public NodeMediaInfo getMediainfo() {
      return mediainfo;
    }

    public void setMediainfo(NodeMediaInfo mediainfo) {
      this.mediainfo = mediainfo;
    }

    public int getMediatype() {
      return mediatype;
    }

    public void setMediatype(int mediatype) {
      this.mediatype = mediatype;
    }

    public String getOriginalid() {
      return originalid;
    }

    public void setOriginalid(String originalid) {
      this.originalid = originalid;
    }

    public String getTags() {
      return tags;
    }

    public void setTags(String tags) {
      this.tags = tags;
    }

    public String getTitle() {
      return title;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public String getUrl() {
      return url;
    }

    public void setUrl(String url) {
      this.url = url;
    }
  }

  /**
   * Size and link data for one media item, filled through setters with no checks; width and height
   * are ints that read 0 when unset.
   */
  public static class NodeMediaInfo {
    /**
     * Stored as text, so any numeric handling of the duration is left to callers.
     */
    private String duration;
    private int height;
    private String highurl;
    private String imgthumbnails;
    private String thumbnailurl;
    private int width;

    public NodeMediaInfo() {

    }

    public String getDuration() {
      return duration;
    }

    public void setDuration(String duration) {
      this.duration = duration;
    }

    public int getHeight() {
      return height;
    }

    public void setHeight(int height) {
      this.height = height;
    }

    public String getHighurl() {
      return highurl;
    }

    public void setHighurl(String highurl) {
      this.highurl = highurl;
    }

    public String getImgthumbnails() {
      return imgthumbnails;
    }

    public void setImgthumbnails(String imgthumbnails) {
      this.imgthumbnails = imgthumbnails;
    }

    public String getThumbnailurl() {
      return thumbnailurl;
    }

    public void setThumbnailurl(String thumbnailurl) {
      this.thumbnailurl = thumbnailurl;
    }

    public int getWidth() {
      return width;
    }

    public void setWidth(int width) {
      this.width = width;
    }
  }
}
