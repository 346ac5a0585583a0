/*
 * Draws one column of the period chart as a padded, rounded, bordered FrameLayout whose children
 * are positioned only by top and left margins. Each PeriodItem's prebuilt view is placed at its
 * startY to the right of a dot strip, a ring dot is drawn beside it, and a vertical dashed line
 * joins each dot to the next. Item views are first detached from any previous parent, because the
 * activity rebuilds columns with the same views on every re-sort. When a listener is given,
 * tapping an item passes that item's id to it.
 */
package com.brimemex.dls.marble.moudle.allPainting.paintingPeriod;

import app.util.CollectionUtils;
import app.util.DisplayUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.brimemex.dls.marble.R;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import contract.PeriodClickListener;

import model.PeriodItem;

import java.util.List;

/**
 * 年代图上每一列;<br>
 * 一列里有{@link PeriodItem}，每个里面含有一个节点的多个朝代;<p/>
 */
@SuppressLint("ViewConstructor")
public class PaintingPeriodColLayout extends FrameLayout {
    /**
     * The package-visible sizes are also read by the activity to compute the column's text width
     * and total height.
     */
    static final int VERTICAL_PADDING = DisplayUtils.dpToPx(10f);
    static final int HORIZONTAL_PADDING = DisplayUtils.dpToPx(9f);
    private static final int RING_OFFSET = DisplayUtils.dpToPx(3f);
    static final int DOT_SIZE = DisplayUtils.dpToPx(8f);
    static final int DOT_MARGIN = DisplayUtils.dpToPx(8f);
    private static final int LINE_WIDTH = DisplayUtils.dpToPx(1f);
    static final int DASH_WIDTH = DisplayUtils.dpToPx(2f);
    static final int DASH_GAP = DisplayUtils.dpToPx(2f);
    private static final int LINE_COLOR = ResUtils.getColor(R.color.text_9);
    private final PeriodClickListener listener;

    public PaintingPeriodColLayout(@NonNull Context context, List<PeriodItem> items, @ColorInt int fillColor, @ColorInt int strokeColor, PeriodClickListener listener) {
        super(context);
        // Assigned before setupColumn, which reads listener to decide whether to attach click
        // handlers.
        this.listener = listener;
        setupColumn(items, fillColor, strokeColor);
    }

    private void setupColumn(List<PeriodItem> periodList, int fillColor, int strokeColor) {
        int paddingH = HORIZONTAL_PADDING;
        int paddingV = VERTICAL_PADDING;
        setPadding(paddingH, paddingV, paddingH, paddingV);
        GradientDrawable colBg = new GradientDrawable();
        colBg.setCornerRadius(DisplayUtils.dpToPx(5f));
        colBg.setStroke(DisplayUtils.dpToPx(1f), strokeColor);
        colBg.setColor(fillColor);
        setBackground(colBg);
        //年代图时间轴，有间距的点
        if (CollectionUtils.isCollectionEmpty(periodList)) {
            // An empty list still gets the padded background, which leaves an empty column.
            return;
        }

        for (PeriodItem periodItem : periodList) {
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Item views start after the dot and its margin, the same amount the activity
            // subtracts when measuring their width; their tops come from startY, inside the top
            // padding.
            params.setMargins(DOT_SIZE + DOT_MARGIN, periodItem.getStartY(), 0, 0);
            // A view can have only one parent, so a view still held by a column from an earlier
            // layout is removed from it first.
            if (periodItem.getView().getParent() != null) {
                ((ViewGroup) periodItem.getView().getParent()).removeView(periodItem.getView());
            }
            addView(periodItem.getView(), params);
        }

        // Dots are added after the item views, so the FrameLayout draws them on top wherever they
        // overlap.
        for (PeriodItem periodItem : periodList) {
            ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(DOT_SIZE, DOT_SIZE);
            // RING_OFFSET moves each dot down from the item's top edge.
            params.setMargins(0, periodItem.getStartY() + RING_OFFSET, 0, 0);
            View view = new View(getContext());
            view.setBackgroundResource(R.drawable.shape_ring_text6);

            addView(view, params);
        }

        for (int i = 0; i < periodList.size(); i++) {
            if (i < periodList.size() - 1) {
                DashedLineView dashedLineView = new DashedLineView(getContext());
                dashedLineView.setDashGap(DASH_GAP);
                dashedLineView.setDashWidth(DASH_WIDTH);
                dashedLineView.setLineColor(LINE_COLOR);
                dashedLineView.setOrientation(1);
                // Each line runs from the bottom of dot i to the top of dot i + 1. At density 3,
                // with startY 0 and 100 px, the line starts at 0 + 9 + 24 = 33, is 100 - 24 = 76
                // px tall and ends at 109, where the next dot begins.
                int height = Math.abs(periodList.get(i+1).getStartY() - periodList.get(i).getStartY());
                ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(LINE_WIDTH, height - DOT_SIZE);
                // The left margin centers the line horizontally under the dot.
                params.setMargins((DOT_SIZE - LINE_WIDTH) / 2, periodList.get(i).getStartY() + RING_OFFSET + DOT_SIZE, 0, 0);
                addView(dashedLineView, params);
            }
        }

        if (listener != null) {
            for (PeriodItem periodItem : periodList) {
                // Each rebuild sets a new handler on the shared views, which replaces the handler
                // from the previous column.
                periodItem.getView().setOnClickListener(v -> onPeriodClicked(periodItem, v));
            }
        }
    }

    private void onPeriodClicked(PeriodItem periodItem, View v) {
        listener.onPeriodSelected(periodItem.getId());
    }
}
