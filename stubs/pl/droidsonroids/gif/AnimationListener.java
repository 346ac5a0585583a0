/*
 * Stand-in for android-gif-drawable's AnimationListener (the served library decodes GIFs in a native library
 * that only Android devices carry). Only what the app calls.
 */
package pl.droidsonroids.gif;

public interface AnimationListener {
    /** Called when a loop of the animation has ended. */
    void onAnimationCompleted(int loopNumber);
}
