/*
 * Empty AnimationListener callbacks, so subclasses override only the ones they need.
 */
package app.imageview;

public class AnimationListenerAdapter implements AnimationListener {
    @Override
    public void onComplete() {}

    @Override
    public void onInterruptedByNewAnim() {}

    @Override
    public void onInterruptedByUser() {}
}
