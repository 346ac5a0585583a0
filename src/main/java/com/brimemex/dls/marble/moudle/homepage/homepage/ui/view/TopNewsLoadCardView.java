/*
 * A ViewGroup with one TextView that draws a filled card which can be stretched sideways.
 * setShowWidth stores the width and posts a redraw, and computeScroll runs during that redraw.
 * computeScroll shifts the text by however far showWidth exceeds beginWidth. It also swaps the
 * text between preLoadStr and releaseToLoadStr depending on drag and changeWidth. onDraw paints a
 * rounded rectangle, or a curved shape once showWidth passes beginWidth. setDrag should be called
 * before setShowWidth so the text state matches the drag.
 */
package com.brimemex.dls.marble.moudle.homepage.homepage.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratelor.dls.marble.R;

import app.util.ResUtils;
import util.DensityUtil;

public final class TopNewsLoadCardView extends ViewGroup {
    public float beginWidth;
    public float changeWidth;
    /**
     * Set only through setDrag; together with changeWidth it decides which of the two strings is
     * shown.
     */
    public boolean drag;
    public int drawColor;
    public final Paint paint;
    public final Path path;
    public String preLoadStr;
    public float radius;
    public String releaseToLoadStr;
    /**
     * Tracks which string the TextView shows, so computeScroll calls setText only when the state
     * changes.
     */
    public boolean showPre;
    public int showWidth;
    public final TextView textView;

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            int height = (getHeight() - childAt.getMeasuredHeight()) / 2;
            // Centers the child inside the first beginWidth pixels, not the whole view width. The
            // cast applies to the difference before the integer division: with beginWidth 195 and
            // a child 120 wide, the left edge is 75 / 2 = 37.
            int measuredWidth = (int) (this.beginWidth - ((float) childAt.getMeasuredWidth())) / 2;
            childAt.layout(measuredWidth, height, childAt.getMeasuredWidth() + measuredWidth, childAt.getMeasuredHeight() + height);
        }
    }

    @Override
    public void computeScroll() {
        if (((float) this.showWidth) > this.beginWidth) {
            // Moving the text by the stretch keeps it in the same place relative to the card's
            // curved left edge; for example, showWidth 240 and beginWidth 195 move it 45 pixels
            // right.
            this.textView.setTranslationX(((float) this.showWidth) - this.beginWidth);
        } else {
            this.textView.setTranslationX(0.0f);
        }
        // Switch to the release hint only while dragging past the change width
        boolean shouldShowPre = true;
        if (((float) this.showWidth) >= this.changeWidth && this.drag) {
            shouldShowPre = false;
        }
        if (this.showPre != shouldShowPre) {
            this.textView.setText(shouldShowPre ? this.preLoadStr : this.releaseToLoadStr);
            this.showPre = shouldShowPre;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass sizes this view from the specs, then each child is measured so onLayout
        // can read its measured width and height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    public final float getBeginWidth() {
        return this.beginWidth;
    }

    public final float getChangeWidth() {
        return this.changeWidth;
    }

    public final int getDrawColor() {
        return this.drawColor;
    }

    public final String getPreLoadStr() {
        return this.preLoadStr;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final String getReleaseToLoadStr() {
        return this.releaseToLoadStr;
    }

    public final boolean getShowPre() {
        return this.showPre;
    }

    public final int getShowWidth() {
        return this.showWidth;
    }

    public final void setBeginWidth(float beginWidth) {
        this.beginWidth = beginWidth;
    }

    public final void setChangeWidth(float changeWidth) {
        this.changeWidth = changeWidth;
    }

    public final void setDrag(boolean drag) {
        this.drag = drag;
    }

    public final void setDrawColor(int drawColor) {
        this.drawColor = drawColor;
    }

    public final void setPreLoadStr(String preLoadStr) {
        this.preLoadStr = preLoadStr;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final void setReleaseToLoadStr(String releaseToLoadStr) {
        this.releaseToLoadStr = releaseToLoadStr;
    }

    public final void setShowWidth(int showWidth) {
        this.showWidth = showWidth;
        // postInvalidate works from any thread; the redraw it schedules is what lets computeScroll
        // update the text for the new width.
        postInvalidate();
    }

    public TopNewsLoadCardView(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute.
        super(context, attributeSet, 0);
        TextView textView = new TextView(context);
        this.textView = textView;
        this.path = new Path();
        this.paint = new Paint();
        this.radius = DensityUtil.dp2px(5.0f);
        this.beginWidth = DensityUtil.dp2px(65.0f);
        this.changeWidth = DensityUtil.dp2px(80.0f);
        this.preLoadStr = ResUtils.getString(R.string.load_verticle);
        this.releaseToLoadStr = ResUtils.getString(R.string.release_load_verticle);
        // The long literal is cast to int, which keeps the low 32 bits as an ARGB color value.
        this.drawColor = (int) 4293060590L;
        this.showPre = true;
        // -2 is WRAP_CONTENT in both directions, so measureChildren sizes the text to its content.
        textView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        textView.setText(this.preLoadStr);
        textView.setTextSize(14.0f);
        textView.setMaxLines(1000);
        textView.setTextColor((int) 4286085509L);
        addView(textView);
        // ViewGroups skip onDraw by default; without this line the card would never be painted.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(this.drawColor);
        if (((float) this.showWidth) > this.beginWidth) {
            float width = (float) getWidth();
            float height = (float) getHeight();
            // With showWidth 240 and beginWidth 195, offset is 45 and halfOffset is 22.5. The
            // shape is inset by 22.5 at the top and bottom, and its straight edges start at x =
            // 45.
            float halfOffset = (((float) this.showWidth) - this.beginWidth) / ((float) 2);
            float offset = ((float) this.showWidth) - this.beginWidth;
            this.path.rewind();
            this.path.moveTo(width, height - halfOffset);
            this.path.lineTo(offset, height - halfOffset);
            Path curvePath = this.path;
            // Both control points sit at x = -offset/3. At the curve's midpoint, x = 0.25·offset +
            // 0.75·(-offset/3) = 0, so the bulge reaches the view's left edge exactly.
            curvePath.cubicTo((-offset) / 3.0f, height - halfOffset, (-offset) / 3.0f, halfOffset, offset, halfOffset);
            this.path.lineTo(width, halfOffset);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
            return;
        }
        // When showWidth has not passed beginWidth, the whole view is drawn as a rectangle rounded
        // by radius.
        canvas.drawRoundRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.radius, this.radius, this.paint);
    }
}
