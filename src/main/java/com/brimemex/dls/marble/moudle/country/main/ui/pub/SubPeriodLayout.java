/*
 * A period item that shows a name, a time text and a selected tick. measureWidth gives both texts
 * the width of the wider one and returns the item width including side padding.
 */
package com.brimemex.dls.marble.moudle.country.main.ui.pub;

import app.util.ViewUtils;
import app.util.DisplayUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

/**
 * 时期子项布局：名称、时间文本及选中标记
 */
public class SubPeriodLayout extends RelativeLayout {

    public static final int MAX_LENGTH = Integer.MAX_VALUE;

    public TextView nameText;

    public TextView timeText;

    public ImageView selectedIcon;

    public View itemView;

    public static final int LEFT_PADDING_PX;
    public static final int RIGHT_PADDING_PX;

    static {
        // Both paddings are worked out once, when the class loads, and added to every width
        // measureWidth returns.
        LEFT_PADDING_PX = DisplayUtils.dpToPx(18.0F);
        RIGHT_PADDING_PX = DisplayUtils.dpToPx(18.0F);
    }

    public SubPeriodLayout(Context context) {
        this(context, null);
    }

    public SubPeriodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {

        itemView = LayoutInflater.from(context).inflate(
                R.layout.layout_period_sub, this, true);

        nameText = (TextView) itemView.findViewById(R.id.tv_periodName);

        timeText = (TextView) itemView.findViewById(R.id.tv_periodTime);

        selectedIcon = (ImageView) itemView.findViewById(R.id.img_selected);
    }

    /**
     * 按文本测量宽度，并把文本和宽度设给nameText与timeText
     *
     * @param name 名称，为空时宽度为0
     * @param time 时间，为空时显示"不详"
     * @return 该子项宽度（含左右边距）
     */
    public int measureWidth(String name, String time) {
        // A null name becomes empty and is measured as 0; an empty time is shown as "不详".
        name = name != null ? name : "";
        time = TextUtils.isEmpty(time) ? "不详" : time;

        float nameWidth = 0;
        if (!TextUtils.isEmpty(name)) {
            if (name.length() > MAX_LENGTH) {
                name = name.substring(0, MAX_LENGTH) + "...";
            }
            nameWidth = ViewUtils.measureTextWidth(nameText, name);
        }

        float timeWidth = !TextUtils.isEmpty(time) ?
                ViewUtils.measureTextWidth(timeText, time) :
                0;

        // Both texts share the wider width so they line up. Example: name 120px and time 80px set
        // both to 120, and the method returns 120 plus both paddings.
        int theWidth = (int) Math.max(nameWidth, timeWidth);
        ViewUtils.setViewWidth(nameText, theWidth);
        ViewUtils.setViewWidth(timeText, theWidth);

        nameText.setText(name);
        timeText.setText(time);

        return theWidth +
                LEFT_PADDING_PX +
                RIGHT_PADDING_PX;
    }

    /**
     * 设置选中状态
     *
     * @param selected true选中，false非选中
     */
    public void setSelect(boolean selected) {

        // When selected is true the tick is made visible; when it is false the tick is removed
        // from the layout with GONE.
        if (itemView != null) {
            itemView.setSelected(selected);
            selectedIcon.setVisibility(selected ? View.VISIBLE : View.GONE);
        }
    }
}
