/*
 * Abstract base that adds no members to PlaybackController, so subclasses implement every method.
 */
package app.player;

public abstract  class  BasePlaybackController implements PlaybackController {
}
