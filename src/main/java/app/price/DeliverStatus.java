/*
 * Integer delivery status codes, numbered 1 to 4 from waiting through delivering and delivered to
 * completed.
 */
package app.price;

public final class DeliverStatus {
    public static final int DELIVER_STATUS_COMPLETED = 4;
    public static final int DELIVER_STATUS_DELIVERED = 3;
    public static final int DELIVER_STATUS_DELIVERING = 2;
    public static final int DELIVER_STATUS_WAITING = 1;
}
