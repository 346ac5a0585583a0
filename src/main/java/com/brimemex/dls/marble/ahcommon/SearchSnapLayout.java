/*
 * Rounded search bar that only displays text and never edits it. A single TextView shows either
 * the hint in the text_9 colour or real text in the text_3 colour, and getText returns "" while
 * the hint is showing. initView inflates layout_searchsnap, reads optional attributes, shows the
 * photo-search button only when requested, and paints a GradientDrawable background from
 * backgroundColor and cornerRadius. Clicking that button logs an analytics event and opens
 * ChosePhotoActivity.
 */
package com.brimemex.dls.marble.ahcommon;

import app.util.DisplayUtils;
import app.util.ResUtils;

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

import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.allPainting.searchimage.ChosePhotoActivity;

/**
 * image snap searchLayout
 */

public class SearchSnapLayout extends LinearLayout implements View.OnClickListener {

    public TextView searchTextView;
    public String hint = "";
    public String text;
    /**
     * These defaults apply when no attributes are given. initView re-applies the same values when
     * attributes exist but omit these entries.
     */
    public int backgroundColor = ResUtils.getColor(R.color.gray);
    public int cornerRadius = DisplayUtils.dpToPx(5.0F);
    public boolean imageButtonVisible = false;

    public SearchSnapLayout(Context context) {
        this(context, null);
    }

    public SearchSnapLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchSnapLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public final void initView(AttributeSet attrs) {
        //inflate
        LayoutInflater.from(getContext()).inflate(R.layout.layout_searchsnap, this, true);
        searchTextView = findViewById(R.id.tv_searchSnap);
        //init attributes
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SearchSnapLayout);
            //default hint
            hint = a.getString(2);
            //backgroundColor
            backgroundColor = a.getColor(0, ResUtils.getColor(R.color.gray));
            //cornerRadius
            cornerRadius = a.getDimensionPixelSize(1, DisplayUtils.dpToPx(5.0F));
            //imageButtonVisible
            imageButtonVisible = a.getBoolean(3, false);
            a.recycle();
        }
        // The click listener is attached only when the button is shown. Otherwise the button keeps
        // whatever state the layout defines.
        if (imageButtonVisible) {
            ImageView searchImageButton = findViewById(R.id.img_search_image);
            searchImageButton.setOnClickListener(this);
            searchImageButton.setVisibility(VISIBLE);
        }
        setHintInternal(hint);
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setColor(backgroundColor);
        backgroundDrawable.setCornerRadius(cornerRadius);
        setBackground(backgroundDrawable);
    }

    private void setHintInternal(String hint) {
        searchTextView.setText(hint);
        searchTextView.setTextColor(ResUtils.getColor(R.color.text_9));
        // Resetting text to "" keeps getText from ever returning the hint.
        text = "";
    }

    private void setTextInternal(String text) {
        searchTextView.setText(text);
        searchTextView.setTextColor(ResUtils.getColor(R.color.text_3));
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public void onClick(View v) {
        // Requires the context to be a BaseActivity for the analytics call and an Activity for the
        // launch.
        AnalysisApi.clickShow((BaseActivity) getContext(), "topbar", "picSearch");
        ChosePhotoActivity.actionStart((Activity) getContext());
    }

    public void setHint(String hint) {
        this.hint = hint;
        setHintInternal(hint);
    }

    public void setText(String text) {
        // Null or empty input falls back to showing the stored hint.
        if (TextUtils.isEmpty(text)) {
            setHintInternal(this.hint);
        } else {
            setTextInternal(text);
        }
    }
}
