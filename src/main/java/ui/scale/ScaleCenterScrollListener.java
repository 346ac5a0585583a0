/*
 * Scales each RecyclerView child horizontally by how far its center is from half the screen's
 * short side, and raises its elevation as it grows. When scrolling stops, any child centered
 * within 5 px is reported through onItemCentered, and the start of a drag is reported through
 * onDragStarted; subclasses supply both callbacks.
 */
package ui.scale;

import app.util.BarUtils;
import app.util.ResUtils;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

/**
 * RecyclerView滚动监听器，按子项中心到中心位置的距离缩放子项并设置高度
 */
public abstract class ScaleCenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 屏幕短边值的一半，作为中心位置
     */
    public final int centerX =  BarUtils.getScreenShortSide() / 2;

    /**
     * 最小缩放比例
     */
    public final static float MIN_SCALE = 0.9f;
    /**
     * 最大缩放比例
     */
    public final static float MAX_SCALE = 1.35f;

    /**
     * 限制缩放范围并应用到子项
     */
    public final void applyScale(View child, float scale) {
        // Clamps into 0.9 to 1.35, so 1.6 becomes 1.35 and 0.5 becomes 0.9.
        scale = Math.min(Math.max(scale, MIN_SCALE), MAX_SCALE);
        child.setScaleX(scale);
        if (scale >= 1.0f) {
            //不小于1时Y轴同样缩放
            child.setScaleY(scale);
        } else {
            //小于1时Y轴保持原大小
            child.setScaleY(1.0f);
        }
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) { //0 无滚动状态
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                int childCenterX = child.getLeft() + child.getMeasuredWidth() / 2;
                // Uses the same center formula as onScrolled, so the reported card is the one
                // drawn at full scale.
                if (Math.abs(childCenterX - centerX) < 5) { //在中央时
                    onItemCentered(recyclerView.getChildAdapterPosition(child)); //卡片居中后的回调
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) { //1 拖拽
            onDragStarted();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //逐个遍历子项，同时调整所有子项的缩放尺寸和高度
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            
            int childCenterX = child.getLeft() + child.getMeasuredWidth() / 2;
            int childDistanceFromCenter = Math.abs(childCenterX - centerX);
            // With centerX 540, a child centered at 540 gets 1.35; one centered at 270 gets 1.35 −
            // 0.5 = 0.85, which applyScale raises to 0.9.
            float scale = MAX_SCALE - childDistanceFromCenter / ((float)centerX * 1.0f);
            applyScale(child, scale);
            // Uses the unclamped scale, since applyScale cannot change this local: 0.85 gives 1.6
            // dp of elevation and 1.35 gives 2.1 dp.
            float elevationScale = scale + 0.75f;
            ViewCompat.setElevation(child, ResUtils.dpToPx(elevationScale));
        }
    }

    /**
     * 卡片居中后被调用
     *
     * @param position 位置
     */
    public abstract void onItemCentered(int position);

    /**
     * 开始拖动时调用
     */
    public abstract void onDragStarted();

}
