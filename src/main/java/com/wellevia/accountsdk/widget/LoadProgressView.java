/*
 * An ImageView that spins about its own centre as a busy indicator whenever it is visible. It
 * starts when attached to a window and stops when it or an ancestor is hidden, through
 * setVisibility or onVisibilityChanged.
 */
package com.wellevia.accountsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

/**
 * <pre>
 *
 *      描    述：显示加载进度控件
 *      主要功能：通过控制ImageView'的旋转，实现加载进度的显示
 *
 * </pre>
 */
public class LoadProgressView extends ImageView {

    private RotateAnimation animation ;

    public LoadProgressView(Context context) {
        super(context);
    }

    public LoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    private void setVisibleState(int visibility) {
        if(visibility == View.INVISIBLE || visibility == View.GONE){
            stopRotation();
        }else{
            startRotation();
        }
    }

    /**
     * Any running animation is cleared first, so repeated calls restart the spin from 0 degrees.
     * It starts only if this view itself is VISIBLE, so an ancestor becoming visible does nothing
     * while this view stays hidden.
     */
    public void startRotation(){
        this.stopRotation();
        if(getVisibility() != View.VISIBLE){
            return;
        }

        // Built once and reused: one full turn every 1500 ms at constant speed, repeating forever.
        if(animation == null){
            animation = new RotateAnimation(0,360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
                    ,RotateAnimation.RELATIVE_TO_SELF,0.5f);

            animation.setDuration(1500);
            animation.setRepeatCount(RotateAnimation.INFINITE);
            animation.setRepeatMode(RotateAnimation.RESTART);
            animation.setInterpolator(new LinearInterpolator());
        }

        startAnimation(animation);
    }

    public void stopRotation(){
        this.clearAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRotation();
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        setVisibleState(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        setVisibleState(visibility);
    }
}
