/*
 * Empty placeholder view: it paints nothing, and its measuring takes all the space the parent
 * allows, even under wrap_content.
 */
package com.bratelor.dls.marble.baseui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * description :  占位控件
 * 此控件不会绘制
 */
public class MatchParentSpace extends View {
    public MatchParentSpace(Context context) {
        super(context);
    }

    public MatchParentSpace(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchParentSpace(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MatchParentSpace(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * super.draw is not called, so nothing is painted, including the background.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for both EXACTLY and AT_MOST, so under wrap_content
        // the view still fills the offered space; only UNSPECIFIED falls back to the suggested
        // minimum.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
