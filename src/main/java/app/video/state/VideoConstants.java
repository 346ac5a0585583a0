/*
 * Declares no members: a final, empty class in this package.
 */
package app.video.state;

public final class VideoConstants {

}
