/*
 * Exposes a static init entry point whose body performs no work.
 */
package notification;

public final class NotificationInit {

    public static void init () {
    }

}
