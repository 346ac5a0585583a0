package feed;

/**
 * A feed card's shared fields: its author, counts, time and type, and the tail label that
 * CardLabel shows after the author.
 */
public interface BaseUserNavigationPage {
    Long getCreateTimestamp();

    int getFeedType();

    Integer getLikeNum();

    String getTitle();

    Integer getCommentNum();

    String getAuthorAvatar();

    String getAuthorName();

    String getTailIcon();

    String getTailName();
}
