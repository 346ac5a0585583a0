/*
 * Builds a rounded search bar whose single TextView shows either a grey hint or dark entered text,
 * with an optional image-search button. The constructor inflates the child layout, reads styled
 * attributes, and then applies the hint and a rounded background. Callers switch between hint and
 * text through setHint and setText. getText returns an empty string while the hint is showing.
 * Tapping the image button logs a click event and opens the photo chooser.
 */
package com.brimemex.dls.marble.other.viewgroup;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.R.styleable;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.ChosePhotoActivity;

import util.DensityUtil;
import app.common.util.DensityUtils;
import com.brimemex.dls.marble.common.analysis.Analytics;

/**
 * 搜索栏
 */
public class SearchSnapLayout extends LinearLayout implements View.OnClickListener {
    public TextView textView;
    public String hint = "";
    public int backgroundColor = DensityUtils.INSTANCE.getColor(R.color.gray);
    public int cornerRadius = DensityUtil.dp2px(5.0F);
    public String text;
    public boolean showSearchImage = false;

    public SearchSnapLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_searchsnap, this, true);
        textView = findViewById(R.id.tv_searchSnap);

        if (attrs != null) {
            // Attributes are read by raw index within the SearchSnapLayout styleable: 3 is the
            // hint, 0 the background colour, 1 the corner radius in pixels and 2 whether the image
            // button shows. Colour and radius fall back to the field defaults.
            TypedArray array = getContext().obtainStyledAttributes(attrs, styleable.SearchSnapLayout);
            hint = array.getString(3);
            backgroundColor = array.getColor(0, DensityUtils.INSTANCE.getColor(R.color.gray));
            cornerRadius = array.getDimensionPixelSize(1, DensityUtil.dp2px(5.0F));
            showSearchImage = array.getBoolean(2, false);
            array.recycle();
        }

        // The click listener is attached only here, so onClick can fire only when showSearchImage
        // was true at construction.
        if (showSearchImage) {
            ImageView imgSearchImage = findViewById(R.id.img_search_image);
            imgSearchImage.setOnClickListener(this);
            imgSearchImage.setVisibility(VISIBLE);
        }

        setHintInternal(hint);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        setBackground(gradientDrawable);

    }

    private void setHintInternal(String hint) {
        textView.setText(hint);
        textView.setTextColor(DensityUtils.INSTANCE.getColor(R.color.text_9));
        // Clearing text marks the hint state, so getText reports an empty string rather than the
        // hint.
        text = "";
    }

    private void setTextInternal(String text) {
        textView.setText(text);
        textView.setTextColor(DensityUtils.INSTANCE.getColor(R.color.text_3));
        this.text = text;
    }

    public String getText() {
        return text;
    }


    @Override
    public void onClick(View view) {
        // Both casts require the view's context to be a BaseActivity; any other context throws
        // ClassCastException.
        Analytics.clickModItem((BaseActivity) getContext(),
            "topbar",
            "picSearch",
            new String[0]);
        ChosePhotoActivity.actionStart((Activity) getContext());
    }

    public void setHint(String hint) {
        this.hint = hint;
        setHintInternal(hint);
    }

    public void setText(String text) {
        // Null or empty text falls back to the last stored hint, e.g. setText("") after
        // setHint("Search") shows Search in the hint colour.
        if (TextUtils.isEmpty(text)) {
            setHintInternal(hint);
        } else {
            setTextInternal(text);
        }
    }
}
