/*
 * Draws a column of index labels, one row of lineHeight each, and tells a listener which row a
 * finger presses and releases. Rows are the only unit: onDraw places labels by row, onMeasure
 * sizes the height as rows times lineHeight, and onTouchEvent turns a touch y into a row.
 * baselineOffset is recomputed whenever lineHeight or textSize changes. Until names are set,
 * measuring and touch fall back to View's defaults, and nothing is drawn.
 */
package com.brimemex.dls.marble.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.brimemex.dls.marble.R;

import app.util.ResUtils;

import java.util.List;

public class IndexBar extends View {

  /**
   * Pixels; 36 when the attribute is absent.
   */
  public float textSize = 0;
  public int textColor = 0;
  public float lineHeight = 1;
  public float textX = 0;
  public List<String> indexNames = null;

  public Paint paint = null;

  public float baselineOffset = 0;
  public OnIndexTouchListener indexTouchListener = null;

  public IndexBar(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    initAttributes(context, attrs);
  }

  /**
   * Styleable indices: 3 text size, 2 color, 0 row height, 1 label x. Missing ones default to 36
   * px, opaque black, 20 dp and 0.
   */
  public final void initAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndexBar);
    textSize = typedArray.getDimension(3, 36);
    textColor = typedArray.getColor(2, 0xFF000000);
    lineHeight = typedArray.getDimension(0, ResUtils.dpToPx(20.0F));
    textX = typedArray.getDimension(1, 0);
    typedArray.recycle();
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(textColor);
    paint.setTypeface(Typeface.DEFAULT);
    paint.setTextSize(textSize);
    // Baseline within a row: the row bottom less half the space the text leaves. A 60 px row with
    // 36 px text gives 60 − 12 = 48.
    baselineOffset = lineHeight - (lineHeight - textSize) / 2;
  }

  public List<String> getIndexNames() {
    return indexNames;
  }

  public float getLineHeight() {
    return lineHeight;
  }

  public int getTextColor() {
    return textColor;
  }

  public float getTextSize() {
    return textSize;
  }

  @Override
  public void onDraw(Canvas canvas) {
    if (null == indexNames) {
      return;
    }
    for (int i = 0; i < indexNames.size(); i++) {
      // Label i is drawn with its baseline at lineHeight × i + baselineOffset; with the values
      // above, the third label sits at 168.
      canvas.drawText(indexNames.get(i), textX, lineHeight * i + baselineOffset, paint);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (null == indexNames) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else {
      // Width is the spec size whatever its mode. Height is truncated to int, so 26 rows of 20.5
      // px give 533.
      setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
          (int) (lineHeight * indexNames.size()));
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (null == indexTouchListener || null == indexNames) {
      return super.onTouchEvent(event);
    } else {
      boolean returnValue = true;
      // Touch y maps to a row and is clamped to the list: y 130 with rows of 60 gives row 2, and
      // anything above the view gives row 0. An empty list leaves -1.
      int index = (int) (event.getY() / lineHeight);
      if (index < 0) index = 0;
      if (index > indexNames.size() - 1) {
        index = indexNames.size() - 1;
      }
      // ACTION_DOWN returns true so the rest of the gesture arrives here. Every move reports a
      // press again, possibly for the same row, and both up and cancel report a release.
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          indexTouchListener.onIndexPressed(index);
          break;
        case MotionEvent.ACTION_MOVE:
          indexTouchListener.onIndexPressed(index);
          returnValue = super.onTouchEvent(event);
          break;
        case MotionEvent.ACTION_CANCEL:
        case MotionEvent.ACTION_UP:
          indexTouchListener.onIndexReleased(index);
          returnValue = super.onTouchEvent(event);
          break;
        default:
          returnValue = super.onTouchEvent(event);
      }
      return returnValue;
    }
  }

  /**
   * The row count sets the height, so a layout is requested as well as a redraw.
   */
  public void setIndexNames(List<String> indexNames) {
    this.indexNames = indexNames;
    requestLayout();
    invalidate();
  }

  public void setIndexTouchListener(OnIndexTouchListener indexTouchListener) {
    this.indexTouchListener = indexTouchListener;
  }

  public void setLineHeight(float lineHeight) {
    this.lineHeight = lineHeight;
    baselineOffset = this.lineHeight - (this.lineHeight - textSize) / 2;
    requestLayout();
    invalidate();
  }

  /**
   * Color does not change the size, so only a redraw is needed.
   */
  public void setTextColor(int textColor) {
    this.textColor = textColor;
    paint.setColor(textColor);
    invalidate();
  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
    paint.setTextSize(textSize);
    baselineOffset = lineHeight - (lineHeight - this.textSize) / 2;
    requestLayout();
    invalidate();
  }

  /**
   * Pressed fires on down and on each move; released fires on up or cancel. Indexes are clamped to
   * the list.
   */
  public interface OnIndexTouchListener {

    public void onIndexPressed(int index);

    public void onIndexReleased(int index);

  }

}
