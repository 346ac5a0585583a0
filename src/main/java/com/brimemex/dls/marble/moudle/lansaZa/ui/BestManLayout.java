/*
 * A LinearLayout that inflates layout_chart_bestman into itself and keeps references to a
 * background image, a head image, a dashed line and a solid line. Both constructors call initView,
 * so these fields are set once construction finishes. Callers switch the look between a
 * theme-coloured selected style and a blue normal style, set each line's height, and load the head
 * picture from a URL.
 */
package com.brimemex.dls.marble.moudle.lansaZa.ui;

import app.util.ResUtils;
import app.util.ViewUtils;

import image3.ImageLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.baseui.view.DashedLineView;
import com.brimemex.dls.marble.R;

public class BestManLayout extends LinearLayout {

    public BestManLayout(Context context) {
        super(context);
        initView(context);
    }

    public BestManLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageView bgImage;
    public ImageView headImage;
    public DashedLineView dashedLine;
    public View solidLine;


    public final void initView(Context context) {
        // With this layout as root and attachToRoot true, the children are added directly here and
        // the returned view is this layout, so the lookups below search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chart_bestman, this, true);

        this.bgImage = (ImageView) view.findViewById(R.id.img_bg);
        this.headImage = (ImageView) view.findViewById(R.id.img_head);
        this.dashedLine = (DashedLineView)view.findViewById(R.id.dashLine);
        this.solidLine = view.findViewById(R.id.solidLine);
    }

    public void applySelectedStyle() {
        // If any child is missing, the method returns without changing anything; otherwise both
        // lines are recoloured and the background drawable is swapped.
        if (dashedLine == null || solidLine == null || bgImage == null) {
            return;
        }
        this.dashedLine.setLineColor(ResUtils.getColor(R.color.themecolor));
        this.solidLine.setBackgroundColor(ResUtils.getColor(R.color.themecolor));
        this.bgImage.setImageResource(R.drawable.clustertimeline_head_selected);
    }

    public void applyNormalStyle() {
        if (dashedLine == null || solidLine == null || bgImage == null) {
            return;
        }
        this.dashedLine.setLineColor(ResUtils.getColor(R.color.blue));
        this.solidLine.setBackgroundColor(ResUtils.getColor(R.color.blue));
        this.bgImage.setImageResource(R.drawable.lansaza_head_normal);
    }

    public View getHeadView(){
        return this.headImage;
    }

    public void setDashLineHeight(int height) {
        if (this.dashedLine != null) {
            ViewUtils.setViewHeight(dashedLine, height);
        }
    }

    public void setImageUrl(String url) {
        // Shows the circular placeholder while the picture loads; when the head image is missing,
        // no request is made.
        if (this.headImage != null) {
            ImageLoader.newRequest(getContext()).load(url).circleCrop().centerCrop().placeholder(R.drawable.placeholder_circle).into(this.headImage).start();
        }
    }

    public void setSolidLineHeight(int height) {
        if (this.solidLine != null) {
            ViewUtils.setViewHeight(solidLine, height);
        }
    }
}
