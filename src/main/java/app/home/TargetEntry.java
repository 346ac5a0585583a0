/*
 * Describes one link target with an icon, id, priority, type value and URL, held in plain fields.
 */
package app.home;

public class TargetEntry {
  /**
   * These are the values for targetType; because an unset int field is 0, an entry whose type was
   * never set equals TYPE_WEB.
   */
  public static final int TYPE_INNER = 1; //内部链接入口
  public static final int TYPE_WEB = 0;   //外部链接

  private String icon;
  private long id;
  /**
   * No ordering is applied here; priority is only stored.
   */
  private int priority;
  private int targetType;
  private String targetUrl;

  public String getIcon() {
    return icon;
  }

  public long getId() {
    return id;
  }

  public int getPriority() {
    return priority;
  }

  public int getTargetType() {
    return targetType;
  }

  public String getTargetUrl() {
    return targetUrl;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setTargetType(int targetType) {
    this.targetType = targetType;
  }

  public void setTargetUrl(String targetUrl) {
    this.targetUrl = targetUrl;
  }
}
