/*
 * A final class with no members, so it holds no state or behaviour.
 */
package app.music.player;

public final class PlayerHelper {

}
