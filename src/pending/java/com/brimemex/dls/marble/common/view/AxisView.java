/*
 * Lays out a column of coloured bars, one per data entry, each as tall as its unit count times a
 * per-unit height, with a title and an optional subtitle to its left and a draggable thumb at the
 * right edge; the thumb's place over the bars maps to a fractional unit value. setDataList builds
 * the child views, onMeasure works out per-unit heights and whether the stack scrolls, and
 * onLayout stacks the bars and sets the thumb and scroll limits. All bars and labels share one
 * vertical translation, read from the first title, while the thumb keeps its own. Touches left of
 * the thumb scroll or fling the bars, and touches on the thumb's side move the thumb. After a move
 * the axis under the thumb is selected and notifyScroll reports the value and scroll state, so
 * thumbView and anchor must be set before data is assigned.
 */
package com.brimemex.dls.marble.common.view;

import android.animation.TimeAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;
import android.widget.TextView;

import app.core.base.module.extensions.util.ItemUtils;
import app.core.base.module.common.display.DensityUtils;
import app.core.base.module.common.axis.AxisClickListener;
import app.core.base.module.common.axis.AxisData;
import app.core.base.module.common.axis.AxisDimens;
import app.core.base.module.common.axis.AxisItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AxisTimeListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Vertical axis of labelled bars, sized by their unit counts, with a thumb that selects a value along them.
 */

public final class AxisView extends ViewGroup {
  public static final Companion Companion = new Companion(null);
  public final OverScroller scroller;
  public final VelocityTracker velocityTracker;
  /**
   * Fraction of the thumb's measured height, from its top, at which its tracking point sits;
   * onMeasure turns it into the top and bottom margins and onLayout into the thumb's layout
   * offset.
   */
  public float anchor;
  public View thumbView;
  public int topMargin;
  public int bottomMargin;
  public List<AxisData> dataList;
  /**
   * Pixel height of one unit: the largest label height per unit, unless onMeasure stretches it.
   * pixelsPerUnit holds its reciprocal.
   */
  public float unitHeight;
  public float pixelsPerUnit;
  /**
   * Sum of unitCount over all entries; notifyScroll caps reported values at one less than this.
   */
  public int itemCount;
  public boolean isScrollable;
  /**
   * Most negative shared bar translation allowed, or 0 when the stack fits; bar scrolling and
   * flinging stay between this and 0.
   */
  public float minBarTransY;
  /**
   * Limits on the thumb's translation, set in onLayout to the content top and bottom with one
   * pixel of slack on each side.
   */
  public float minThumbY;
  public float maxThumbY;
  public kotlin.jvm.functions.Function2<? super Float, ? super Integer, l> onScrollChangeListener;
  public List<AxisItem> views;
  /**
   * 0 when idle, 1 while a finger is down and 2 while a fling runs; passed to the listener with
   * each value.
   */
  public int scrollState;
  public AxisItem selectedAxis;
  /**
   * Started on a fast release of the bars and cancelled from onFlingFrame once the scroller
   * finishes. The two edge animators start after a 200 ms delay while a thumb drag is past the
   * thumb limits, and are cancelled when it comes back or ends.
   */
  public final TimeAnimator flingAnimator;
  public final TimeAnimator bottomEdgeAnimator;
  public final TimeAnimator topEdgeAnimator;
  public int touchSlop;
  public int minFlingVelocity;
  public int maxFlingVelocity;
  public int textWidthEm;

  public float lastY;

  /**
   * True when the gesture began left of the thumb's left edge, so it moves the bars; false means
   * it moves the thumb.
   */
  public boolean moveBar;
  public boolean isDragging;

  /**
   * -1 means no value has been placed yet, and the first layout then scrolls to value 0.
   */
  public float currentValue;

  public AxisView(Context context, AttributeSet attrs) {
                super(context, attrs, 0);
                if (context == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                // Placeholders only: onMeasure replaces both margins with the thumb's height split
                // at anchor.
                topMargin = DensityUtils.dpToPx(15.0F);
                bottomMargin = DensityUtils.dpToPx(15.0F);
                textWidthEm = 5;
                currentValue = -1.0F;
                scroller = new OverScroller(context);
                velocityTracker = VelocityTracker.obtain();
                isScrollable = true;
                flingAnimator = new TimeAnimator();
                bottomEdgeAnimator = new TimeAnimator();
                topEdgeAnimator = new TimeAnimator();
                // Each animator gets its own listener instance, told apart by the first argument.
                flingAnimator.setTimeListener(new AxisTimeListener(0, this));
                bottomEdgeAnimator.setTimeListener(new AxisTimeListener(1, this));
                topEdgeAnimator.setTimeListener(new AxisTimeListener(2, this));
                ViewConfiguration configuration = ViewConfiguration.get(this.getContext());
                Intrinsics.checkExpressionValueIsNotNull(configuration, "configuration");
                touchSlop = configuration.getScaledTouchSlop();
                minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
                maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
                moveBar = true; }

  /**
   * Places the thumb for value, then reports it; scrollToValue alone does not notify.
   */
  public static final void scrollToAndNotify(AxisView view, float value) {
    view.scrollToValue(value);
    view.notifyScroll();
  }

  /**
   * Shifts the bars without carrying the thumb, by by·scrollSpeed/1000 pixels; for example by 16
   * with speed 500 gives 8. A positive shift moves the bars down until their translation reaches
   * 0.
   */
  public static final void advanceScroll(AxisView view, long by) {
    view.scrollBarBy(by * AxisDimens.scrollSpeed * 0.001F, false);
    view.updateSelectedAxis();
    view.notifyScroll();
  }

  /**
   * Same as advanceScroll with the sign flipped, moving the bars up toward minBarTransY.
   */
  public static final void reverseScroll(AxisView view, long by) {
    view.scrollBarBy(-by * AxisDimens.scrollSpeed * 0.001F, false);
    view.updateSelectedAxis();
    view.notifyScroll();
  }

  /**
   * Moves the thumb by the same step as the bars so it stays over the same point of them. Once the
   * scroller is done, a fling state drops back to idle and the animator stops.
   */
  public static final void onFlingFrame(AxisView view) {
    if (view.scroller.computeScrollOffset()) {
      float currY = (float) view.scroller.getCurrY();
      view.moveThumbBy(currY - view.getBarTransY());
      view.setBarTransY(currY);
    } else if (view.scrollState == 2) {
      view.scrollState = 0;
      view.flingAnimator.cancel();
    }

  }

  /**
   * Every bar, title and subtitle carries the same translation, so the first title stands for all;
   * needs at least one item.
   */
  private final float getBarTransY() {
    List<AxisItem> items = this.views;
    if (items != null) {
      return items.get(0).titleView.getTranslationY();
    } else {
      i.i("views");
      throw null;
    }
  }

  /**
   * The thumb is left alone, so its value changes unless the caller moves it too.
   */
  private final void setBarTransY(float y) {
    Iterator<AxisItem> iterator = this.views.iterator();

    while (iterator.hasNext()) {
      AxisItem item = iterator.next();
      item.titleView.setTranslationY(y);
      item.barView.setTranslationY(y);
      View subtitle = item.subtitleView;
      if (subtitle != null) {
        subtitle.setTranslationY(y);
      }
    }

  }

  public final void updateSelectedAxis() {
    // Thumb's tracking point in untranslated bar coordinates. onLayout puts the thumb's top at
    // minus its anchor offset, so its translation is exactly where that point sits.
    float position = this.thumbView.getTranslationY() - this.getBarTransY();

    // First axis whose bar ends below the thumb, else the last one
    AxisItem visual = null;
    Iterator<AxisItem> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      AxisItem it = iterator.next();
      if (it.barView.getBottom() > position) {
        visual = it;
        break;
      }
    }

    if (visual == null) {
      List<AxisItem> items = this.views;
      if (items != null) {
        visual = (AxisItem) x2.n.c.o(items);
      } else {
        i.i("views");
        throw null;
      }
    }

    this.selectedAxis = visual;
    // Only the selected axis's bar and title get the selected state, which drives their colour
    // lists; a TextView title is also drawn bold. Subtitles never change.
    for (AxisItem it : this.views) {
      boolean selected = it == this.selectedAxis;
      it.barView.setSelected(selected);
      View title = it.titleView;
      title.setSelected(selected);
      if (title instanceof TextView) {
        TextPaint paint = ((TextView) title).getPaint();
        Intrinsics.checkExpressionValueIsNotNull(paint, "title.paint");
        paint.setFakeBoldText(selected);
      }
    }
  }

  public final void scrollBarBy(float dy, boolean moveThumb) {
    // Target translation is clamped to between minBarTransY and 0; for example minBarTransY -400,
    // current -390 and dy -20 give -400, not -410.
    float barTop = this.getBarTransY();
    float barTo = barTop + dy;
    barTop = this.minBarTransY;
    boolean belowMin = barTo < barTop;
    barTop = belowMin ? this.minBarTransY : (!(barTo > 0.0F) ? barTo : 0.0F);

    if (moveThumb) {
      // Uses the clamped step, so the thumb keeps its value even when the bars stop at a limit.
      this.moveThumbBy(barTop - this.getBarTransY());
    }

    this.setBarTransY(barTop);
    // After the move the thumb may not sit above the first bar's on-screen top, and it is pinned
    // there if it does.
    boolean thumbAboveBars = this.thumbView.getTranslationY() < barTop + (float) this.views.get(0).barView.getTop();
    if (thumbAboveBars) {
      View thumb = this.thumbView;
      float firstBarTop = barTop + (float) this.views.get(0).barView.getTop();
      thumb.setTranslationY(firstBarTop);
    }
  }

  public final void moveThumbBy(float dy) {
    float y = this.thumbView.getTranslationY() + dy;
    this.thumbView.setTranslationY(y);
  }

  public final void moveThumbTo(float targetY) {
    // Clamps into the thumb limits first; the first-bar check after it wins if the bars sit lower
    // than minThumbY.
    targetY = targetY < this.minThumbY ? this.minThumbY : (targetY > this.maxThumbY ? this.maxThumbY : targetY);
    if (this.views.get(0).barView.getTop() + this.getBarTransY() > targetY) {
      targetY = this.views.get(0).barView.getTop() + this.getBarTransY();
    }

    View thumb = this.thumbView;
    thumb.setTranslationY(targetY);
  }

  public final void notifyScroll() {
    // Does nothing without a listener, and currentValue is then left as it was.
    kotlin.jvm.functions.Function2<? super Float, ? super Integer, l> listener = this.onScrollChangeListener;
    if (listener != null) {
      float thumbY = this.thumbView.getTranslationY();
      float barY = this.getBarTransY();
      float position = thumbY - barY;
      // Distance from the thumb to the selected bar's bottom, converted to units by the reciprocal
      // of that bar's unitHeight. For a bottom of 200, a position of 150 and a unitHeight of 10,
      // that is 5 units.
      float unitsBelow = ((float) this.selectedAxis.barView.getBottom() - position) * this.selectedAxis.scrollRatio;
      // Values grow downward: the top of a bar gives its offset and the bottom gives offset plus
      // unitCount. With unitCount 8 and offset 12 the example gives 3 + 12 = 15, capped at
      // itemCount - 1.
      float unit = Math.max((float) this.selectedAxis.data.unitCount - unitsBelow, 0.0F);
      float total = unit + (float) this.selectedAxis.offset;
      float value = Math.min(total, (float) (itemCount - 1));
      currentValue = value;
      listener.invoke(value, this.scrollState);
    }

  }

  /**
   * Inverse of notifyScroll. currentValue is set first, so this also clears the -1 sentinel.
   */
  public final void scrollToValue(float value) {
    this.currentValue = value;

    float barY = 0.0F;
    AxisItem item = null;
    Iterator<AxisItem> iterator = this.views.iterator();
    while (iterator.hasNext()) {
      AxisItem it = iterator.next();
      // Picks the first item whose range from offset up to offset + unitCount holds value. If
      // value is at or past the total, none matches and barY stays 0.
      if ((float) it.data.unitCount > value - (float) it.offset) {
        item = it;
        break;
      }
    }

    if (item != null) {
      // With bottom 200, offset 12, unitCount 8, unitHeight 10 and value 15, this gives 200 - 5·10
      // = 150, the position notifyScroll turns back into 15.
      barY = (float) item.barView.getBottom() - (item.data.unitCount + item.offset - value) * item.unitHeight;
    }

    float thumbY = barY + this.getBarTransY();
    View thumb;
    // A target outside the thumb limits scrolls the bars by the gap, carrying the thumb, and then
    // sets the thumb to the limit itself. This keeps it in range even when the bar clamp stops the
    // scroll short.
    if (thumbY < this.minThumbY) {
      this.scrollBarBy(this.minThumbY - thumbY, true);
      thumb = this.thumbView;
      thumbY = this.minThumbY;
      thumb.setTranslationY(thumbY);
    } else if (thumbY > this.maxThumbY) {
      this.scrollBarBy(this.maxThumbY - thumbY, true);
      thumb = this.thumbView;
      thumbY = this.maxThumbY;
      thumb.setTranslationY(thumbY);
    } else {
      thumb = this.thumbView;
      thumb.setTranslationY(thumbY);
    }

    this.updateSelectedAxis();
  }

  /**
   * Only stores the thumb and fraction; setDataList adds the thumb as a child and measuring uses
   * the fraction.
   */
  public final void setAnchorView(View anchorView, float anchor) {
    this.anchor = anchor;
    if (this.thumbView == null || !Intrinsics.areEqual(this.thumbView, anchorView)) {
      this.thumbView = anchorView;
    }

  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (ev == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ev");
      throw null;
    } else {
      // Action 0 is a down and 2 is a move. A down is never taken, so children such as clickable
      // titles still get taps, and a move is taken only once it passes touch slop.
      switch(ev.getAction()) {
      case 0:
        this.isDragging = false;
        this.lastY = ev.getY();
        // Decides bar or thumb handling from where the gesture starts; a running fling is stopped
        // only for a bar-side touch.
        this.moveBar = ev.getX() < (float) this.thumbView.getLeft();
        if (this.moveBar && !this.scroller.isFinished()) {
          this.scroller.abortAnimation();
        }
        break;
      case 2:
        if ((float) Math.abs(ev.getY() - this.lastY) > (float) this.touchSlop) {
          // Keeps the parent from taking the drag, and returning true routes the rest of the
          // gesture to onTouchEvent.
          this.getParent().requestDisallowInterceptTouchEvent(true);
          this.isDragging = true;
          return true;
        }

        return false;
      default:
        break;
      }

      return false;
    }
  }

  @Override
  public void onLayout(boolean changed, int l, int t, int r, int b) {
    if (this.views != null && !this.views.isEmpty()) {
      View thumb = this.thumbView;
      int circleW = thumb.getMeasuredWidth();
      thumb = this.thumbView;
      int thumbSize = thumb.getMeasuredHeight();
      // The thumb is laid out with its top at minus this offset, so translationY positions its
      // tracking point directly.
      int anchorY = ItemUtils.roundToInt((float) thumbSize * this.anchor);
      this.minThumbY = (float) (this.getPaddingTop() + this.topMargin - 1);
      this.maxThumbY = (float) (this.getHeight() - this.getPaddingBottom() - this.bottomMargin + 1);
      this.thumbView.layout(this.getWidth() - this.getPaddingRight() - circleW, -anchorY, this.getWidth() - this.getPaddingRight(), thumbSize - anchorY);
      // Bars stack from the content top, right-aligned a thumbGap to the left of the thumb, each
      // followed by itemSpacing.
      int currentY = this.getPaddingTop() + this.topMargin;
      int currentRight = this.getWidth() - this.getPaddingRight() - this.thumbView.getMeasuredWidth() - AxisDimens.thumbGap;

      for (AxisItem item : this.views) {
        int nextBarTop = item.barView.getMeasuredHeight() + currentY + AxisDimens.itemSpacing;
        int left = currentRight - item.barView.getMeasuredWidth();
        item.barView.layout(left, currentY, currentRight, item.barView.getMeasuredHeight() + currentY);
        View subtitle = item.subtitleView;
        if (subtitle != null) {
          // Subtitle and then title stack downward, flush against the bar's left edge; only the
          // bar's height advances the next row.
          subtitle.layout(left - subtitle.getMeasuredWidth(), currentY, left, subtitle.getMeasuredHeight() + currentY);
          currentY += subtitle.getMeasuredHeight();
        }

        View title = item.titleView;
        title.layout(left - title.getMeasuredWidth(), currentY, left, item.titleView.getMeasuredHeight() + currentY);
        currentY = nextBarTop;
      }

      // The loop adds one spacing too many after the last bar, so it is swapped for the bottom
      // margin to get the content bottom.
      currentY += -AxisDimens.itemSpacing + this.bottomMargin;
      // Visible bottom minus content bottom: a height of 800, no padding and a content bottom of
      // 1500 give -700. Content that fits gives a positive result, which is clamped to 0.
      this.minBarTransY = (float) (this.getHeight() - this.getPaddingBottom() - currentY);
      if (this.minBarTransY > 0.0F) {
        this.minBarTransY = 0.0F;
      }

      if (this.currentValue == -1.0F) {
        this.scrollToValue(0.0F);
      }

    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    List<AxisData> data = this.dataList;
    // With no data the view measures 0 by 0, and later code reading views or the thumb is skipped.
    if (data != null && !data.isEmpty()) {
      // Unspecified mode with size 0 lets children take their natural height.
      int rawSpec = MeasureSpec.makeMeasureSpec(0, 0);
      this.measureChild(this.thumbView, widthMeasureSpec, rawSpec);
      // Splits the thumb's height at anchor, so its tracking point can reach the first bar's top
      // and the last bar's bottom. A height of 40 with anchor 0.5 gives 20 and 20.
      this.topMargin = ItemUtils.roundToInt((float) this.thumbView.getMeasuredHeight() * this.anchor);
      this.bottomMargin = ItemUtils.roundToInt((float) this.thumbView.getMeasuredHeight() - (float) this.thumbView.getMeasuredHeight() * this.anchor);

      int maxLabelW = 0;
      for (AxisItem item : this.views) {
        this.measureChild(item.titleView, widthMeasureSpec, rawSpec);
        View subtitle = item.subtitleView;
        int subtitleW;
        if (subtitle != null) {
          this.measureChild(subtitle, widthMeasureSpec, rawSpec);
          subtitleW = subtitle.getMeasuredWidth();
        } else {
          subtitleW = 0;
        }

        int labelW = Math.max(subtitleW, item.titleView.getMeasuredWidth());
        // Label width is the wider of title and subtitle; bar widths are read here before bars are
        // measured in this pass.
        maxLabelW = Math.max(maxLabelW, item.barView.getMeasuredWidth() + labelW);
      }

      this.itemCount = 0;
      float maxHeightPerUnit = 0.0F;
      for (AxisItem item : this.views) {
        View subtitle = item.subtitleView;
        int subtitleH = subtitle != null ? subtitle.getMeasuredHeight() : 0;
        int height = item.titleView.getMeasuredHeight() + subtitleH;
        // Label height per unit; taking the largest as unitHeight gives every label room beside
        // its bar.
        item.data.heightPerUnit = (float) height / item.data.unitCount;
        maxHeightPerUnit = Math.max(maxHeightPerUnit, item.data.heightPerUnit);
        this.itemCount += item.data.unitCount;
      }

      this.unitHeight = maxHeightPerUnit;
      this.pixelsPerUnit = 1.0F / maxHeightPerUnit;
      int request = MeasureSpec.getSize(heightMeasureSpec) - this.getPaddingTop() - this.getPaddingBottom();
      // Spacing between bars plus both margins: the part of the content height that does not scale
      // with units.
      int fixedHeight = (data.size() - 1) * AxisDimens.itemSpacing + this.topMargin + this.bottomMargin;
      // The bars together take at least twice the available height
      int minContentHeight = request + request;
      // Content shorter than twice the available height is stretched to exactly that, marking the
      // axis not scrollable. For example, 600 available, fixed 100, 20 units and unitHeight 30
      // give 700 < 1200, so unitHeight becomes 1100 / 20 = 55.
      if (this.unitHeight * (float) this.itemCount + (float) fixedHeight < (float) minContentHeight) {
        this.unitHeight = (minContentHeight - fixedHeight) / (float) this.itemCount;
        this.pixelsPerUnit = 1.0F / this.unitHeight;
        this.isScrollable = false;
      } else {
        this.isScrollable = true;
      }

      int maxBarW = 0;
      for (AxisItem it : this.views) {
        it.scrollRatio = this.pixelsPerUnit;
        it.unitHeight = this.unitHeight;
        // When scrollable, no single bar may be taller than AxisDimens.maxUnitHeight; such a bar
        // gets its own smaller unitHeight and matching ratio, so values stay consistent with its
        // drawn height.
        if (this.isScrollable && it.unitHeight * (float) it.data.unitCount > AxisDimens.maxUnitHeight) {
          it.unitHeight = AxisDimens.maxUnitHeight / (float) it.data.unitCount;
          it.scrollRatio = 1.0F / it.unitHeight;
        }

        ViewGroup.LayoutParams barParams = it.barView.getLayoutParams();
        // The bar's height comes from its layout params, which measureChild then applies.
        barParams.height = ItemUtils.roundToInt((float) it.data.unitCount * it.unitHeight);
        this.measureChild(it.barView, widthMeasureSpec, rawSpec);
        maxBarW = Math.max(maxBarW, it.barView.getMeasuredWidth());
      }

      int contentW = this.thumbView.getMeasuredWidth() + maxBarW + maxLabelW + AxisDimens.thumbGap;
      // Width is padding plus thumb, widest bar, widest label and the gap; height is whatever the
      // parent offered.
      this.setMeasuredDimension(this.getPaddingRight() + this.getPaddingLeft() + contentW, MeasureSpec.getSize(heightMeasureSpec));
    } else {
      this.setMeasuredDimension(0, 0);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event == null) {
      Intrinsics.throwUninitializedPropertyAccessException("event");
      throw null;
    } else {
      float delta;
      switch(event.getAction()) {
      case 0:
        this.isDragging = false;
        // A down in the left padding is declined, so the rest of that gesture is not delivered
        // here.
        if (event.getX() < (float) this.getPaddingLeft()) {
          return false;
        }

        this.scrollState = 1;
        this.moveBar = event.getX() < (float) this.thumbView.getLeft();
        this.lastY = event.getY();
        if (!this.moveBar) {
          // A thumb-side touch jumps the thumb straight to the finger and reports at once, before
          // any slop is crossed.
          this.moveThumbTo(this.lastY);
          this.updateSelectedAxis();
          this.notifyScroll();
        } else {
          if (!this.scroller.isFinished()) {
            this.scroller.abortAnimation();
          }

          // The tracker is reset per gesture so an earlier gesture's motion does not affect the
          // fling speed.
          this.velocityTracker.clear();
          this.velocityTracker.addMovement(event);
        }
        return true;
      case 1:
      case 3:
        if (this.moveBar) {
          // Velocity in pixels per second, capped at the system maximum; the fling keeps the bar
          // translation between minBarTransY and 0.
          this.velocityTracker.computeCurrentVelocity(1000, this.maxFlingVelocity);
          delta = this.velocityTracker.getYVelocity(event.getPointerId(event.getActionIndex()));
          if (Math.abs(delta) > (float) this.minFlingVelocity) {
            this.scrollState = 2;
            this.scroller.fling(0, (int) this.getBarTransY(), 0, (int) delta, 0, 0, (int) this.minBarTransY, (int) 0.0F);
            this.flingAnimator.start();
          } else {
            this.scrollState = 0;
          }
        } else {
          this.scrollState = 0;
          this.bottomEdgeAnimator.cancel();
          this.topEdgeAnimator.cancel();
          // Reports once more with state 0 so the listener sees the thumb drag end; a bar release
          // sends no report.
          this.notifyScroll();
        }
        return true;
      case 2:
        if (!this.isDragging) {
          // lastY is not updated until slop is crossed, so the first applied delta includes the
          // slop distance.
          if (!((float) Math.abs(event.getY() - this.lastY) > (float) this.touchSlop)) {
            return true;
          }

          this.getParent().requestDisallowInterceptTouchEvent(true);
          this.isDragging = true;
        }

        delta = event.getY() - this.lastY;
        this.lastY = event.getY();
        if (this.moveBar) {
          this.velocityTracker.addMovement(event);
          // Bars and thumb move together, so the thumb's value and the selection stay the same and
          // nothing is reported.
          this.scrollBarBy(delta, true);
        } else {
          // A finger beyond a thumb limit starts that edge's animator once, after 200 ms; coming
          // back inside cancels both.
          if (event.getY() < this.minThumbY) {
            if (!this.topEdgeAnimator.isStarted()) {
              this.topEdgeAnimator.setStartDelay(200L);
              this.topEdgeAnimator.start();
            }
          } else if (event.getY() > this.maxThumbY) {
            if (!this.bottomEdgeAnimator.isStarted()) {
              this.bottomEdgeAnimator.setStartDelay(200L);
              this.bottomEdgeAnimator.start();
            }
          } else {
            this.bottomEdgeAnimator.cancel();
            this.topEdgeAnimator.cancel();
          }

          this.moveThumbTo(event.getY());
          this.updateSelectedAxis();
          this.notifyScroll();
        }
        return true;
      default:
        return true;
      }
    }
  }

  public final float getAnchor() {
    return this.anchor;
  }

  public final List<AxisData> getDataList() {
    return this.dataList;
  }

  public final float getLastY() {
    return this.lastY;
  }

  /**
   * Returns whether the current gesture has passed touch slop.
   */
  public final boolean getMStartDrag() {
    return this.isDragging;
  }

  public final boolean getMoveBar() {
    return this.moveBar;
  }

  public final kotlin.jvm.functions.Function2<Float, Integer, l> getOnScrollChangeListener() {
    return (kotlin.jvm.functions.Function2<Float, Integer, l>) this.onScrollChangeListener;
  }

  public final int getTextWidthEm() {
    return this.textWidthEm;
  }

  /**
   * Never returns null: an unset thumb ends in a throw.
   */
  public final View getThumbView() {
    View thumb = this.thumbView;
    if (thumb == null) {
      i.i("thumbView");
      throw null;
    }
    return thumb;
  }

  public final void setDataList(List<AxisData> value) {
    this.dataList = value;
    // Removes the old labels, bars and thumb; the thumb is added again last so it draws above the
    // bars.
    this.removeAllViews();
    List<AxisData> data = this.dataList;
    if (data != null) {
      ArrayList<AxisItem> items = new ArrayList<>(ItemUtils.collectionSizeOrDefault(data, 10));
      // Offset is the running sum of earlier unit counts; counts 5, 3 and 4 give offsets 0, 5 and
      // 8.
      int offset = 0;
      Iterator<AxisData> iterator = data.iterator();

      while (iterator.hasNext()) {
        AxisData it = iterator.next();
        String label = it.label;
        TextView title = new TextView(this.getContext());
        LayoutParams params = new LayoutParams(-2, -2);
        title.setText(label);
        // Lines are practically unlimited while width is capped at textWidthEm ems, so long titles
        // wrap. Changing textWidthEm affects only later calls to this method.
        title.setMaxLines(10000);
        title.setMaxEms(this.textWidthEm);
        // The first matching state wins, so the selected entry must come before the empty
        // catch-all set; the same holds for the bar drawable below.
        int[][] states = new int[][]{SELECTED_STATE_SET, new int[0]};
        int textColor = AxisDimens.selectedTextColor;
        int normalTextColor = AxisDimens.textColor;
        int[] colors = new int[]{textColor, normalTextColor};
        title.setTextColor(new ColorStateList(states, colors));
        title.setTextSize(13.0F);
        title.setPadding(0, AxisDimens.titlePaddingTop, AxisDimens.titlePaddingRight, 0);
        title.setLayoutParams(params);
        this.addView(title);
        TextView subtitle = null;
        String subtitleText = it.subtitle;
        if (subtitleText != null) {
          subtitle = new TextView(this.getContext());
          LayoutParams subtitleParams = new LayoutParams(-2, -2);
          subtitle.setText(subtitleText);
          subtitle.setTextColor(AxisDimens.textColor);
          subtitle.setTextSize(16.0F);
          TextPaint paint = subtitle.getPaint();
          Intrinsics.checkExpressionValueIsNotNull(paint, "textView.paint");
          paint.setFakeBoldText(true);
          subtitle.setLayoutParams(subtitleParams);
          subtitle.setPadding(0, 0, AxisDimens.subtitlePaddingRight, AxisDimens.subtitlePaddingBottom);
          this.addView(subtitle);
        }
        title.setOnClickListener(new AxisClickListener(this, offset));
        int normal = it.normalColor;
        int selected = it.selectedColor;
        View bar = new View(this.getContext());
        LayoutParams lp = new LayoutParams(AxisDimens.barWidth, -2);
        bar.setLayoutParams(lp);
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setCornerRadius(AxisDimens.cornerRadius);
        selectedDrawable.setColor(selected);
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setCornerRadius(AxisDimens.cornerRadius);
        normalDrawable.setColor(normal);
        StateListDrawable states2 = new StateListDrawable();
        states2.addState(SELECTED_STATE_SET, selectedDrawable);
        states2.addState(new int[0], normalDrawable);
        bar.setBackground(states2);
        this.addView(bar);
        AxisItem item = new AxisItem(title, bar, subtitle, it, offset);
        offset += it.unitCount;
        items.add(item);
      }

      this.views = items;
      this.addView(this.thumbView);
    }

    // Runs even for a null list, so the view remeasures and its size drops to 0 by 0.
    this.requestLayout();
  }

  public final void setLastY(float lastY) {
    this.lastY = lastY;
  }

  public final void setMStartDrag(boolean dragging) {
    this.isDragging = dragging;
  }

  public final void setMoveBar(boolean moveBar) {
    this.moveBar = moveBar;
  }

  public final void setOnScrollChangeListener(kotlin.jvm.functions.Function2<? super Float, ? super Integer, l> listener) {
    this.onScrollChangeListener = listener;
  }

  public final void setTextWidthEm(int textWidthEm) {
    this.textWidthEm = textWidthEm;
  }

  /**
   * Rejects null and replaces the thumb without adding it as a child.
   */
  public final void setThumbView(View thumbView) {
    if (thumbView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("<set-?>");
      throw null;
    }
    this.thumbView = thumbView;
  }

  public static final class Companion {
    public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
  }
}
