/*
 * Groups of integer codes for certification status, goods type, payment method and tab; the tab
 * codes run from 0, the other groups from 1 to 3.
 */
package app.price;

public final class ExchangeConstants {
    /**
     * Codes overlap across groups, for example 2 is both CERTIFICATION_STATUS_UNLOCKED and
     * PAY_BY_STAR, so a value has meaning only within its own group.
     */
    public static final int CERTIFICATION_STATUS_EXCHANGED = 3;
    public static final int CERTIFICATION_STATUS_LOCKED = 1;
    public static final int CERTIFICATION_STATUS_UNLOCKED = 2;
    public static final int GOODS_TYPE_CERTIFICATION = 3;
    public static final int GOODS_TYPE_PHYSICAL = 2;
    public static final int GOODS_TYPE_VIRTUAL = 1;
    public static final int PAY_BY_RMB = 1;
    public static final int PAY_BY_RMB_AND_STAR = 3;
    public static final int PAY_BY_STAR = 2;
    public static final int TAB_CERTIFICATION = 2;
    public static final int TAB_NORMAL = 1;
    public static final int TAB_VIRTUAL = 0;
}
