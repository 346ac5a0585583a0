/*
 * Mutable carrier for one badge change: a type used by BadgeManager as the badge position, a count
 * and a display mode. Several constants share a value, such as SLOT_ONE and SLOT_ONE_ALT, so they
 * address the same cached counter. putStringBadge passes SINGLE_TYPE as a count, not as a type.
 */
package com.brimemex.dls.marble.common.badge;

public class BadgeUpdate {
    public static final int KIND_ONE = 1;
    public static final int KIND_TWO = 2;
    public static final int KIND_THREE = 3;
    public static final int SLOT_ONE = 0x10001;
    public static final int SLOT_TWO = 0x10002;
    public static final int SLOT_THREE = 0x10003;
    public static final int SLOT_FOUR = 0x10004;
    public static final int SLOT_FIVE = 0x20001;

    public static final int SLOT_ONE_ALT = 0x10001;
    public static final int SLOT_FOUR_ALT = 0x10004;
    public static final int SLOT_FIVE_ALT = 0x20001;

    public static final int NO_TYPE = 0;
    public static final int SINGLE_TYPE = 1;
    public static final int SLOT_FIVE_BIS = 0x20001;

    public int type;
    public int count;
    public int displayMode;

    public int getCount() {
        return count;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
