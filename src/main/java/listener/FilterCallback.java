package listener;

/** Asked by a filter panel whether a group has a screen of more options, and told when its title is tapped. */
public interface FilterCallback {
    boolean isGroupExpandable(String groupKey);

    void onGroupTitleClick(String groupKey);
}
