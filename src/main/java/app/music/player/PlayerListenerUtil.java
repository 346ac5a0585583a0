/*
 * isListenerRegistered always returns false and unregisterListener has no effect, whatever
 * listener is passed.
 */
package app.music.player;

public final class PlayerListenerUtil {

    public static boolean isListenerRegistered(PlayerListener listener) {
        return false;
    }

    public static void unregisterListener(PlayerListener listener) {

    }

}
