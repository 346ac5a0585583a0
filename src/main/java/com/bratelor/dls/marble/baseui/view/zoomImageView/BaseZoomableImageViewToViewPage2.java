package com.bratelor.dls.marble.baseui.view.zoomImageView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 放在ViewPager2中的缩放图片：拖动放大的图时锁定ViewPager2的翻页
 */
public class BaseZoomableImageViewToViewPage2 extends BaseZoomableImageView {
    /** 所在的ViewPager2（代替父类的ViewPager） */
    public ViewPager2 timeMapModel;

    public BaseZoomableImageViewToViewPage2(Context context) {
        super(context);
    }

    public BaseZoomableImageViewToViewPage2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
