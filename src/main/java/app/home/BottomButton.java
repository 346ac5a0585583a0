/*
 * Describes one button with text, image and link strings plus two numeric fields, exposed through
 * plain getters and setters.
 */
package app.home;

public class BottomButton {
  private String animation;
  private String badge; //角标
  private String icon;
  private String linkUrl;
  /**
   * module and version are boxed Integers, so they stay null when unset, and unboxing either into
   * an int without a null check throws a NullPointerException.
   */
  private Integer module;
  private String name;
  private Integer version;

  public String getAnimation() {
    return animation;
  }

  public String getBadge() {
    return badge;
  }

  public String getIcon() {
    return icon;
  }

  public String getLinkUrl() {
    return linkUrl;
  }

  public Integer getModule() {
    return module;
  }

  public String getName() {
    return name;
  }

  public Integer getVersion() {
    return version;
  }

  public void setAnimation(String animation) {
    this.animation = animation;
  }

  public void setBadge(String badge) {
    this.badge = badge;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setLinkUrl(String linkUrl) {
    this.linkUrl = linkUrl;
  }

  public void setModule(Integer module) {
    this.module = module;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setVersion(Integer version) {
    this.version = version;
  }
}
