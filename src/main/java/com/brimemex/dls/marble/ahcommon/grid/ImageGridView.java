/*
 * ViewGroup that lays out views bound by a CircleImageGridAdapter. A single child keeps its own
 * measured size, while two or more are made square, each a third of the inner width, and placed
 * row by row. setAdapter calls populateViews, which clears the children, sets rowCount and
 * columnCount from the item count, and then inflates and binds one view per item. onMeasure uses
 * rowCount and onLayout uses getCellPosition, so both rely on updateGridSize having run for the
 * current children.
 */
package com.brimemex.dls.marble.ahcommon.grid;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brimemex.dls.marble.R;

import app.imagegrid.CircleImageGridAdapter;

public class ImageGridView extends ViewGroup {

    //行数和列数
    public int columnCount, rowCount;

    public LayoutInflater inflater;

    public CircleImageGridAdapter adapter;

    //子控件间  上下,左右 的距离
    public int verticalSpacing, horizontalSpacing;

    public ImageGridView(Context context) {
        super(context);
        initView();
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.GridImageView);
        // Index 1 sets the vertical spacing and index 0 the horizontal. A missing attribute keeps
        // the 3dp default from initView, which is why initView must run first.
        verticalSpacing = typedArray.getDimensionPixelSize(1, verticalSpacing);
        horizontalSpacing = typedArray.getDimensionPixelOffset(0, horizontalSpacing);
        typedArray.recycle();
    }

    /*
     *  初始化测量
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int count = getChildCount();
        // With no children, the default measuring applies. A single child is measured against the
        // parent's own specs, and the grid takes exactly that child's size.
        if (count == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (count == 1) {
            View child = getChildAt(0);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(child.getMeasuredWidth(), child.getMeasuredHeight());
        } else {
            int totalWidth = MeasureSpec.getSize(widthMeasureSpec);
            int disWidth = totalWidth - getPaddingLeft() - getPaddingRight();
            // Cells are always a third of the inner width, even for two or four items. For
            // example, width 330 with no padding and 3px spacing gives (330 - 6) / 3 = 108, and
            // with two rows the height becomes 108 * 2 + 3 = 219.
            int cWidth = (disWidth - horizontalSpacing * 2) / 3;
            int childMeasure = MeasureSpec.makeMeasureSpec(cWidth, MeasureSpec.EXACTLY);
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childMeasure, childMeasure);

            }
            int totalHeight = cWidth * rowCount + verticalSpacing * (rowCount - 1) + getPaddingTop() + getPaddingBottom();
            setMeasuredDimension(totalWidth, totalHeight);
        }

    }

    /*
     *  摆放子控件
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        if (getChildCount() == 0)
            return;

        // All cells use the first child's size. This holds because, with more than one child,
        // every child gets the same exact spec.
        int childWidth = getChildAt(0).getMeasuredWidth();
        int childHeight = getChildAt(0).getMeasuredHeight();


        for (int j = 0; j < getChildCount(); j++) {
            int[] pos = getCellPosition(j);
            int childTop = getPaddingTop() + pos[0] * (childHeight + verticalSpacing);
            int childLeft = getPaddingLeft() + pos[1] * (childWidth + horizontalSpacing);

            getChildAt(j).layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }


    /**
     * For example, 4 items give 2 by 2, so the third and fourth wrap under the first two; 5 or 6
     * items give 2 by 3; anything above 6 gives 3 by 3, and any child past index 8 gets no
     * matching cell from getCellPosition, so it stays at row 0, column 0.
     */
    public final void updateGridSize(int childCount) {
        if (childCount <= 3) {
            rowCount = 1;
            columnCount = childCount;
        } else if (childCount <= 6) {
            rowCount = 2;
            columnCount = 3;
            if (childCount == 4) {
                columnCount = 2;
            }
        } else {
            rowCount = 3;
            columnCount = 3;
        }
    }


    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }


    public void populateViews() {
        // Old children are removed first, so a null or empty adapter leaves the grid blank.
        removeAllViews();
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        updateGridSize(adapter.getItemCount());
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Inflating with attachToRoot false still gives the view this parent's layout params,
            // while addView attaches it only after it has been bound.
            View view = inflater.inflate(adapter.getLayoutId(i), this, false);
            adapter.bindView(i, view);
            addView(view);
        }
    }

    // 按行优先求第几个子控件所在的行和列
    public final int[] getCellPosition(int childIndex) {
        // For example, with 2 columns, index 3 matches in row 1 where count is 2 and j is 1,
        // giving {1, 1}. An index with no match keeps {0, 0}.
        int[] pos = new int[2];
        int count = 0;
        for (int i = 0; i < rowCount; i++) {
            for (int j = 0; j < columnCount; j++) {
                if (count + j == childIndex) {
                    pos[0] = i;
                    pos[1] = j;
                }
            }
            count += this.columnCount;
        }
        return pos;
    }

    public final void initView() {
        inflater = LayoutInflater.from(getContext());
        horizontalSpacing = dpToPx(3);
        verticalSpacing = dpToPx(3);
    }

    public void setAdapter(CircleImageGridAdapter adapter) {
        this.adapter = adapter;
        populateViews();
    }

    public CircleImageGridAdapter getAdapter() {
        return adapter;
    }

}
