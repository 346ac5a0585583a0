/*
 * Wraps an ImageView inside a SimpleOutlineLayout so the image can be shown with rounded corners,
 * either one radius for all four corners or separate ones. The constructor reads styled attributes
 * and configures the inner imageView from them. initPaint then adds imageView as a child and
 * passes the corner radii to the superclass setters. Most image, background and foreground setters
 * and getters are forwarded to imageView rather than applied to this container. Background and
 * foreground setters called before imageView exists are re-posted through the final apply methods.
 * setElevation posts updateOutlineProvider, which installs a RoundOutlineProvider only when the
 * elevation is above zero.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.view.simpleOutline.SimpleOutlineLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class RoundImageView2 extends SimpleOutlineLayout {
    /**
     * Lookup for the integer scale type attribute: the constructor uses the value read directly as
     * the array position, so 6 selects CENTER_CROP and 0 selects MATRIX.
     */
    public static final ImageView.ScaleType[] scaleTypes = {
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
    };
    /**
     * Corner radii in pixels as read from attributes at construction; hasAnyRadius,
     * hasUniformRadius and initPaint use these, while the static outline getters read the
     * superclass radius fields instead.
     */
    public int topLeftRadius2;
    public int topRightRadius2;
    public int bottomLeftRadius2;
    public int bottomRightRadius2;
    /**
     * Child that actually draws the image; it is null while the superclass constructor runs, which
     * is why each forwarding method checks it first.
     */
    public ImageView imageView;

    public RoundImageView2(Context context) {
        this(context, null);
    }

    public RoundImageView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by raw index into the RoundImageView2 styleable, so reordering that
        // styleable changes which value each index returns.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView2);
        // Index 10 is the shared radius and also the default for each corner below; for example,
        // radius 8 with only index 13 set to 4 gives corners 4, 8, 8 and 8, which are not uniform.
        radius = typedArray.getDimensionPixelSize(10, 0);
        topLeftRadius2 = typedArray.getDimensionPixelSize(13, (int) radius);
        topRightRadius2 = typedArray.getDimensionPixelSize(14, (int) radius);
        bottomLeftRadius2 = typedArray.getDimensionPixelSize(11, (int) radius);
        bottomRightRadius2 = typedArray.getDimensionPixelSize(12, (int) radius);
        // Created here, after super(), so any overridden setter reached during the superclass
        // constructor saw a null imageView.
        imageView = new ImageView(context);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Drawable drawable = typedArray.getDrawable(0);
        if (drawable != null)
            imageView.setImageDrawable(drawable);
        imageView.setBaselineAlignBottom(typedArray.getBoolean(6, false));
        imageView.setBaseline(typedArray.getDimensionPixelSize(8, -1));
        imageView.setAdjustViewBounds(typedArray.getBoolean(2, false));
        // Integer.MAX_VALUE leaves width and height unbounded when no maximum is given.
        imageView.setMaxWidth(typedArray.getDimensionPixelSize(3, Integer.MAX_VALUE));
        imageView.setMaxHeight(typedArray.getDimensionPixelSize(4, Integer.MAX_VALUE));
        // -1 when the attribute is absent, which leaves the ImageView's own default scale type in
        // place.
        int index = typedArray.getInt(1, -1);
        if (index >= 0) {
            imageView.setScaleType(scaleTypes[index]);
        }

        // A tint list on its own also sets SRC_ATOP on Q and newer; the check for index 9 comes
        // after it, so an explicit blend mode overrides that default.
        if (typedArray.hasValue(5)) {
            imageView.setImageTintList(typedArray.getColorStateList(5));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageView.setImageTintBlendMode(BlendMode.SRC_ATOP);
            }
        }
        // An unrecognised mode value keeps the current blend mode, for example the SRC_ATOP set
        // just above when a tint was given.
        if (typedArray.hasValue(9)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageView.setImageTintBlendMode(toBlendMode(typedArray.getInt(
                        9, -1), imageView.getImageTintBlendMode()));
            }
        }
        imageView.setCropToPadding(typedArray.getBoolean(7, false));
        typedArray.recycle();
        // Runs after imageView is fully configured and the array recycled; because it adds
        // imageView as a child, it may run only once per instance, since a View that already has a
        // parent cannot be added again.
        initPaint();
    }

    /**
     * Maps the integer mode attribute to a BlendMode: 3, 5, 9, 14, 15 and 16 each select one mode
     * (14 gives MODULATE, for example). Any other value, including -1 for an absent attribute,
     * returns defaultMode.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static BlendMode toBlendMode(int mode, BlendMode defaultMode) {
        switch (mode) {
            case 3:
                return BlendMode.SRC_OVER;
            case 5:
                return BlendMode.SRC_IN;
            case 9:
                return BlendMode.SRC_ATOP;
            case 14:
                return BlendMode.MODULATE;
            case 15:
                return BlendMode.SCREEN;
            case 16:
                return BlendMode.PLUS;
            default:
                return defaultMode;

        }
    }

    /**
     * Static accessors used by RoundOutlineProvider; they read the superclass radius fields, which
     * initPaint fills through its setters, not the fields ending in 2.
     */
    public static float getOutlineRadius(RoundImageView2 owner) {
        return owner.radius;
    }

    /**
     * X and Y return the same radius, so each corner of the outline path is a circular arc rather
     * than an elliptical one.
     */
    public static float getTopLeftCornerX(RoundImageView2 owner) {
        return owner.topLeftRadius;
    }

    public static float getTopLeftCornerY(RoundImageView2 owner) {
        return owner.topLeftRadius;
    }

    public static float getTopRightCornerX(RoundImageView2 owner) {
        return owner.topRightRadius;
    }

    public static float getTopRightCornerY(RoundImageView2 owner) {
        return owner.topRightRadius;
    }

    public static float getBottomRightCornerX(RoundImageView2 owner) {
        return owner.bottomRightRadius;
    }

    public static float getBottomRightCornerY(RoundImageView2 owner) {
        return owner.bottomRightRadius;
    }

    public static float getBottomLeftCornerX(RoundImageView2 owner) {
        return owner.bottomLeftRadius;
    }

    public static float getBottomLeftCornerY(RoundImageView2 owner) {
        return owner.bottomLeftRadius;
    }

    /**
     * True if at least one corner radius read at construction is above zero.
     */
    public boolean hasAnyRadius() {
        return bottomLeftRadius2 > 0 || bottomRightRadius2 > 0 || topLeftRadius2 > 0 || topRightRadius2 > 0;
    }

    /**
     * True when all four corners match, including the all-zero case; initPaint and
     * RoundOutlineProvider use it to choose between a single radius and per-corner values.
     */
    public boolean hasUniformRadius() {
        return bottomLeftRadius2 == bottomRightRadius2 && bottomRightRadius2 == topLeftRadius2 && topLeftRadius2 == topRightRadius2;
    }

    /**
     * Final wrappers that serve as targets of the deferred posts below; by the time a posted call
     * runs imageView exists, so the call goes through the overridden setter and reaches imageView.
     */
    public final void applyBackground(Drawable args) {
        setBackground(args);
    }

    public final void applyBackgroundColor(int args) {
        setBackgroundColor(args);
    }

    public final void applyBackgroundResource(int args) {
        setBackgroundResource(args);
    }

    public final void applyBackgroundTintBlendMode(BlendMode args) {
        setBackgroundTintBlendMode(args);
    }

    public final void applyBackgroundTintList(ColorStateList args) {
        setBackgroundTintList(args);
    }

    public final void applyBackgroundTintMode(PorterDuff.Mode args) {
        setBackgroundTintMode(args);
    }

    public final void applyForeground(Drawable args) {
        setForeground(args);
    }

    public final void applyForegroundGravity(int args) {
        setForegroundGravity(args);
    }

    public final void applyForegroundTintBlendMode(BlendMode args) {
        setForegroundTintBlendMode(args);
    }

    public final void applyForegroundTintList(ColorStateList args) {
        setForegroundTintList(args);
    }

    public final void applyForegroundTintMode(PorterDuff.Mode args) {
        setForegroundTintMode(args);
    }

    /**
     * Forwards drawable state to the image only; nothing happens if imageView is null.
     */
    public void setImageState(int[] state, boolean merge) {
        if (imageView != null) {
            imageView.setImageState(state, merge);
            invalidate();
        }
    }

    public final void initPaint() {
        addView(imageView);
        // Equal radii use the single-radius setter, with topLeftRadius2 as the shared value;
        // otherwise each corner is set on its own.
        if (hasUniformRadius()) {
            setRadius(topLeftRadius2);
        } else {
            setTopLeftRadius(topLeftRadius2);
            setTopRightRadius(topRightRadius2);
            setBottomRightRadius(bottomRightRadius2);
            setBottomLeftRadius(bottomLeftRadius2);
        }
    }

    /**
     * An elevation above zero gets an outline shaped to the corners, so the shadow follows them;
     * at zero or below, the outline falls back to the background's.
     */
    public final void updateOutlineProvider(float elevation) {
        if (elevation > 0.0f) {
            setOutlineProvider(new RoundOutlineProvider(this));
        } else {
            setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        }
    }

    /**
     * The getters below return the ImageView's value, or a fixed fallback (false, null, 0, or 0xff
     * for alpha) while imageView is still null.
     */
    public boolean getAdjustViewBounds() {
        return imageView != null && imageView.getAdjustViewBounds();
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public BlendMode getBackgroundTintBlendMode() {
        return imageView != null ? imageView.getBackgroundTintBlendMode() : null;
    }

    @Override
    public ColorStateList getBackgroundTintList() {
        return imageView != null ? imageView.getBackgroundTintList() : null;
    }

    @Override
    public PorterDuff.Mode getBackgroundTintMode() {
        return imageView != null ? imageView.getBackgroundTintMode() : null;
    }

    @Override
    public int getBaseline() {
        return imageView != null ? imageView.getBaseline() : 0;
    }

    public boolean getBaselineAlignBottom() {
        return imageView != null && imageView.getBaselineAlignBottom();
    }

    public ColorFilter getColorFilter() {
        return imageView != null ? imageView.getColorFilter() : null;
    }

    public boolean getCropToPadding() {
        return imageView != null && imageView.getCropToPadding();
    }

    public Drawable getDrawable() {
        return imageView != null ? imageView.getDrawable() : null;
    }

    /**
     * Below API level M the container's own foreground is returned instead of the ImageView's.
     */
    @Override
    public Drawable getForeground() {
        if (imageView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return imageView.getForeground();
            }
            return super.getForeground();
        }
        return null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public int getForegroundGravity() {
        return imageView != null ? imageView.getForegroundGravity() : 0;
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public BlendMode getForegroundTintBlendMode() {
        return imageView != null ? imageView.getForegroundTintBlendMode() : null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public ColorStateList getForegroundTintList() {
        return imageView != null ? imageView.getForegroundTintList() : null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public PorterDuff.Mode getForegroundTintMode() {
        return imageView != null ? imageView.getForegroundTintMode() : null;
    }

    public int getImageAlpha() {
        return imageView != null ? imageView.getImageAlpha() : 0xff;
    }

    public Drawable getImageBackground() {
        return imageView != null ? imageView.getBackground() : null;
    }

    public Matrix getImageMatrix() {
        return imageView != null ? imageView.getImageMatrix() : null;
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public BlendMode getImageTintBlendMode() {
        return imageView != null ? imageView.getImageTintBlendMode() : null;
    }

    public ColorStateList getImageTintList() {
        return imageView != null ? imageView.getImageTintList() : null;
    }

    public PorterDuff.Mode getImageTintMode() {
        return imageView != null ? imageView.getImageTintMode() : null;
    }

    public int getMaxHeight() {
        return imageView != null ? imageView.getMaxHeight() : 0;
    }

    public int getMaxWidth() {
        return imageView != null ? imageView.getMaxWidth() : 0;
    }

    public ImageView.ScaleType getScaleType() {
        return imageView != null ? imageView.getScaleType() : null;
    }

    /**
     * The image property setters apply to imageView and redraw this container. Unlike the
     * background and foreground setters, a call made before imageView exists is ignored rather
     * than posted.
     */
    public void setAdjustViewBounds(boolean args) {
        if (imageView != null) {
            imageView.setAdjustViewBounds(args);
            invalidate();
        }
    }

    /**
     * The background is applied to imageView, not to this container; getImageBackground reads it
     * back from there.
     */
    @Override
    public void setBackground(Drawable args) {
        if (imageView != null) {
            imageView.setBackground(args);
            invalidate();
        } else {
            // the image view does not exist yet while the super constructor runs
            post(() -> applyBackground(args));
        }
    }

    /**
     * Same deferral as setBackground: with no imageView yet, the colour is posted and replayed
     * through applyBackgroundColor.
     */
    @Override
    public void setBackgroundColor(int args) {
        if (imageView != null) {
            imageView.setBackgroundColor(args);
            invalidate();
        } else {
            post(() -> applyBackgroundColor(args));
        }
    }

    @Override
    public void setBackgroundResource(int args) {
        if (imageView != null) {
            imageView.setBackgroundResource(args);
            invalidate();
        } else {
            post(() -> applyBackgroundResource(args));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void setBackgroundTintBlendMode(@Nullable BlendMode args) {
        if (imageView != null) {
            imageView.setBackgroundTintBlendMode(args);
        } else {
            post(() -> applyBackgroundTintBlendMode(args));
        }
    }

    @Override
    public void setBackgroundTintList(@Nullable ColorStateList args) {
        if (imageView != null) {
            imageView.setBackgroundTintList(args);
        } else {
            post(() -> applyBackgroundTintList(args));
        }
    }

    @Override
    public void setBackgroundTintMode(@Nullable PorterDuff.Mode args) {
        if (imageView != null) {
            imageView.setBackgroundTintMode(args);
        } else {
            post(() -> applyBackgroundTintMode(args));
        }
    }

    public void setBaseline(int args) {
        if (imageView != null) {
            imageView.setBaseline(args);
            invalidate();
        }
    }

    public void setBaselineAlignBottom(boolean args) {
        if (imageView != null) {
            imageView.setBaselineAlignBottom(args);
            invalidate();
        }
    }

    public void setColorFilter(ColorFilter args) {
        if (imageView != null) {
            imageView.setColorFilter(args);
            invalidate();
        }
    }

    public void setCropToPadding(boolean args) {
        if (imageView != null) {
            imageView.setCropToPadding(args);
            invalidate();
        }
    }

    /**
     * The elevation is stored on the container immediately; only the outline provider choice is
     * deferred.
     */
    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // The elevation value is captured now, so each setElevation posts its own swap and the
        // last one to run decides the provider.
        post(() -> updateOutlineProvider(elevation));
    }

    /**
     * The foreground is also applied to imageView; before it exists, the drawable is posted and
     * replayed through applyForeground.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setForeground(Drawable args) {
        if (imageView != null) {
            imageView.setForeground(args);
            invalidate();
        } else {
            post(() -> applyForeground(args));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setForegroundGravity(int args) {
        if (imageView != null) {
            imageView.setForegroundGravity(args);
            invalidate();
        } else {
            post(() -> applyForegroundGravity(args));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void setForegroundTintBlendMode(@Nullable BlendMode args) {
        if (imageView != null) {
            imageView.setForegroundTintBlendMode(args);
        } else {
            post(() -> applyForegroundTintBlendMode(args));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setForegroundTintList(@Nullable ColorStateList args) {
        if (imageView != null) {
            imageView.setForegroundTintList(args);
        } else {
            post(() -> applyForegroundTintList(args));
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setForegroundTintMode(@Nullable PorterDuff.Mode args) {
        if (imageView != null) {
            imageView.setForegroundTintMode(args);
        } else {
            post(() -> applyForegroundTintMode(args));
        }
    }

    public void setImageAlpha(int args) {
        if (imageView != null) {
            imageView.setImageAlpha(args);
            invalidate();
        }
    }

    public void setImageBitmap(Bitmap args) {
        if (imageView != null) {
            imageView.setImageBitmap(args);
            invalidate();
        }
    }

    public void setImageDrawable(@Nullable Drawable args) {
        if (imageView != null) {
            imageView.setImageDrawable(args);
            invalidate();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setImageIcon(@Nullable Icon args) {
        if (imageView != null) {
            imageView.setImageIcon(args);
            invalidate();
        }
    }

    public void setImageLevel(int args) {
        if (imageView != null) {
            imageView.setImageLevel(args);
            invalidate();
        }
    }

    public void setImageMatrix(Matrix args) {
        if (imageView != null) {
            imageView.setImageMatrix(args);
            invalidate();
        }
    }

    public void setImageResource(int args) {
        if (imageView != null) {
            imageView.setImageResource(args);
            invalidate();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public void setImageTintBlendMode(@Nullable BlendMode args) {
        if (imageView != null) {
            imageView.setImageTintBlendMode(args);
        }
    }

    public void setImageTintList(@Nullable ColorStateList args) {
        if (imageView != null) {
            imageView.setImageTintList(args);
        }
    }

    public void setImageTintMode(@Nullable PorterDuff.Mode args) {
        if (imageView != null) {
            imageView.setImageTintMode(args);
        }
    }

    public void setImageURI(@Nullable Uri args) {
        if (imageView != null) {
            imageView.setImageURI(args);
            invalidate();
        }
    }

    public void setMaxHeight(int args) {
        if (imageView != null) {
            imageView.setMaxHeight(args);
        }
    }

    public void setMaxWidth(int args) {
        if (imageView != null) {
            imageView.setMaxWidth(args);
        }
    }

    public void setScaleType(ImageView.ScaleType args) {
        if (imageView != null) {
            imageView.setScaleType(args);
            invalidate();
        }
    }

    /**
     * Selection is forwarded to imageView only; super is not called, so this container's own
     * selected state is left unchanged.
     */
    @Override
    public void setSelected(boolean args) {
        if (imageView != null) {
            imageView.setSelected(args);
            invalidate();
        }
    }
}
