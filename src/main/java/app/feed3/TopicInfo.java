/*
 * Mutable bean for one topic: ID, name, avatar and cover strings, content and view counts, a
 * position in a topic collection, a follow flag and the orManMade string. It declares no
 * constructor, so a new instance starts with null strings, zero counts and false until the setters
 * fill it, and no setter checks its value.
 */
package app.feed3;

public class TopicInfo {
    private String id;
    private String avatar;
    private String name;
    private String orManMade;
    private int contentCount;
    private int topicCollectionPos;
    private String cover;
    private int viewNum;
    private boolean hasFollow;

    public String getAvatar() {
        return avatar;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOrManMade() {
        return orManMade;
    }

    public int getTopicCollectionPos() {
        return topicCollectionPos;
    }

    public int getViewNum() {
        return viewNum;
    }

    /**
     * The is-prefix getter follows the JavaBeans boolean convention, so bean tools see the
     * property as hasFollow.
     */
    public boolean isHasFollow() {
        return hasFollow;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContentCount(int contentCount) {
        this.contentCount = contentCount;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasFollow(boolean hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrManMade(String orManMade) {
        this.orManMade = orManMade;
    }

    public void setTopicCollectionPos(int topicCollectionPos) {
        this.topicCollectionPos = topicCollectionPos;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }
}
