package model

/**
 * Timeline of the philosophy channel page.
 */
class PhilosophyTimeline
