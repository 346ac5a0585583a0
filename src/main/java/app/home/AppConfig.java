/*
 * Holds one app-level configuration as mutable fields with plain getters and setters, and composes
 * the other types in this package: TargetEntry, AppTextInfo, BottomButton, CommentLibrary,
 * UserToast and YoungStudyConfig, alongside strings, ints and one flag. No method validates or
 * derives anything. Each setter stores the value as given and each getter returns that same
 * reference, so nested objects are shared, not copied. Object fields stay null and ints stay 0
 * until set, so readers must handle sections that are absent.
 */
package app.home;

public class AppConfig {
  /**
   * Stays null until setActivityEntry runs; inside it, a targetType that was never set reads as 0,
   * which equals TargetEntry.TYPE_WEB.
   */
  private TargetEntry activityEntry;
  private String appStyle;
  private AppTextInfo appTextInfo;
  private BottomButton bottomButton;
  private String coinName;
  private CommentLibrary commentLibrary;
  /**
   * These three ints carry no range check here; when never set they read as 0, so a real 0 cannot
   * be told apart from a missing value.
   */
  private int grayCircleManage;
  private int graySquare;
  private int imageClipPolicy;
  /**
   * The accessor pair isLearningMachine and setLearningMachine names the bean property
   * learningMachine while the field keeps the is prefix, so a rename must keep both sides aligned.
   */
  private boolean isLearningMachine;
  /**
   * The landscape and portrait links are held separately, and nothing here falls back from one to
   * the other when one is null.
   */
  private String starMallLandscapeUrl;//横版星星商城链接
  private String starMallPortraitUrl; //竖版星星商城链接
  private UserToast userToast;
  private YoungStudyConfig youngStudyActivityConfig;

  public TargetEntry getActivityEntry() {
    return activityEntry;
  }

  public String getAppStyle() {
    return appStyle;
  }

  public AppTextInfo getAppTextInfo() {
    return appTextInfo;
  }

  public BottomButton getBottomButton() {
    return bottomButton;
  }

  public String getCoinName() {
    return coinName;
  }

  public CommentLibrary getCommentLibrary() {
    return commentLibrary;
  }

  public int getGrayCircleManage() {
    return grayCircleManage;
  }

  public int getGraySquare() {
    return graySquare;
  }

  public int getImageClipPolicy() {
    return imageClipPolicy;
  }

  public String getStarMallLandscapeUrl() {
    return starMallLandscapeUrl;
  }

  public String getStarMallPortraitUrl() {
    return starMallPortraitUrl;
  }

  public UserToast getUserToast() {
    return userToast;
  }

  public YoungStudyConfig getYoungStudyActivityConfig() {
    return youngStudyActivityConfig;
  }

  public boolean isLearningMachine() {
    return isLearningMachine;
  }

  public void setActivityEntry(TargetEntry activityEntry) {
    this.activityEntry = activityEntry;
  }

  public void setAppStyle(String appStyle) {
    this.appStyle = appStyle;
  }

  public void setAppTextInfo(AppTextInfo appTextInfo) {
    this.appTextInfo = appTextInfo;
  }

  public void setBottomButton(BottomButton bottomButton) {
    this.bottomButton = bottomButton;
  }

  public void setCoinName(String coinName) {
    this.coinName = coinName;
  }

  public void setCommentLibrary(CommentLibrary commentLibrary) {
    this.commentLibrary = commentLibrary;
  }

  public void setGrayCircleManage(int grayCircleManage) {
    this.grayCircleManage = grayCircleManage;
  }

  public void setGraySquare(int graySquare) {
    this.graySquare = graySquare;
  }

  public void setImageClipPolicy(int imageClipPolicy) {
    this.imageClipPolicy = imageClipPolicy;
  }

  public void setLearningMachine(boolean learningMachine) {
    isLearningMachine = learningMachine;
  }

  public void setStarMallLandscapeUrl(String starMallLandscapeUrl) {
    this.starMallLandscapeUrl = starMallLandscapeUrl;
  }

  public void setStarMallPortraitUrl(String starMallPortraitUrl) {
    this.starMallPortraitUrl = starMallPortraitUrl;
  }

  public void setUserToast(UserToast userToast) {
    this.userToast = userToast;
  }

  public void setYoungStudyActivityConfig(YoungStudyConfig youngStudyActivityConfig) {
    this.youngStudyActivityConfig = youngStudyActivityConfig;
  }
}
