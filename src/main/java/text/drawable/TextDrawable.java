/*
 * Drawable that paints a CharSequence, either as a StaticLayout centred in its bounds or along a
 * Path when one is set. The constructor reads size, typeface, style and colour from the theme's
 * textAppearance, falling back to 15 px, the default face and opaque black. Setters that change
 * how the text measures call rebuildLayout, which lays the text out at its natural width and
 * invalidates. onBoundsChange instead lays it out at the bounds width and records the bounds as
 * the intrinsic size. The paint colour is the ColorStateList resolved against the current drawable
 * state.
 */
package text.drawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.core.view.GravityCompat;

import androidx.annotation.NonNull;

public class TextDrawable extends Drawable {

    private static final int FONT_SANS = 0x1;
    private static final int FONT_SERIF = 0x2;
    private static final int FONT_MONOSPACE = 0x3;
    private static final int[] TEXT_APPEARANCE_ATTRS = new int[] {
            android.R.attr.textAppearance
    };
    /**
     * The constructor's switch cases 0 to 3 are positions in this array, so reordering it changes
     * which attribute each case reads.
     */
    private static final int[] TEXT_APPEARANCE_STYLEABLE_ATTRS = new int[] {
            android.R.attr.textSize,
            android.R.attr.typeface,
            android.R.attr.textStyle,
            android.R.attr.textColor
    };
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    /**
     * Filled by GravityCompat.apply in draw with the position that centres the layout inside the
     * bounds.
     */
    private Rect layoutOffset = new Rect();
    /**
     * Null while textPath is set; the non-path branch of draw dereferences it.
     */
    private StaticLayout layout;
    private Resources resources;
    private CharSequence text = "";
    /**
     * Empty until onBoundsChange and emptied again when a path is set; while empty, the intrinsic
     * size is -1.
     */
    private Rect textBounds;
    private ColorStateList textColors;
    private TextPaint textPaint;
    /**
     * When non-null, draw uses drawTextOnPath instead of the layout.
     */
    private Path textPath;

    @SuppressWarnings("deprecation")
    public TextDrawable(Context context) {
        resources = context.getResources();
        textBounds = new Rect();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.density = resources.getDisplayMetrics().density;
        textPaint.setDither(true);
        TypedArray a = context.getTheme().obtainStyledAttributes(TEXT_APPEARANCE_ATTRS);
        // -1 when the theme defines no textAppearance, in which case every default below stands.
        int textAppearanceId = a.getResourceId(0, -1);
        a.recycle();
        // Raw pixels, because setTextSizeInternal applies no unit conversion.
        int textSize = 15;
        int typefaceIndex = -1;
        int styleIndex = -1;
        ColorStateList textColor = null;
        TypedArray appearance = null;
        if (textAppearanceId != -1) {
            appearance = context.obtainStyledAttributes(
                    textAppearanceId, TEXT_APPEARANCE_STYLEABLE_ATTRS);
        }
        if (appearance != null) {
            // getIndexCount covers only attributes the appearance actually defines, so undefined
            // ones keep their defaults.
            for (int i = 0; i < appearance.getIndexCount(); i++) {
                int attr = appearance.getIndex(i);
                switch (attr) {
                case 0:
                    textSize = appearance.getDimensionPixelSize(attr, textSize);
                    break;
                case 1:
                    typefaceIndex = appearance.getInt(attr, typefaceIndex);
                    break;
                case 2:
                    styleIndex = appearance.getInt(attr, styleIndex);
                    break;
                case 3:
                    textColor = appearance.getColorStateList(attr);
                    break;
                default:
                    break;
                }
            }
            appearance.recycle();
        }
        if (textColor == null) {
            textColor = ColorStateList.valueOf(0xFF000000);
        }
        // textColors is assigned first so isStateful and updateColorForState find it set. The size
        // call then builds the first layout when the size differs from the paint's current size.
        this.setTextColors(textColor);
        this.setTextSizeInternal(textSize);
        Typeface typeface = null;
        // typeface values 1 to 3 select sans, serif and monospace; any other value leaves null,
        // meaning the default face.
        switch (typefaceIndex) {
        case FONT_SANS:
            typeface = Typeface.SANS_SERIF;
            break;
        case FONT_SERIF:
            typeface = Typeface.SERIF;
            break;
        case FONT_MONOSPACE:
            typeface = Typeface.MONOSPACE;
            break;
        default:
            break;
        }
        this.applyTypeface(typeface, styleIndex);
    }

    public CharSequence getText() {
        return text;
    }

    public Layout.Alignment getAlignment() {
        return alignment;
    }

    public float getTextScaleX() {
        return textPaint.getTextScaleX();
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    public Typeface getTypeface() {
        return textPaint.getTypeface();
    }

    /**
     * For a positive style, derives a face with that style, then fakes any style bits the
     * resulting face still lacks. For example, BOLD_ITALIC (3) on a face that only provides bold
     * (1) gives need = 3 & ~1 = 2, so there is no fake bold and the skew is -0.25. A style of zero
     * or less clears both fake effects and uses tf as given.
     */
    public void applyTypeface(Typeface tf, int style) {
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }
            this.setTypefaceInternal(tf);
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            int need = style & ~typefaceStyle;
            this.textPaint.setFakeBoldText((need & Typeface.BOLD) != 0);
            this.textPaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25F : 0);
        } else {
            this.textPaint.setFakeBoldText(false);
            this.textPaint.setTextSkewX(0);
            this.setTypefaceInternal(tf);
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (this.textPath != null) {
            // toString drops any spans on the text when drawing along a path.
            canvas.drawTextOnPath(text.toString(), textPath, 0, 0, textPaint);
        } else {
            // Centres the layout's width and height in the bounds, then draws at that offset
            // inside a save and restore so the translation does not leak to the caller's canvas.
            GravityCompat.apply(Gravity.CENTER, layout.getWidth(),
                    layout.getHeight(), getBounds(), layoutOffset, 0);
            int count = canvas.save();
            canvas.translate(layoutOffset.left, layoutOffset.top);
            layout.draw(canvas);
            canvas.restoreToCount(count);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return textBounds.isEmpty() ? -1 : (textBounds.bottom - textBounds.top);
    }

    @Override
    public int getIntrinsicWidth() {
        return textBounds.isEmpty() ? -1 : (textBounds.right - textBounds.left);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * With a path, the layout is dropped and the intrinsic size cleared. Otherwise the text is
     * laid out at its desired width, cut to an int, which replaces any bounds-width layout built
     * by onBoundsChange.
     */
    private void rebuildLayout() {
        if (textPath != null) {
            layout = null;
            textBounds.setEmpty();
        } else {
            float w = Layout.getDesiredWidth(text, textPaint);
            layout = new StaticLayout(text, textPaint,
                    (int) w, alignment, 1.0F, 0.0F, false);
        }
        invalidateSelf();
    }

    public void setText(CharSequence text) {
        // null is stored as the empty string, so draw and the layout never see null text.
        this.text = text == null ? "" : text;
        rebuildLayout();
    }

    public void setAlignment(Layout.Alignment alignment) {
        if (this.alignment != alignment) {
            this.alignment = alignment;
            rebuildLayout();
        }
    }

    @Override
    public boolean isStateful() {
        return textColors.isStateful();
    }

    /**
     * Paint.setColor also sets alpha, so the next colour change in updateColorForState replaces
     * this alpha.
     */
    public void setAlpha(int alpha) {
        if (textPaint.getAlpha() != alpha) {
            textPaint.setAlpha(alpha);
        }
    }

    public void setColorFilter(ColorFilter cf) {
        if (textPaint.getColorFilter() != cf) {
            textPaint.setColorFilter(cf);
        }
    }

    public void setTextColor(int textColor) {
        setTextColors(ColorStateList.valueOf(textColor));
    }

    /**
     * Resolves the new colours against the current state at once.
     */
    public void setTextColors(ColorStateList textColors) {
        this.textColors = textColors;
        updateColorForState(getState());
    }

    public void setTextPath(Path path) {
        // Compared by reference, so switching between path and layout drawing rebuilds only when a
        // different Path object is passed.
        if (textPath != path) {
            textPath = path;
            rebuildLayout();
        }
    }

    public void setTextScaleX(float size) {
        if (size != this.textPaint.getTextScaleX()) {
            this.textPaint.setTextScaleX(size);
            rebuildLayout();
        }
    }

    public void setTextSizeSp(float size) {
        setTextSizeUnit(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private void setTextSizeInternal(float size) {
        if (size != this.textPaint.getTextSize()) {
            this.textPaint.setTextSize(size);
            rebuildLayout();
        }
    }

    /**
     * Converts to pixels with the display metrics; for example, 14 sp at a scaled density of 2
     * gives 28 px.
     */
    public void setTextSizeUnit(int unit, float size) {
        setTextSizeInternal(
                TypedValue.applyDimension(unit, size, resources.getDisplayMetrics()));
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Wraps the text to the bounds width and records the bounds, which then serve as the
        // intrinsic width and height.
        layout = new StaticLayout(text, textPaint,
                bounds.width(), alignment, 1.0F, 0.0F, false);
        textBounds.set(bounds);
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        // Returns true only when the colour actually changed, which tells the Drawable framework a
        // redraw is needed.
        return updateColorForState(stateSet);
    }

    public void setTypefaceInternal(Typeface tf) {
        if (textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf);
            rebuildLayout();
        }
    }

    private boolean updateColorForState(int[] stateSet) {
        // White is used when no entry in the list matches the state set.
        int color = textColors.getColorForState(stateSet, 0xFFFFFFFF);
        int oldColor = textPaint.getColor();
        if (oldColor != color) {
            textPaint.setColor(color);
            return true;
        }
        return false;
    }
}
