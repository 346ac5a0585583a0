/*
 * Holds sixteen display strings as plain getter and setter pairs, with no defaults, formatting or
 * fallback. Every field stays null until its setter runs, so any caller that renders one must
 * supply its own default text.
 */
package app.home;

public class AppTextInfo {

  /**
   * orderPageTips stands alone, and the rest share the textOf prefix and fall into groups by the
   * word that follows it.
   */
  private String orderPageTips;
  /**
   * The article editor note comes in three parts, title, content and tail, and each is set on its
   * own, so setting one leaves the others null.
   */
  private String textOfArticleEditorNoteContent;
  private String textOfArticleEditorNoteTail;
  private String textOfArticleEditorNoteTitle;
  /**
   * The bottom bar strings form four title and subtitle pairs, for new article, new post, new
   * video post and new video, plus a single topic string. Each member of a pair is separate, so a
   * title can be present while its subtitle is null.
   */
  private String textOfBottomBarNewArticleSubTitle;
  private String textOfBottomBarNewArticleTitle;
  private String textOfBottomBarNewPostSubTitle;
  private String textOfBottomBarNewPostTitle;
  private String textOfBottomBarNewVideoPostSubTitle;
  private String textOfBottomBarNewVideoPostTitle;
  private String textOfBottomBarNewVideoSubTitle;
  private String textOfBottomBarNewVideoTitle;
  /**
   * Topic has no subtitle counterpart, unlike the four pairs above.
   */
  private String textOfBottomBarTopic;
  /**
   * Held as a fixed string; no placeholder substitution happens in this class.
   */
  private String textOfManyIpLoginBan;
  /**
   * The original and repost article labels form a matched pair but are set separately, so either
   * may be null while the other is set.
   */
  private String textOfOriginalArticle;
  private String textOfRePostArticle;

  /**
   * Getters return the stored reference directly; because String is immutable, callers cannot
   * change this object's state through them.
   */
  public String getOrderPageTips() {
    return orderPageTips;
  }

  public String getTextOfArticleEditorNoteContent() {
    return textOfArticleEditorNoteContent;
  }

  public String getTextOfArticleEditorNoteTail() {
    return textOfArticleEditorNoteTail;
  }

  public String getTextOfArticleEditorNoteTitle() {
    return textOfArticleEditorNoteTitle;
  }

  public String getTextOfBottomBarNewArticleSubTitle() {
    return textOfBottomBarNewArticleSubTitle;
  }

  public String getTextOfBottomBarNewArticleTitle() {
    return textOfBottomBarNewArticleTitle;
  }

  public String getTextOfBottomBarNewPostSubTitle() {
    return textOfBottomBarNewPostSubTitle;
  }

  public String getTextOfBottomBarNewPostTitle() {
    return textOfBottomBarNewPostTitle;
  }

  public String getTextOfBottomBarNewVideoPostSubTitle() {
    return textOfBottomBarNewVideoPostSubTitle;
  }

  public String getTextOfBottomBarNewVideoPostTitle() {
    return textOfBottomBarNewVideoPostTitle;
  }

  public String getTextOfBottomBarNewVideoSubTitle() {
    return textOfBottomBarNewVideoSubTitle;
  }

  public String getTextOfBottomBarNewVideoTitle() {
    return textOfBottomBarNewVideoTitle;
  }

  public String getTextOfBottomBarTopic() {
    return textOfBottomBarTopic;
  }

  public String getTextOfManyIpLoginBan() {
    return textOfManyIpLoginBan;
  }

  public String getTextOfOriginalArticle() {
    return textOfOriginalArticle;
  }

  public String getTextOfRePostArticle() {
    return textOfRePostArticle;
  }

  /**
   * Setters accept null and empty strings alike and do no trimming.
   */
  public void setOrderPageTips(String orderPageTips) {
    this.orderPageTips = orderPageTips;
  }

  public void setTextOfArticleEditorNoteContent(String textOfArticleEditorNoteContent) {
    this.textOfArticleEditorNoteContent = textOfArticleEditorNoteContent;
  }

  public void setTextOfArticleEditorNoteTail(String textOfArticleEditorNoteTail) {
    this.textOfArticleEditorNoteTail = textOfArticleEditorNoteTail;
  }

  public void setTextOfArticleEditorNoteTitle(String textOfArticleEditorNoteTitle) {
    this.textOfArticleEditorNoteTitle = textOfArticleEditorNoteTitle;
  }

  public void setTextOfBottomBarNewArticleSubTitle(String textOfBottomBarNewArticleSubTitle) {
    this.textOfBottomBarNewArticleSubTitle = textOfBottomBarNewArticleSubTitle;
  }

  public void setTextOfBottomBarNewArticleTitle(String textOfBottomBarNewArticleTitle) {
    this.textOfBottomBarNewArticleTitle = textOfBottomBarNewArticleTitle;
  }

  public void setTextOfBottomBarNewPostSubTitle(String textOfBottomBarNewPostSubTitle) {
    this.textOfBottomBarNewPostSubTitle = textOfBottomBarNewPostSubTitle;
  }

  public void setTextOfBottomBarNewPostTitle(String textOfBottomBarNewPostTitle) {
    this.textOfBottomBarNewPostTitle = textOfBottomBarNewPostTitle;
  }

  public void setTextOfBottomBarNewVideoPostSubTitle(String textOfBottomBarNewVideoPostSubTitle) {
    this.textOfBottomBarNewVideoPostSubTitle = textOfBottomBarNewVideoPostSubTitle;
  }

  public void setTextOfBottomBarNewVideoPostTitle(String textOfBottomBarNewVideoPostTitle) {
    this.textOfBottomBarNewVideoPostTitle = textOfBottomBarNewVideoPostTitle;
  }

  public void setTextOfBottomBarNewVideoSubTitle(String textOfBottomBarNewVideoSubTitle) {
    this.textOfBottomBarNewVideoSubTitle = textOfBottomBarNewVideoSubTitle;
  }

  public void setTextOfBottomBarNewVideoTitle(String textOfBottomBarNewVideoTitle) {
    this.textOfBottomBarNewVideoTitle = textOfBottomBarNewVideoTitle;
  }

  public void setTextOfBottomBarTopic(String textOfBottomBarTopic) {
    this.textOfBottomBarTopic = textOfBottomBarTopic;
  }

  public void setTextOfManyIpLoginBan(String textOfManyIpLoginBan) {
    this.textOfManyIpLoginBan = textOfManyIpLoginBan;
  }

  public void setTextOfOriginalArticle(String textOfOriginalArticle) {
    this.textOfOriginalArticle = textOfOriginalArticle;
  }

  public void setTextOfRePostArticle(String textOfRePostArticle) {
    this.textOfRePostArticle = textOfRePostArticle;
  }
}
