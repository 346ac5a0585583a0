/*
 * A notice saying that no regime exists for a named period, inflated from layout_regime_notexist.
 * Every constructor inflates through initView, but only the (Context, String) constructor also
 * fills the text; setRegimeName sets it later. applyThemeColor and applyNormalColor switch the
 * text color and the ring fill between themecolor and the text_3/text_9 colors.
 */
package com.brimemex.dls.marble.moudle.country.rigme;

import app.util.ResUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

public class RegimeNotExistView extends LinearLayout {

    public TextView nameText;

    public View ringView;

    public RegimeNotExistView(Context context) {
        super(context);
        initView(context);
    }

    public RegimeNotExistView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RegimeNotExistView(Context context, String name) {
        super(context);
        initView(context);
        bindName(name);
    }

    public RegimeNotExistView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * A null name is turned into an empty string, so String.format leaves the slot blank instead
     * of inserting the word null.
     */
    public final void bindName(String name) {
        if (name == null) {
            name = "";
        }

        nameText.setText(String.format(ResUtils.getString(R.string.regime_not_exist), name));
    }

    public final void initView(Context context) {
        // With attachToRoot set to true, the inflated children are added to this view and r is
        // this view itself.
        View r = LayoutInflater.from(context).inflate(R.layout.layout_regime_notexist, this, true);
        this.nameText = (TextView) r.findViewById(R.id.tv_rigmeNotExist);
        this.ringView = r.findViewById(R.id.view_ring);
    }

    /**
     * The ring's background is cast to GradientDrawable, so the layout must give view_ring such a
     * background or this throws ClassCastException; applyNormalColor makes the same cast.
     */
    public void applyThemeColor(){
        nameText.setTextColor(ResUtils.getColor(R.color.themecolor));
        ((GradientDrawable)ringView.getBackground()).setColor(ResUtils.getColor(R.color.themecolor));
    }

    public void applyNormalColor(){
        nameText.setTextColor(ResUtils.getColor(R.color.text_3));
        ((GradientDrawable)ringView.getBackground()).setColor(ResUtils.getColor(R.color.text_9));
    }

    public void setRegimeName(String name) {
        bindName(name);
    }
}
