/*
 * Callbacks for an animation finishing, or interrupted by a new animation or by the user.
 */
package app.imageview;

public interface AnimationListener {
    void onComplete();

    void onInterruptedByNewAnim();

    void onInterruptedByUser();
}
