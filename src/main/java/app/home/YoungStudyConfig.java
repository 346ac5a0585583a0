/*
 * Holds an on or off flag, a link and two icon strings for one feature, through plain getters and
 * setters.
 */
package app.home;

public class YoungStudyConfig {
  private String expandIcon;
  /**
   * enable defaults to false, so a config whose flag was never set reads as disabled even when its
   * link and icons are present.
   */
  private boolean enable;
  private String linkUrl;
  private String retractIcon;

  public String getExpandIcon() {
    return expandIcon;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public String getRetractIcon() {
    return retractIcon;
  }

  public boolean isEnable() {
    return enable;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public void setExpandIcon(String expandIcon) {
    this.expandIcon = expandIcon;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setRetractIcon(String retractIcon) {
    this.retractIcon = retractIcon;
  }
}
