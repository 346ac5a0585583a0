package com.bratelor.dls.marble.baseui.view.zoomImageView;

import android.view.MotionEvent;

/**
 * 缩放图片视图的手势回调
 */
public interface ImageGestureListener {
    /** @return true 表示已处理，视图不再缩放 */
    boolean onDoubleTap(MotionEvent event);

    void onLongPress();

    /** 未放大时向下快速滑动 */
    void onSwipeDown();

    void onSingleTap(MotionEvent event);
}
