package videoevent

/**
 * Events of the video detail screen sent through VideoEventBus.
 */
sealed class VideoEvent {
    /** A named request to the screen's parts, e.g. "makeShow" to show the comment input. */
    class Action(val name: String) : VideoEvent()
}
