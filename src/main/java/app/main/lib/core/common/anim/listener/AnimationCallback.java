package app.main.lib.core.common.anim.listener;

/**
 * Told when an animation starts and when it has ended.
 */
public interface AnimationCallback {

    void onAnimationStart();

    void onAnimationEnd();
}
