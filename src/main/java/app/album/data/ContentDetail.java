/*
 * Holds the detail of one content item as a mutable bean: plain fields with getters and setters,
 * plus nested static classes for recommended albums, an introduction block, media highlights and
 * related videos. Data goes in only through setters and comes out through getters, and no method
 * computes one field from another. The width and height getters are the exception: they write 0
 * back into a null field on first read. Several Boolean properties are exposed under names without
 * the is prefix their fields carry, so bean-style tools see properties such as free and showPay.
 */
package app.album.data;

import com.brimemex.dls.marble.moudle.stairs.bean.PlayParam;

import model2.VideoDetail.AuthorInfo2;

import java.util.ArrayList;
import java.util.List;

public class ContentDetail {

    /**
     * Three public string constants. Nothing in this class checks a field against them, so
     * setAuditStatus accepts any string, including values other than these.
     */
    public static final String PASS = "PASS";
    public static final String REJECT = "REJECT";
    public static final String WAIT = "WAIT";
    /**
     * Every reference and wrapper field below starts as null until its setter runs, except
     * showFreeTime, which starts at false, and the primitive isAuthor, which defaults to false.
     */
    private AlbumDetail albumInfo;
    private String auditId;
    private String auditStatus;
    private AuthorInfo2 authorInfo;
    private String country;
    private String cover;
    private String createTime;
    private Integer duration;
    private Integer elapse;
    /**
     * Declared as Long here, while the nested VideoItem2 keeps its size as an Integer, so values
     * moved between the two may need conversion.
     */
    private Long filesize;
    private String genre;
    private Integer height;
    private String id;
    private Integer orderIndex;
    private String period;
    /**
     * Typed PlayParam2, whereas VideoItem2 uses the imported PlayParam, so a value from one field
     * cannot be assigned to the other as-is.
     */
    private PlayParam2 playParam;
    private Integer playTimes;
    private RecommendAlbums recommendAlbums;
    private ItemPage recommendVideos;
    /**
     * Typed as Object, so any value is accepted and callers must check and cast what they read
     * back.
     */
    private Object relatedArticles;
    private Object relatedItems;
    private ItemGroup relatedGoods;
    private RelatedVideoList relatedVideoList;
    private String source;
    private String sourceUrl;
    private String summary;
    private TitleState text;
    private String theme;
    private String title;
    private String topicId;
    private String topicName;
    private String topicSchema;
    private String url;
    private Integer width;
    /**
     * A Boolean wrapper, so it can be null; assigning the getter result to a primitive boolean
     * then throws NullPointerException.
     */
    private Boolean focus;
    private Long freeLeftTime;
    private String fileId;
    /**
     * Getters and setters for this field and isShowPay drop the is prefix (getFree/setFree,
     * getShowPay/setShowPay), so bean introspection sees properties named free and showPay.
     */
    private Boolean isFree;
    private Boolean isShowPay;
    private Boolean purchase;
    private Introduction introduction;
    /**
     * Initialised to false, so getShowFreeTime returns false rather than null on a fresh instance.
     */
    private Boolean showFreeTime=false;
    /**
     * Primitive, so it can never be null and reads false until setAuthor(true) is called.
     */
    private boolean isAuthor;

    public AlbumDetail getAlbumInfo() {
        return this.albumInfo;
    }

    public String getAuditId() {
        return this.auditId;
    }

    public String getAuditStatus() {
        return this.auditStatus;
    }

    public AuthorInfo2 getAuthorInfo() {
        return this.authorInfo;
    }

    public String getCountry() {
        return this.country;
    }

    public String getCover() {
        return this.cover;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public Integer getElapse() {
        return this.elapse;
    }

    public String getFileId() {
        return this.fileId;
    }

    public Long getFilesize() {
        return this.filesize;
    }

    /**
     * Returns null when focus was never set; no default is substituted here.
     */
    public Boolean getFocus() {
        return this.focus;
    }

    /**
     * Property getter for isFree. There is no isFree() method, and the result may be null.
     */
    public Boolean getFree() {
        return this.isFree;
    }

    public Long getFreeLeftTime() {
        return this.freeLeftTime;
    }

    public String getGenre() {
        return this.genre;
    }

    /**
     * Paired with setAuthor, this forms a boolean property named author; it always returns true or
     * false.
     */
    public boolean isAuthor(){
        return isAuthor;
    }

    /**
     * Reading has a side effect: a null height is replaced by 0 through setHeight before
     * returning. For example, a fresh instance returns 0 and then holds 0, so a missing height can
     * no longer be told apart from an explicit 0.
     */
    public Integer getHeight() {
        if (this.height == null) {
            setHeight(0);
        }
        return this.height;
    }

    public String getId() {
        return this.id;
    }

    public Introduction getIntroduction() {
        return this.introduction;
    }

    public Integer getOrderIndex() {
        return this.orderIndex;
    }

    public String getPeriod() {
        return this.period;
    }

    public PlayParam2 getPlayParam() {
        return this.playParam;
    }

    public Integer getPlayTimes() {
        return this.playTimes;
    }

    /**
     * May return null when purchase was never set.
     */
    public Boolean getPurchase() {
        return this.purchase;
    }

    public RecommendAlbums getRecommendAlbums() {
        return this.recommendAlbums;
    }

    public ItemPage getRecommendVideos() {
        return this.recommendVideos;
    }

    /**
     * Returns the stored Object unchanged; the caller decides its actual type.
     */
    public Object getRelatedArticles() {
        return this.relatedArticles;
    }

    public ItemGroup getRelatedGoods() {
        return this.relatedGoods;
    }

    public Object getRelatedItems() {
        return this.relatedItems;
    }

    public RelatedVideoList getRelatedVideoList() {
        return this.relatedVideoList;
    }

    /**
     * Returns false by default, or null only after setShowFreeTime(null).
     */
    public Boolean getShowFreeTime() {
        return this.showFreeTime;
    }

    /**
     * Property getter for isShowPay; the result may be null.
     */
    public Boolean getShowPay() {
        return this.isShowPay;
    }

    public String getSource() {
        return this.source;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public String getSummary() {
        return this.summary;
    }

    public TitleState getText() {
        return this.text;
    }

    public String getTheme() {
        return this.theme;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopicId() {
        return this.topicId;
    }

    public String getTopicName() {
        return this.topicName;
    }

    public String getTopicSchema() {
        return this.topicSchema;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Same lazy default as getHeight: a null width is stored as 0 on first read, and that 0 is
     * then returned.
     */
    public Integer getWidth() {
        if (this.width == null) {
            setWidth(0);
        }
        return this.width;
    }

    public void setAlbumInfo(AlbumDetail albumInfo) {
        this.albumInfo = albumInfo;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Takes a primitive, so null cannot be passed; it forms the author property together with
     * isAuthor().
     */
    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public void setAuthorInfo(AuthorInfo2 authorInfo) {
        this.authorInfo = authorInfo;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setElapse(Integer elapse) {
        this.elapse = elapse;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFilesize(Long filesize) {
        this.filesize = filesize;
    }

    public void setFocus(Boolean bool) {
        this.focus = bool;
    }

    public void setFree(Boolean bool) {
        this.isFree = bool;
    }

    public void setFreeLeftTime(Long freeLeftTime) {
        this.freeLeftTime = freeLeftTime;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    /**
     * Accepts null, but the next getHeight call turns that null into 0.
     */
    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntroduction(Introduction introduction) {
        this.introduction = introduction;
    }

    public void setOrderIndex(Integer orderIndex) {
        this.orderIndex = orderIndex;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public void setPlayParam(PlayParam2 playParam) {
        this.playParam = playParam;
    }

    public void setPlayTimes(Integer playTimes) {
        this.playTimes = playTimes;
    }

    public void setPurchase(Boolean purchase) {
        this.purchase = purchase;
    }

    public void setRecommendAlbums(RecommendAlbums recommendAlbums) {
        this.recommendAlbums = recommendAlbums;
    }

    public void setRecommendVideos(ItemPage recommendVideos) {
        this.recommendVideos = recommendVideos;
    }

    public void setRelatedArticles(Object relatedArticles) {
        this.relatedArticles = relatedArticles;
    }

    public void setRelatedGoods(ItemGroup relatedGoods) {
        this.relatedGoods = relatedGoods;
    }

    public void setRelatedItems(Object relatedItems) {
        this.relatedItems = relatedItems;
    }

    public void setRelatedVideoList(RelatedVideoList relatedVideoList) {
        this.relatedVideoList = relatedVideoList;
    }

    /**
     * Passing null replaces the false default, and getShowFreeTime then returns null.
     */
    public void setShowFreeTime(Boolean showFreeTime) {
        this.showFreeTime = showFreeTime;
    }

    public void setShowPay(Boolean bool) {
        this.isShowPay = bool;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setText(TitleState text) {
        this.text = text;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public void setTopicSchema(String topicSchema) {
        this.topicSchema = topicSchema;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Accepts null, which the next getWidth call replaces with 0.
     */
    public void setWidth(Integer width) {
        this.width = width;
    }

    /**
     * Holds a list of albums with a title and a total count. totalElements is stored independently
     * of list.size(): a list of 3 items with totalElements 20 stays exactly as set.
     */
    public static class RecommendAlbums {
        private List<AlbumInfo2> list;
        private String title;
        private Integer totalElements;

        /**
         * Returns the stored list reference itself, or null if never set.
         */
        public List<AlbumInfo2> getList() {
            return this.list;
        }

        public String getTitle() {
            return this.title;
        }

        public Integer getTotalElements() {
            return this.totalElements;
        }

        public void setList(List<AlbumInfo2> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTotalElements(Integer totalElements) {
            this.totalElements = totalElements;
        }
    }

    /**
     * Groups author and course text with a list of media highlights. All fields start as null.
     */
    public static class Introduction {
        private String authorSummary;
        private String authorSummaryTitle;
        private String authorTag;
        /**
         * Declared as ArrayList rather than List, so the setter only accepts an ArrayList.
         */
        private ArrayList<MediaInfo2> contentHighlight;
        private String contentHighlightTitle;
        private String courseSummary;


        public String getAuthorSummary() {
            return this.authorSummary;
        }

        public String getAuthorSummaryTitle() {
            return this.authorSummaryTitle;
        }

        public String getAuthorTag() {
            return this.authorTag;
        }

        /**
         * Returns the same list object, so changes made by the caller appear in this instance.
         */
        public ArrayList<MediaInfo2> getContentHighlight() {
            return this.contentHighlight;
        }

        public String getContentHighlightTitle() {
            return this.contentHighlightTitle;
        }

        public String getCourseSummary() {
            return this.courseSummary;
        }

        public void setAuthorSummary(String authorSummary) {
            this.authorSummary = authorSummary;
        }

        public void setAuthorSummaryTitle(String authorSummaryTitle) {
            this.authorSummaryTitle = authorSummaryTitle;
        }

        public void setAuthorTag(String authorTag) {
            this.authorTag = authorTag;
        }

        public void setContentHighlight(ArrayList<MediaInfo2> contentHighlight) {
            this.contentHighlight = contentHighlight;
        }

        public void setContentHighlightTitle(String contentHighlightTitle) {
            this.contentHighlightTitle = contentHighlightTitle;
        }


        public void setCourseSummary(String courseSummary) {
            this.courseSummary = courseSummary;
        }

    }

    /**
     * Describes one media entry. Its size fields are primitive ints, so unset dimensions read 0
     * directly, without the null check the outer getters perform.
     */
    public static class MediaInfo2 {
        private int height;
        private boolean isVideo;
        private String url;
        private int width;

        public int getHeight() {
            return this.height;
        }

        public String getUrl() {
            return this.url;
        }

        public int getWidth() {
            return this.width;
        }

        /**
         * Paired with setVideo, this forms a boolean property named video; it reads false by
         * default.
         */
        public boolean isVideo() {
            return this.isVideo;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVideo(boolean isVideo) {
            this.isVideo = isVideo;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * A titled list of related video items.
     */
    public static class RelatedVideoList {
        private int count;
        private String title;
        /**
         * Starts as an empty list, so getVideoList never returns null on a fresh instance; only
         * setVideoList(null) can make it null.
         */
        private ArrayList<VideoItem2> videoList = new ArrayList<>();

        public RelatedVideoList() {
        }


        public String getTitle() {
            return this.title;
        }

        public ArrayList<VideoItem2> getVideoList() {
            return this.videoList;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Stores the given list reference without copying, so later changes to the caller's list
         * show up here.
         */
        public void setVideoList(ArrayList<VideoItem2> arrayList) {
            this.videoList = arrayList;
        }

    }

    /**
     * Describes one related video. It uses the imported PlayParam type and an Integer file size,
     * unlike the outer class's PlayParam2 and Long filesize; its Boolean fields are null until
     * set.
     */
    public static class VideoItem2{
        private String cover;
        private Integer duration;
        private String fileId;
        private Integer fileSize;
        private String id;
        private Boolean isFree;
        private String linkUrl;
        private PlayParam playParam;
        private String pointId;
        private Boolean purchase;
        private String title;
        private String url;


        public String getCover() {
            return this.cover;
        }

        public Integer getDuration() {
            return this.duration;
        }

        public String getFileId() {
            return this.fileId;
        }

        public Integer getFileSize() {
            return this.fileSize;
        }

        /**
         * Property getter for isFree; may return null.
         */
        public Boolean getFree() {
            return this.isFree;
        }

        public String getId() {
            return this.id;
        }

        public String getLinkUrl() {
            return this.linkUrl;
        }

        /**
         * Returns the stored PlayParam or null; no conversion to PlayParam2 happens here.
         */
        public PlayParam getPlayParam() {
            return this.playParam;
        }

        public String getPointId() {
            return this.pointId;
        }

        public Boolean getPurchase() {
            return this.purchase;
        }

        public String getTitle() {
            return this.title;
        }

        public String getUrl() {
            return this.url;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setDuration(Integer duration) {
            this.duration = duration;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public void setFree(Boolean bool) {
            this.isFree = bool;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPlayParam(PlayParam playParam) {
            this.playParam = playParam;
        }

        public void setPointId(String pointId) {
            this.pointId = pointId;
        }

        public void setPurchase(Boolean bool) {
            this.purchase = bool;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
