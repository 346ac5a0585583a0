package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean;

import com.brimemex.dls.marble.moudle.article.model.bean.ArticleRefer;
import com.brimemex.dls.marble.moudle.article.model.bean.AuthorInfo;
import com.brimemex.dls.marble.moudle.community.bean.InnerLink;
import com.brimemex.dls.marble.moudle.community.bean.PostBlock;

import java.io.Serializable;
import java.util.List;

import app.community.article.ArticleDetail.AuditInfo;
import tts.TtsAudio;

/**
 * An article of a node: its text blocks, author and editors, counts, score, TTS audio and, for
 * UGC articles, the audit state.
 */
public class ArticleDetail implements Serializable {
    private String id;
    private String title;
    private String summary;
    private String itemId;
    private float starScore;
    private int commentNum;
    private AuthorInfo authorInfo;
    private List<AuthorInfo> editorInfos;
    private List<PostBlock> detail;
    private int worldNum;
    private int readMin;
    private int relationType;
    private String userStatus;
    private boolean showTts;
    private TtsAudio ttsAudio;
    private ArticleRefer refer;
    private int editType;
    private int hasNewerVersion;
    private AuditInfo auditInfo;
    private ScoreInfo scoreInfo;
    /** Links inside the detail blocks; each names the block it belongs to by contentOffset. */
    private List<InnerLink> innerLinks;
    /** Whether the user has favored / liked this article, and its like and favor counts. */
    private boolean favored;
    private boolean liked;
    private int likeNum;
    private int favorNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public float getStarScore() {
        return starScore;
    }

    public void setStarScore(float starScore) {
        this.starScore = starScore;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    public List<AuthorInfo> getEditorInfos() {
        return editorInfos;
    }

    public void setEditorInfos(List<AuthorInfo> editorInfos) {
        this.editorInfos = editorInfos;
    }

    public List<PostBlock> getDetail() {
        return detail;
    }

    public void setDetail(List<PostBlock> detail) {
        this.detail = detail;
    }

    public int getWorldNum() {
        return worldNum;
    }

    public void setWorldNum(int worldNum) {
        this.worldNum = worldNum;
    }

    public int getReadMin() {
        return readMin;
    }

    public void setReadMin(int readMin) {
        this.readMin = readMin;
    }

    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public boolean isShowTts() {
        return showTts;
    }

    public void setShowTts(boolean showTts) {
        this.showTts = showTts;
    }

    public TtsAudio getTtsAudio() {
        return ttsAudio;
    }

    public void setTtsAudio(TtsAudio ttsAudio) {
        this.ttsAudio = ttsAudio;
    }

    public ArticleRefer getRefer() {
        return refer;
    }

    public void setRefer(ArticleRefer refer) {
        this.refer = refer;
    }

    public int getEditType() {
        return editType;
    }

    public void setEditType(int editType) {
        this.editType = editType;
    }

    public int getHasNewerVersion() {
        return hasNewerVersion;
    }

    public void setHasNewerVersion(int hasNewerVersion) {
        this.hasNewerVersion = hasNewerVersion;
    }

    public AuditInfo getAuditInfo() {
        return auditInfo;
    }

    public void setAuditInfo(AuditInfo auditInfo) {
        this.auditInfo = auditInfo;
    }

    public List<InnerLink> getInnerLinks() { return innerLinks; }
    public void setInnerLinks(List<InnerLink> innerLinks) { this.innerLinks = innerLinks; }

    public boolean isFavored() { return favored; }
    public void setFavored(boolean favored) { this.favored = favored; }

    public boolean isLiked() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }

    public int getLikeNum() { return likeNum; }
    public void setLikeNum(int likeNum) { this.likeNum = likeNum; }

    public int getFavorNum() { return favorNum; }
    public void setFavorNum(int favorNum) { this.favorNum = favorNum; }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public void setScoreInfo(ScoreInfo scoreInfo) {
        this.scoreInfo = scoreInfo;
    }
}
