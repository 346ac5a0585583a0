/*
 * Overlays a progress bar and a percentage label on an image inside one relative layout. The
 * constructor reads an optional drawable attribute, inflates the child layout and binds the three
 * views. Setters then drive the bar, the label and their visibility, separately or together. Each
 * setter checks its view for null first, so a layout without a bar or label does not make it fail.
 */
package com.brimemex.dls.marble.other.viewgroup;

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

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.R.styleable;

import app.util.ResUtils;

public class VerticalProgressImageView extends RelativeLayout {
    public Drawable drawable;
    public ImageView imageView;
    public ProgressBar progressBar;
    public TextView progressText;//带%的进度信息

    public VerticalProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs,
                styleable.VerticalProgressImageView);
        // Only attributes set in XML are visited. Index 0 of the styleable is the image drawable;
        // when it is absent, the image from the inflated layout stays.
        int n = array.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = array.getIndex(i);
            switch (attr) {
                case 0:
                    drawable = array.getDrawable(attr);
                    break;
            }
        }
        array.recycle();

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.layout_pic_progress,this,true);
        imageView = view.findViewById(R.id.img_pic);
        progressBar = view.findViewById(R.id.progressBar);
        progressText = view.findViewById(R.id.tv_progress);

        if (drawable != null){
            imageView.setImageDrawable(drawable);
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setProgress(float progress) {
        // Converts a 0 to 1 fraction to a whole percent by truncation, e.g. 0.456f becomes 45. A
        // fraction outside 0 to 1 makes the int overload throw.
        setProgress((int) (progress * 100.0F));
    }

    public void setProgress(int progress) {
        if (progress < 0 || progress > 100) {
            throw new RuntimeException("progress is error");
        }
        if (progressBar != null) {
            // The bar is set to the remainder rather than the progress, e.g. progress 30 sets the
            // bar to 70.
            progressBar.setProgress(100 - progress);
        }
        if (progressText != null) {
            // The label is built from a format string resource filled with the int percent.
            progressText.setText(String.format(ResUtils.getString(R.string.progress_img_percent), progress));
        }
    }
    /**
     * Moves only the bar, with the same range check and inversion, and leaves the label to
     * setProgressText.
     */
    public void setProgressBarProgress(int progress) {
        if (progress < 0 || progress > 100) {
            throw new RuntimeException("progress is error");
        }
        if (progressBar != null) {
            progressBar.setProgress(100 - progress);
        }
    }

    //设置百分比文本信息
    public void setProgressText(String progress){
        if (progressText != null) {
            progressText.setText(progress);
        }
    }
    public void setProgressTextVisible(boolean visible){
        if (progressText != null) {
            progressText.setVisibility(visible ?VISIBLE:GONE);
        }
    }

    public void setProgressBarVisible(boolean visible){
        if (progressBar != null) {
            progressBar.setVisibility(visible ?VISIBLE:GONE);
        }
    }

    public void setProgressVisible(boolean visible){
        setProgressTextVisible(visible);
        setProgressBarVisible(visible);
    }

}
