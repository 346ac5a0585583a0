/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.music.player;

public final class PlaceholderW {

}
