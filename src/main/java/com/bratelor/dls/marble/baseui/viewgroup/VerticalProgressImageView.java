/*
 * Overlays a progress bar and a percentage text on an image, all taken from an inflated layout.
 * The progress setters take 0 to 100 (or 0.0 to 1.0) and reject anything else with a
 * RuntimeException. They drive the bar inverted, so the bar's value shrinks as progress grows.
 */
package com.bratelor.dls.marble.baseui.viewgroup;

import app.util.ResUtils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.R;

/**
 * 基于ProgressBar(VERTICAL)，把进度显示与图片相结合的控件
 * <p>
 * 1.可设置图片
 * 2.可展示进度条
 * 3.可展示进度文本
 */

public class VerticalProgressImageView extends RelativeLayout {
    public ImageView imageView;
    public TextView progressText;
    public ProgressBar progressBar;
    public Drawable placeholderDrawable;

    public VerticalProgressImageView(Context context) {
        // Unlike the two-argument constructor this one inflates nothing, so the child fields stay
        // null, the setters do nothing and getImageView() returns null.
        super(context);
    }

    public VerticalProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.readAttributes(context, attrs);
        this.initView(context);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerticalProgressImageView);
        int indexCount = array.getIndexCount();

        for (int i = 0; i < indexCount; ++i) {
            int index = array.getIndex(i);
            // Only a VPI_src set in XML is read; initView() uses it as the initial image.
            if (index == com.bratelor.dls.marble.baseui.R.styleable.VerticalProgressImageView_VPI_src) {
                this.placeholderDrawable = array.getDrawable(R.styleable.VerticalProgressImageView_VPI_src);
            }
        }

        array.recycle();
    }

    public final void initView(Context context) {
        View containerView = LayoutInflater.from(context).inflate(R.layout.layout_pic_progress, this, true);
        this.imageView = (ImageView) containerView.findViewById(R.id.img_pic);
        this.progressBar = (ProgressBar) containerView.findViewById(R.id.progressBar);
        this.progressText = (TextView) containerView.findViewById(R.id.tv_progress);
        if (this.placeholderDrawable != null) {
            this.imageView.setImageDrawable(this.placeholderDrawable);
        }

    }

    public ImageView getImageView() {
        return this.imageView;
    }

    public void setProgress(float progress) {
        // Fractions are scaled and truncated: 0.456 becomes 45, while 1.5 becomes 150 and is
        // rejected by the int overload.
        this.setProgress((int) (progress * 100.0F));
    }

    public void setProgress(int progress) {
        if (progress >= 0 && progress <= 100) {
            if (this.progressBar != null) {
                // The bar receives the complement, so 30 percent sets it to 70.
                this.progressBar.setProgress(100 - progress);
            }

            if (this.progressText != null) {
                // The string resource is a format string that receives progress as an int
                // argument.
                this.progressText.setText(String.format(ResUtils.getString(R.string.progress_img_percent), progress));
            }

        } else {
            // Out-of-range input such as -1 or 101 throws before any view changes.
            throw new RuntimeException("progress is error");
        }
    }

    /**
     * Same range check and inverted bar as setProgress(int), but the text is left as it is.
     */
    public void setProgressBarProgress(int progress) {
        if (progress >= 0 && progress <= 100) {
            if (this.progressBar != null) {
                this.progressBar.setProgress(100 - progress);
            }

        } else {
            throw new RuntimeException("progress is error");
        }
    }

    public void setProgressBarVisible(boolean visible) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(visible ? VISIBLE : GONE);
        }

    }

    public void setProgressText(String text) {
        if (this.progressText != null) {
            this.progressText.setText(text);
        }

    }

    public void setProgressTextVisible(boolean visible) {
        if (this.progressText != null) {
            this.progressText.setVisibility(visible ? VISIBLE : GONE);
        }

    }

    /**
     * Shows or hides the bar and the text together; each is skipped if its view is null.
     */
    public void setProgressVisible(boolean visible) {
        this.setProgressTextVisible(visible);
        this.setProgressBarVisible(visible);
    }
}
