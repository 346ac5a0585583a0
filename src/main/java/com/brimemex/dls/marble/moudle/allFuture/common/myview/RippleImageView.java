/*
 * Makes an image view show a ripple over its image. The setImageDrawable override wraps any
 * non-ripple drawable in a RippleDrawable built from rippleColor and rippleMask. The constructor
 * then re-wraps the image if wrapping had already happened before this class's fields were set up.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.RoundImageView;

/**
 * 水波纹View
 */
public final class RippleImageView extends RoundImageView {

    /**
     * Field initializers run only after the super constructor returns, so this value is still 0
     * during that constructor.
     */
    public int rippleColor = this.getResources().getColor(R.color.themecolor);
    public Drawable rippleMask;
    /**
     * This field has no initializer, so a true value set during the super constructor survives
     * into this constructor.
     */
    private boolean wrappedInSuper;

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleImageView);
        this.rippleColor = a.getColor(1, this.rippleColor);
        this.rippleMask = a.getDrawable(0);
        a.recycle();
        // If setImageDrawable ran inside the super constructor, the image was wrapped with color 0
        // and no mask. The content is unwrapped here and wrapped again with the styled color and
        // mask.
        if (this.wrappedInSuper && this.getDrawable() instanceof RippleDrawable) {
            RippleDrawable ripple = (RippleDrawable) this.getDrawable();
            // Layer 0 is the original content. A ripple with no layers is rebuilt with null
            // content.
            Drawable content = ripple.getNumberOfLayers() > 0 ? ripple.getDrawable(0) : null;
            setImageDrawable(new RippleDrawable(ColorStateList.valueOf(this.rippleColor), content, this.rippleMask));
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The recursive call sees a RippleDrawable and stops, so wrapping happens once. A null
        // image still gets a content-less ripple.
        if (!(this.getDrawable() instanceof RippleDrawable)) {
            RippleDrawable rippleDrawable = new RippleDrawable(ColorStateList.valueOf(this.rippleColor), this.getDrawable(), this.rippleMask);
            setImageDrawable(rippleDrawable);
            this.wrappedInSuper = true;
        }
    }
}
