/*
 * Forces a square layout. The width the parent allows is used as the side for both dimensions
 * before the RelativeLayout measures its children, so the height spec given by the parent is
 * ignored.
 */
package com.bratelor.dls.marble.baseui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取measureSpec
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
        // 分别获取使用者赋值的宽度与高度
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        // 设置视图的长度与宽度
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                childWidthSize, MeasureSpec.EXACTLY);
        // The height spec is replaced by the width spec. For example, with an exact width of 300
        // and a height of 500, the parent and its children are measured as 300 by 300.
        heightMeasureSpec = widthMeasureSpec;
        // 将设定的width and height 赋给父类
        super.onMeasure(widthMeasureSpec,
                heightMeasureSpec);
    }
}
