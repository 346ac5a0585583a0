/*
 * Holds one toast's text, background image, ids and priority, together with a list of
 * RecommendCircle entries that describe circles, through plain getters and setters. Nothing here
 * sorts, filters or counts the circles; the list is stored and returned as the same instance.
 * Numeric fields read 0 and object fields read null until set.
 */
package app.home;

import java.util.List;

public class UserToast {
  /**
   * activityId and id are separate longs, both 0 when unset, so a 0 cannot be told apart from a
   * missing value.
   */
  private long activityId;
  private String backgroundImage;
  private long id;
  private int priority;
  /**
   * Null until set, so callers must tell a null list apart from an empty one.
   */
  private List<RecommendCircle> recommendCircles;
  private String subtitle;
  private String title;

  public long getActivityId() {
    return activityId;
  }

  public String getBackgroundImage() {
    return backgroundImage;
  }

  public long getId() {
    return id;
  }

  public int getPriority() {
    return priority;
  }

  public List<RecommendCircle> getRecommendCircles() {
    return recommendCircles;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTitle() {
    return title;
  }

  public void setActivityId(long activityId) {
    this.activityId = activityId;
  }

  public void setBackgroundImage(String backgroundImage) {
    this.backgroundImage = backgroundImage;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setRecommendCircles(List<RecommendCircle> recommendCircles) {
    this.recommendCircles = recommendCircles;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public static class RecommendCircle {
    private String alias;
    /**
     * contentCount and memberCount are stored ints with no lower-bound check, so a negative value
     * passes through unchanged.
     */
    private int contentCount;
    private int createType;
    /**
     * The accessor pair isHasJoin and setHasJoin names the bean property hasJoin, and false is
     * also what a field that was never set returns.
     */
    private boolean hasJoin;
    private long id;
    private int memberCount;
    private String name;
    private String topImage;

    public String getAlias() {
      return alias;
    }

    public int getContentCount() {
      return contentCount;
    }

    public int getCreateType() {
      return createType;
    }

    public long getId() {
      return id;
    }

    public int getMemberCount() {
      return memberCount;
    }

    public String getName() {
      return name;
    }

    public String getTopImage() {
      return topImage;
    }

    public boolean isHasJoin() {
      return hasJoin;
    }

    public void setAlias(String alias) {
      this.alias = alias;
    }

    public void setContentCount(int contentCount) {
      this.contentCount = contentCount;
    }

    public void setCreateType(int createType) {
      this.createType = createType;
    }

    public void setHasJoin(boolean hasJoin) {
      this.hasJoin = hasJoin;
    }

    public void setId(long id) {
      this.id = id;
    }

    public void setMemberCount(int memberCount) {
      this.memberCount = memberCount;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setTopImage(String topImage) {
      this.topImage = topImage;
    }
  }
}
