package com.bratelor.dls.marble.baseui.view.xTabLayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratelor.dls.marble.baseui.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Horizontal tab strip with an underline indicator; tabs show a text or a custom view. */
public class XTabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(TabItem tab);

        void onTabUnselected(TabItem tab);

        void onTabReselected(TabItem tab);
    }

    public static class TabItem {
        XTabLayout parent;
        FrameLayout view;
        TextView textView;
        View customView;
        CharSequence text;
        Object tag;
        int position = -1;

        public CharSequence getText() {
            return text;
        }

        public TabItem setText(CharSequence text) {
            this.text = text;
            if (textView != null) textView.setText(text);
            return this;
        }

        public CharSequence getTitle() {
            return text;
        }

        public TabItem setTitle(CharSequence title) {
            return setText(title);
        }

        public View getCustomView() {
            return customView;
        }

        public TabItem setCustomView(View view) {
            customView = view;
            if (this.view != null) parent.bindTabView(this);
            return this;
        }

        public Object getTag() {
            return tag;
        }

        public TabItem setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public int getPosition() {
            return position;
        }

        public TextView getTextView() {
            return textView;
        }

        /** The text view of the tab. */
        public TextView getView() {
            return textView;
        }

        /** The whole view of the tab in the strip. */
        public View getTabView() {
            return view;
        }

        public boolean isSelected() {
            return parent != null && parent.getSelectedTabPosition() == position;
        }

        public void select() {
            if (parent != null) parent.selectTab(this);
        }
    }

    private final LinearLayout strip;
    private final List<TabItem> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TabItem selected;
    private int tabMode = MODE_FIXED;
    private ColorStateList textColors;
    private int indicatorHeight;
    private int indicatorLength;
    private int indicatorGap;
    private int scrollPosition;
    private float scrollOffset;
    private Function1<? super Integer, Unit> tabClicklistener;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(this, canvas);
            }
        };
        strip.setWillNotDraw(false);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(0xFF000000);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout, defStyleAttr, 0);
        if (a.hasValue(R.styleable.XTabLayout_x_tabTextColor) || a.hasValue(R.styleable.XTabLayout_x_tabSelectedTextColor)) {
            int normalColor = a.getColor(R.styleable.XTabLayout_x_tabTextColor, new TextView(context).getCurrentTextColor());
            setTabTextColors(normalColor, a.getColor(R.styleable.XTabLayout_x_tabSelectedTextColor, normalColor));
        }
        indicatorPaint.setColor(a.getColor(R.styleable.XTabLayout_x_tabIndicatorColor, 0xFF000000));
        a.recycle();
    }

    private void drawIndicator(LinearLayout strip, Canvas canvas) {
        if (scrollPosition < 0 || scrollPosition >= strip.getChildCount() || indicatorHeight <= 0) return;
        View tab = strip.getChildAt(scrollPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = scrollPosition + 1 < strip.getChildCount() ? strip.getChildAt(scrollPosition + 1) : null;
        if (next != null && scrollOffset > 0f) {
            left += (next.getLeft() - left) * scrollOffset;
            right += (next.getRight() - right) * scrollOffset;
        }
        if (indicatorLength > 0) {
            float center = (left + right) / 2f;
            left = center - indicatorLength / 2f;
            right = center + indicatorLength / 2f;
        }
        float bottom = strip.getHeight() - indicatorGap;
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }

    public TabItem newTab() {
        TabItem tab = new TabItem();
        tab.parent = this;
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine(true);
        if (textColors != null) textView.setTextColor(textColors);
        tab.textView = textView;
        return tab;
    }

    public void addTab(TabItem tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(TabItem tab, boolean setSelected) {
        tab.parent = this;
        tab.position = tabs.size();
        tabs.add(tab);
        FrameLayout view = new FrameLayout(getContext());
        tab.view = view;
        bindTabView(tab);
        final int position = tab.position;
        view.setOnClickListener(v -> {
            if (tabClicklistener != null) tabClicklistener.invoke(position);
            selectTab(tabs.get(position));
        });
        strip.addView(view, tabLayoutParams());
        if (setSelected) selectTab(tab);
    }

    void bindTabView(TabItem tab) {
        tab.view.removeAllViews();
        View content = tab.customView != null ? tab.customView : tab.textView;
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        tab.textView.setText(tab.text);
        tab.view.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.setSelected(tab == selected);
    }

    private LinearLayout.LayoutParams tabLayoutParams() {
        if (tabMode == MODE_FIXED) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        lp.leftMargin = padding;
        lp.rightMargin = padding;
        return lp;
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
        scrollPosition = 0;
        scrollOffset = 0f;
    }

    public TabItem getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public TabItem getTab(int index) {
        return getTabAt(index);
    }

    public int getTabCount() {
        return tabs.size();
    }

    public int getSelectedTabPosition() {
        return selected != null ? selected.position : -1;
    }

    public void selectTab(TabItem tab) {
        TabItem previous = selected;
        if (previous == tab) {
            if (tab != null) {
                for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        if (previous != null) {
            setTabSelectedState(previous, false);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabUnselected(previous);
        }
        if (tab != null) {
            setTabSelectedState(tab, true);
            setScrollPosition(tab.position, 0f, true);
            if (viewPager != null && viewPager.getCurrentItem() != tab.position) viewPager.setCurrentItem(tab.position);
            for (OnTabSelectedListener l : new ArrayList<>(listeners)) l.onTabSelected(tab);
        }
    }

    private void setTabSelectedState(TabItem tab, boolean isSelected) {
        if (tab.view == null) return;
        tab.view.setSelected(isSelected);
        tab.textView.setSelected(isSelected);
        if (tab.customView != null) tab.customView.setSelected(isSelected);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public Function1<? super Integer, Unit> getTabClicklistener() {
        return tabClicklistener;
    }

    public void setTabClicklistener(Function1<? super Integer, Unit> listener) {
        tabClicklistener = listener;
    }

    public void setTabMode(int mode) {
        if (tabMode == mode) return;
        tabMode = mode;
        for (TabItem tab : tabs) tab.view.setLayoutParams(tabLayoutParams());
    }

    public int getTabMode() {
        return tabMode;
    }

    public void setTabTextColors(int normalColor, int selectedColor) {
        textColors = new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[0]},
                new int[]{selectedColor, normalColor});
        for (TabItem tab : tabs) tab.textView.setTextColor(textColors);
    }

    public void setSelectedTabIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        strip.invalidate();
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        strip.invalidate();
    }

    public void setIndicatorLength(int length) {
        indicatorLength = length;
        strip.invalidate();
    }

    public void setIndicatorGap(int gap) {
        indicatorGap = gap;
        strip.invalidate();
    }

    public void setScrollPosition(int position, float positionOffset, boolean updateIndicator) {
        if (position < 0 || position >= strip.getChildCount()) return;
        if (updateIndicator) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            strip.invalidate();
        }
        View tab = strip.getChildAt(position);
        int target = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        View next = position + 1 < strip.getChildCount() ? strip.getChildAt(position + 1) : null;
        if (next != null) {
            target += Math.round((next.getLeft() + next.getWidth() / 2 - tab.getLeft() - tab.getWidth() / 2) * positionOffset);
        }
        scrollTo(Math.max(0, target), 0);
    }

    /** Builds one tab per page from the adapter's titles and keeps tabs and pages in step. */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null && pageChangeListener != null) viewPager.removeOnPageChangeListener(pageChangeListener);
        if (viewPager != null) viewPager.removeOnAdapterChangeListener(adapterChangeListener);
        viewPager = pager;
        setPagerAdapter(pager == null ? null : pager.getAdapter());
        if (pager == null) return;
        pager.addOnAdapterChangeListener(adapterChangeListener);
        pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setScrollPosition(position, positionOffset, true);
            }

            @Override
            public void onPageSelected(int position) {
                TabItem tab = getTabAt(position);
                if (tab != null && tab != selected) selectTab(tab);
            }
        };
        pager.addOnPageChangeListener(pageChangeListener);
    }

    private PagerAdapter pagerAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };
    private final ViewPager.OnAdapterChangeListener adapterChangeListener =
            (pager, oldAdapter, newAdapter) -> setPagerAdapter(newAdapter);

    /** Follows the pager's adapter (one set later, or its notifyDataSetChanged) with the tabs. */
    private void setPagerAdapter(PagerAdapter adapter) {
        if (pagerAdapter != null) pagerAdapter.unregisterDataSetObserver(adapterObserver);
        pagerAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(adapterObserver);
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null || viewPager == null) return;
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)), i == current);
        }
    }
}
