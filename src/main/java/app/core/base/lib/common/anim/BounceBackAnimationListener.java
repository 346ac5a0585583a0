package app.core.base.lib.common.anim;

import android.view.View;
import android.view.animation.Animation;

import com.brimemex.dls.marble.common.view.BounceBackViewPager;

/**
 * Hides the pager's background view once its bounce-back animation has ended.
 */
public class BounceBackAnimationListener implements Animation.AnimationListener {
    public final BounceBackViewPager pager;

    public BounceBackAnimationListener(BounceBackViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (pager.backgroundView != null) {
            pager.backgroundView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
