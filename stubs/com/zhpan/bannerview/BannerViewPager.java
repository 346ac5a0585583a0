// Stand-in for BannerViewPager (com.zhpan.bannerview, 2.x API), which no registry serves: only the members this
// app calls. A ViewPager2 that pages its items (looping if asked), turns them on a timer while attached, reports
// page clicks and draws a row of indicator sliders.
package com.zhpan.bannerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    /** Indicator gravity values. */
    public static final int GRAVITY_CENTER = 0, GRAVITY_START = 2, GRAVITY_END = 4;
    /** Indicator style: round rectangles; any other value draws circles. */
    public static final int STYLE_ROUND_RECT = 4;

    private final ViewPager2 viewPager;
    private final List<T> items = new ArrayList<>();
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener onPageClickListener;
    private boolean canLoop = true;
    private boolean autoPlay = true;
    private int interval = 3000;
    private int scrollDuration = 0;
    private int indicatorStyle = 0;
    private int indicatorGravity = GRAVITY_CENTER;
    private int indicatorVisibility = VISIBLE;
    private int sliderHeight;
    private int normalSliderWidth;
    private int checkedSliderWidth;
    private int normalSliderColor = 0x80FFFFFF;
    private int checkedSliderColor = 0xFFFFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = pageCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                if (next >= count) next = 0;
                scrollTo(next);
            }
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        sliderHeight = normalSliderWidth = checkedSliderWidth = Math.round(6 * density);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
    }

    public BannerViewPager<T, VH> setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T, VH> setOnPageClickListener(OnPageClickListener listener) {
        this.onPageClickListener = listener;
        return this;
    }

    public BannerViewPager<T, VH> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T, VH> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public BannerViewPager<T, VH> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    /** Time in ms that an automatic page turn takes; 0 leaves ViewPager2's own smooth scroll. */
    public BannerViewPager<T, VH> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorGravity(int gravity) {
        this.indicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorHeight(int height) {
        this.sliderHeight = height;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        this.normalSliderWidth = normalWidth;
        this.checkedSliderWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T, VH> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalSliderColor = normalColor;
        this.checkedSliderColor = checkedColor;
        return this;
    }

    /** Shows [data] from its first page. */
    public void create(List<T> data) {
        items.clear();
        if (data != null) items.addAll(data);
        viewPager.setAdapter(new PageAdapter());
        int start = 0;
        if (isLooping()) {
            int middle = pageCount() / 2;
            start = middle - middle % items.size();
        }
        viewPager.setCurrentItem(start, false);
        restartTimer();
        invalidate();
    }

    private boolean isLooping() {
        return canLoop && items.size() > 1;
    }

    private int pageCount() {
        return isLooping() ? 10_000 * items.size() : items.size();
    }

    private int realPosition(int position) {
        return items.isEmpty() ? 0 : position % items.size();
    }

    private void restartTimer() {
        removeCallbacks(turnPage);
        if (autoPlay && items.size() > 1 && isAttachedToWindow()) postDelayed(turnPage, interval);
    }

    private void scrollTo(int position) {
        if (scrollDuration <= 0 || position != viewPager.getCurrentItem() + 1 || !viewPager.beginFakeDrag()) {
            viewPager.setCurrentItem(position, true);
            return;
        }
        int width = viewPager.getWidth();
        ValueAnimator animator = ValueAnimator.ofInt(0, width);
        animator.setDuration(scrollDuration);
        final int[] last = {0};
        animator.addUpdateListener(a -> {
            int value = (int) a.getAnimatedValue();
            viewPager.fakeDragBy(-(value - last[0]));
            last[0] = value;
            if (value == width) viewPager.endFakeDrag();
        });
        animator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int size = items.size();
        if (indicatorVisibility != VISIBLE || size < 2) return;
        int gap = sliderHeight;
        int current = realPosition(viewPager.getCurrentItem());
        int total = normalSliderWidth * (size - 1) + checkedSliderWidth + gap * (size - 1);
        int margin = sliderHeight * 2;
        float x;
        if (indicatorGravity == GRAVITY_START) x = margin;
        else if (indicatorGravity == GRAVITY_END) x = getWidth() - margin - total;
        else x = (getWidth() - total) / 2f;
        float bottom = getHeight() - margin;
        for (int i = 0; i < size; i++) {
            int w = i == current ? checkedSliderWidth : normalSliderWidth;
            paint.setColor(i == current ? checkedSliderColor : normalSliderColor);
            rect.set(x, bottom - sliderHeight, x + w, bottom);
            float radius = indicatorStyle == STYLE_ROUND_RECT ? sliderHeight / 2f : Math.min(w, sliderHeight) / 2f;
            canvas.drawRoundRect(rect, radius, radius, paint);
            x += w + gap;
        }
    }

    private final class PageAdapter extends RecyclerView.Adapter<VH> {
        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(adapter.getLayoutId(viewType), parent, false);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return adapter.createViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            int real = realPosition(position);
            adapter.onBind(holder, items.get(real), real, items.size());
            holder.itemView.setOnClickListener(v -> {
                if (onPageClickListener != null) onPageClickListener.onPageClick(real);
            });
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : pageCount();
        }
    }
}
