package com.brimemex.dls.marble.ahcommon.uCrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.binding.UcropViewBinding;

/**
 * The crop image view with the overlay on top of it. The image's crop ratio sizes the overlay's
 * frame, and the frame is the image's crop rect.
 */
public class UCropView extends FrameLayout {

    private final GestureCropImageView cropImageView;
    private final OverlayView overlayView;

    public UCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        UcropViewBinding binding = UcropViewBinding.inflate(LayoutInflater.from(context), this);
        cropImageView = binding.imageViewCrop;
        overlayView = binding.viewOverlay;
        overlayView.cropImageView = cropImageView;
        cropImageView.cropBoundsChangeListener = overlayView::setTargetAspectRatio;
    }

    public GestureCropImageView getCropImageView() {
        return cropImageView;
    }

    public OverlayView getOverlayView() {
        return overlayView;
    }
}
