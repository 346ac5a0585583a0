package pillarevent

/**
 * Posted on the EventBus when the time-space pillar is closed, so every open pillar screen
 * finishes.
 */
class PillarCloseEvent
