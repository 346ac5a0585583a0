/*
 * Shows a narrow rounded column of up to two image buttons, each slot bound to a ButtonFunction
 * whose drawable it displays. Every constructor ends in initView, which inflates the layout, wires
 * both image views and fixes the width at 34 dp. setFunctions decides visibility: with no
 * functions the whole group is hidden, with one the other slot and the divider are hidden, and
 * with two both slots show with the divider between them. A tap reports that slot's current
 * function to the listener given through the overloaded setOnClickListener.
 */
package com.brimemex.dls.marble.moudle.bigMap2;

import app.util.DisplayUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

/**
 * 通用小窄按钮组
 */
public class ButtonGroup extends LinearLayout {

    public interface OnFunctionClickListener {
        void onFunctionClick(ButtonFunction function);
    }

    /**
     * Each constant carries the drawable shown by the slot it is assigned to; setFunctions reads
     * the icon field directly.
     */
    public enum ButtonFunction {
        YEAR_LIST(R.drawable.bigmap_yearlist),
        INFO(R.drawable.bigmap_info),
        TERRITORY_CHANGE(R.drawable.bigmap_territorychange),
        RECOMMEND_SHOW_ENABLE(R.drawable.bigmap_showrecommend_enable),
        RECOMMEND_HIDE_ENABLE(R.drawable.bigmap_hiderecommend_enable),
        RECOMMEND_SHOW_DISABLE(R.drawable.bigmap_showrecommend_disable),
        RECOMMEND_HIDE_DISABLE(R.drawable.bigmap_hiderecommend_disable),
        RECOMMEND_CHANGE_ENABLE(R.drawable.bigmap_changerecommend_enable),
        RECOMMEND_CHANGE_DISABLE(R.drawable.bigmap_changerecommend_diasable);

        @DrawableRes
        private final int icon;

        ButtonFunction(@DrawableRes int icon) {
            this.icon = icon;
        }

        @DrawableRes
        public int getIconResId() {
            return this.icon;
        }
    }

    public ImageView part1View;
    public ImageView part2View;
    /**
     * Null means the slot is empty, so setFunctions hides it and its clicks are ignored.
     */
    @Nullable
    public ButtonFunction part1Func = null;
    @Nullable
    public ButtonFunction part2Func = null;

    public OnFunctionClickListener clickListener;
    public View divider;

    public ButtonGroup(Context context) {
        this(context, null);
    }

    public ButtonGroup(
            Context context,
            @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonGroup(
            Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bigmap_buttongroup, this, true);

        this.part1View = (ImageView) this.findViewById(R.id.img_part1);
        this.part2View = (ImageView) this.findViewById(R.id.img_part2);
        this.part1View.setOnClickListener(this::onPart1Click);
        this.part2View.setOnClickListener(this::onPart2Click);
        this.divider = this.findViewById(R.id.line);

        // Width is 34 dp and height wraps the slots; the 1.5 dp elevation casts the shadow under
        // the rounded white background.
        this.setLayoutParams(new LayoutParams(DisplayUtils.dpToPx(34.0f), LayoutParams.WRAP_CONTENT));
        this.setBackgroundResource(R.drawable.background_roundcorners_17dp_white);
        this.setElevation(DisplayUtils.dpToPx(1.5f));
    }

    /**
     * Does nothing until both a listener and a function for this slot have been set.
     */
    public final void onPart1Click(View v) {
        if (this.clickListener == null) return;
        if (this.part1Func == null) return;
        this.clickListener.onFunctionClick(this.part1Func);
    }

    public final void onPart2Click(View v) {
        if (this.clickListener == null) return;
        if (this.part2Func == null) return;
        this.clickListener.onFunctionClick(this.part2Func);
    }

    @Nullable
    public ButtonFunction getPart1Func() {
        return part1Func;
    }

    /**
     * For example, setFunctions(INFO, null) shows the group with the info icon in part 1 and hides
     * part 2 and the divider; (null, null) hides the group and returns early, leaving the slot
     * views as they were.
     */
    public void setFunctions(@Nullable ButtonFunction part1Func, @Nullable ButtonFunction part2Func) {
        this.part1Func = part1Func;
        this.part2Func = part2Func;

        if (this.part1Func == null && this.part2Func == null) {
            this.setVisibility(GONE);
            return;
        }

        this.setVisibility(VISIBLE);

        if (this.part1Func == null) {
            this.part1View.setVisibility(GONE);
        } else {
            this.part1View.setVisibility(VISIBLE);
            this.part1View.setImageResource(this.part1Func.icon);
        }

        if (this.part2Func == null) {
            this.part2View.setVisibility(GONE);
        } else {
            this.part2View.setVisibility(VISIBLE);
            this.part2View.setImageResource(this.part2Func.icon);
        }

        // the divider only separates two visible parts
        if (this.part1Func != null && this.part2Func != null) {
            this.divider.setVisibility(VISIBLE);
        } else {
            this.divider.setVisibility(GONE);
        }
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so passing a bare null is
     * ambiguous and needs a cast.
     */
    public void setOnClickListener(@Nullable OnFunctionClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Changes one slot and keeps the other, rerunning all of the visibility logic in setFunctions.
     */
    public void setPart1Func(@Nullable ButtonFunction func) {
        this.setFunctions(func, this.part2Func);
    }

    public void setPart2Func(@Nullable ButtonFunction func) {
        this.setFunctions(this.part1Func, func);
    }
}
