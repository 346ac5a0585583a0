/*
 * Header row with a title and an optional "show more" area. Constructors first read styled
 * attributes into the public fields, then initView inflates layout_main_title into this view and
 * copies those fields into the child views. That order matters, because inflation uses values
 * already read. Setters update both the field and the child view. Clicks on the show-more area go
 * to OnShowMoreListener when one is set.
 */
package com.brimemex.dls.marble.ahcommon;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

/**
 * 首页标题样式
 */
public class MainTitleLayout extends RelativeLayout {
    //title文本
    public String titleText;
    //更多文本
    public String showMoreText;
    //更多是否可见
    public boolean showMoreVisible = true;

    public TextView titleView;
    public TextView showMoreView;
    public ViewGroup showMoreLayout;

    public OnShowMoreListener onShowMoreListener;

    public MainTitleLayout(Context context) {
        this(context, null);
    }

    public MainTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initView(context);
    }

    /**
     * Only attributes actually present in attrs are visited. Indices 2, 0 and 1 of
     * R.styleable.MainTitleLayout fill titleText, showMoreText and showMoreVisible, and any other
     * index is ignored. Absent attributes keep field defaults, so showMoreVisible stays true.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MainTitleLayout);
        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int index = a.getIndex(i);
            if (index == 2) {
                titleText = a.getString(index);
            } else if (index == 0) {
                showMoreText = a.getString(index);
            } else if (index == 1) {
                showMoreVisible = a.getBoolean(index, true);
            }
        }
        // Returns the TypedArray to the system; it must not be read afterwards.
        a.recycle();
    }

    public final void initView(Context context) {
        //Inflate
        View root = LayoutInflater.from(context).inflate(R.layout.layout_main_title, this, true);
        titleView = root.findViewById(R.id.tv_title);
        titleView.setText(titleText);

        //显示更多View初始化
        showMoreView = root.findViewById(R.id.tv_showMore);
        showMoreView.setText(showMoreText);
        //显示更多
        showMoreLayout = root.findViewById(R.id.layout_showMore);
        // The click listener is attached only in the visible branch. setShowMoreVisible later
        // changes visibility alone and attaches no listener.
        if (!showMoreVisible) {
            showMoreLayout.setVisibility(View.GONE);
        } else {
            showMoreLayout.setVisibility(View.VISIBLE);
            // The listener is usually set after construction, so it is checked on click
            showMoreLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onShowMoreListener != null) {
                        onShowMoreListener.onShowMore();
                    }
                }
            });
        }
    }

    public interface OnShowMoreListener {
        void onShowMore();
    }

    public void setOnShowMoreListener(OnShowMoreListener onShowMoreListener) {
        this.onShowMoreListener = onShowMoreListener;
    }

    public void setShowMoreText(String showMoreText) {
        this.showMoreText = showMoreText;
        // The null check guards calls made before initView has assigned the view.
        if(showMoreView!=null){
            showMoreView.setText(showMoreText);
        }
    }

    public void setShowMoreVisible(boolean showMoreVisible) {
        this.showMoreVisible = showMoreVisible;
        if(showMoreLayout!=null){
            showMoreLayout.setVisibility(showMoreVisible?View.VISIBLE:View.GONE);
        }
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if(titleView!=null){
            titleView.setText(titleText);
        }
    }
}
