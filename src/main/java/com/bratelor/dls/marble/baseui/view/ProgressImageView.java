/*
 * Pairs a zoomable image view with a circular progress indicator, both inflated from a layout into
 * this RelativeLayout. loadImage starts a load into the image view and hides the indicator when it
 * succeeds. reload repeats the load for the URL stored by setImgeUrlOnly, since loadImage does not
 * store the URL itself.
 */
package com.bratelor.dls.marble.baseui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bratelor.dls.marble.baseui.R;
import com.brimemex.dls.marble.common.view.photoView.PhotoView;

import image3.ImageLoader;

import listener.ImageLoadListener2;

/**
 * Description 大图加载控件，带加载进度条
 */
public class ProgressImageView extends RelativeLayout {
    public PhotoView photoView;
    public CircleProgressView progressView;
    public String imageUrl;

    public ProgressImageView(Context context) {
        this(context,null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs ,0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public static CircleProgressView getProgressView(ProgressImageView view) {
        return view.progressView;
    }

    public final void initView() {
        // Attaching to this view makes the layout's children direct children, so findViewById
        // finds them here.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_progressimageview,this,true);
        photoView = (PhotoView) findViewById(R.id.img_bigImage);
        progressView = (CircleProgressView) findViewById(R.id.progressbar);
        // The indicator starts at a fixed value of 50.
        progressView.setProgress(50);
    }

    public void reload() {
        loadImage(imageUrl);
    }

    public void loadImage(String url) {
        // Empty or null URLs are ignored, leaving the current image and indicator as they are.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ImageLoader.newRequest(getContext())
                .load(url)
                .into(photoView)
                .listener(new ImageLoadListener2() {
                    @Override
                    public void onLoadSuccess(Drawable result) {
                        // INVISIBLE hides the indicator but keeps its layout space.
                        getProgressView(ProgressImageView.this).setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onLoadFail(Drawable ex) {

                    }

                    @Override
                    public void onProgress(int progress) {

                    }
                })
                .start();
    }

    public void setImgeUrlOnly(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
