/*
 * Tree item for warnings: it extends ItemType with display fields (cover, importance, location,
 * name, overview, time text, id) and one hasChild flag. The tree's next-level methods read and
 * write that flag. Int constants give item type codes and three level numbers.
 */
package data.warning;

import tree.ItemType;

public class WarningItem extends ItemType<WarningItem> {
    /**
     * These codes are static but not final, so they are not compile-time constants and cannot
     * serve as switch case labels.
     */
    public static int TYPE_PERIOD = 90;
    public static int TYPE_NO_EXPAND = 91;
    public static int TYPE_NONE_SUB = 92;
    public static int TYPE_WAIT_SUB = 93;
    public static int TYPE_REMIND = 100;
    public static int TYPE_REMIND_SUB = 101;

    public static int LEVEL_1 = 1;
    public static int LEVEL_2 = 2;
    public static int LEVEL_3 = 3;
    
    private String cover;
    private int importance;
    private int location;
    private String name;
    private String overview;
    private String timeDesc;
    private String warId;
    /**
     * Backs both the hasChild accessors and the overridden next-level accessors, so setting either
     * pair changes what the other pair reports.
     */
    private boolean hasChild;

    public boolean isHasChild() {
        return hasChild;
    }

    /**
     * Returns the same field as isHasChild, so the tree sees a next level exactly when the child
     * flag is set.
     */
    @Override
    public boolean isHasNextLevel() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    @Override
    public void setHasNextLevel(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public String getCover() {
        return cover;
    }

    public int getImportance() {
        return importance;
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public String getOverview() {
        return overview;
    }

    public String getTimeDesc() {
        return timeDesc;
    }

    public String getWarId() {
        return warId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverview(String overview) {
        this.overview = overview;
    }

    public void setTimeDesc(String timeDesc) {
        this.timeDesc = timeDesc;
    }

    public void setWarId(String warId) {
        this.warId = warId;
    }
}
