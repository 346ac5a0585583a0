package activity;

/**
 * Events posted on the default EventBus when the app comes to the foreground or goes to the
 * background.
 */
public class AppEvents {

    /** The first started activity of the app has started. */
    public static class AppearEvent {
    }

    /** The last started activity of the app has stopped. */
    public static class BackgroundEvent {
    }
}
