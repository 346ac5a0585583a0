/*
 * A vertical panel that stacks an editable list of content blocks above a style bar. Text-style
 * taps on the bar go straight to the list. Image and video taps go through the callback listener
 * to the host activity, which either opens a picker or first shows a permission dialog. editable
 * is read once from the XML attributes and handed to the list at construction. getData and
 * getJsonData expose the blocks.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.myview.RichText;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.common.activity.EditPerformanceDetailActivity;

import g.app.main.core.common.widget.style.BottomStyleBar;
import g.app.main.core.module.content.model.ConcertContent;
import g.app.main.core.module.content.model.ConcertContentBlock;
import g.app.main.core.module.future.common.activity.ImagePermissionCallback;
import g.app.main.core.module.future.common.activity.VideoPermissionCallback;
import g.app.main.core.module.future.common.view.richtext.PanelEditorCallback;

import java.util.LinkedList;
import java.util.List;

import kotlin.Unit;

/**
 * 富文本编辑面板，上方为编辑列表，下方为样式栏
 */

public class RichTextEditorPanel extends LinearLayout {

    public MyEditorRecyclerView editorRecyclerView;
    public BottomStyleBar bottomBar;

    // 传进来的布尔参数,是否可编辑
    public boolean editable;

    public Callback callbackListener;

    public RichTextEditorPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 读取style属性
        TypedArray a = context.obtainStyledAttributes(attrs, com.brimemex.dls.marble.R.styleable.RichTextEditorPanel);
        // Reads the first attribute of the styleable and defaults to false when it is absent. The
        // array has to be recycled after reading.
        editable = a.getBoolean(0, false);
        a.recycle();


        // The list receives editable only here, so changing the field later does not affect the
        // list.
        editorRecyclerView = new MyEditorRecyclerView(context, editable);


        setOrientation(VERTICAL);

        LinearLayout.LayoutParams editorParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        // A weight of 1 lets the list take whatever height remains after the bar, which wraps its
        // content.
        editorParams.weight = 1.0f;
        addView(editorRecyclerView, editorParams);
        bottomBar = new BottomStyleBar(context);
        LinearLayout.LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        addView(bottomBar, bottomParams);

        editorRecyclerView.setOnEditorAdapterCallBack(new PanelEditorCallback(this));

        bottomBar.setBottomStyleClickListener(item -> {
            editorRecyclerView.setTextStyle(item);
            // The listener is a Kotlin function returning Unit, so returning null satisfies it
            // from Java.
            return null;
        });
        bottomBar.setBottomStyleImageClickListener(this::onImageClick);
        bottomBar.setBottomStyleVideoClickListener(this::onVideoClick);
        // Gives input focus to the first block when the panel is created.
        editorRecyclerView.getMAdapter().setFocusPosition(0);

    }

    /**
     * Adds up the source lengths of type 0 blocks, the text blocks, and skips the rest. For
     * example, text "ab", then an image, then text "cde" gives 5.
     */
    private int getTextLength() {
        int length = 0;
        for (ConcertContentBlock block:getData()) {
            // 只统计文本类型的内容
            if (block.type == 0) {
                length += block.source.length();
            }
        }
        return length;
    }

    /**
     * 获取数据信息
     */
    public List<ConcertContentBlock> getData() {
        return editorRecyclerView.getData();
    }

    public String getJsonData() {
        // Returns null, not an empty JSON document, when there are no blocks.
        if (getData() != null && getData().size() > 0) {
            // The cast requires the editor to return a LinkedList; any other List type throws
            // ClassCastException here.
            String jsonString = g.c.a.a.p(new ConcertContent(false,(LinkedList<ConcertContentBlock>) this.getData())).toString();

            return jsonString;
        } else
            return null;
    }


    // 有相册权限则直接选图（最多9张），否则先弹出权限说明
    public Unit onImageClick(View view) {
        // Taps do nothing until a listener is set. The listener must be an ActivityCallback, or
        // the cast below throws.
        if (callbackListener != null) {
            EditPerformanceDetailActivity.ActivityCallback activityCallback = (EditPerformanceDetailActivity.ActivityCallback) callbackListener;
            if (activityCallback.getActivity().hasCustomPermission("picture_posting_album")) {
                // The limit of 9 images is also passed to the permission callback, so picking
                // after permission is granted uses the same limit.
                EditPerformanceDetailActivity.pickImages(activityCallback.getActivity(), 9);
            } else {
                EditPerformanceDetailActivity activity = activityCallback.getActivity();
                activity.showCustomPermissionDialog(String.format(activity.getString(R.string.permission_title), activityCallback.getActivity().getString(R.string.picker_image_folder)), activityCallback.getActivity().getString(R.string.permission_content_posting_album), new ImagePermissionCallback(activityCallback, 9));
            }
        }
        return null;
    }

    // 有视频权限则直接选视频，否则先弹出权限说明
    public Unit onVideoClick(View view) {
        if (callbackListener != null) {
            EditPerformanceDetailActivity.ActivityCallback activityCallback = (EditPerformanceDetailActivity.ActivityCallback) callbackListener;
            // Checks a separate permission key for video. The dialog title below is still built
            // from the image folder string.
            if (activityCallback.getActivity().hasCustomPermission("picture_posting_video")) {
                EditPerformanceDetailActivity.pickVideo(activityCallback.getActivity());
            } else {
                EditPerformanceDetailActivity activity = activityCallback.getActivity();
                activity.showCustomPermissionDialog(String.format(activity.getString(R.string.permission_title), activityCallback.getActivity().getString(R.string.picker_image_folder)), activityCallback.getActivity().getString(R.string.permission_content_posting_video), new VideoPermissionCallback(activityCallback));
            }
        }
        return null;
    }


    /**
     * Must be called before the image and video buttons have any effect.
     */
    public void setCallbackListener(Callback callbackListener) {
        this.callbackListener = callbackListener;
    }

    /**
     * 图片、视频按钮点击时使用的回调
     */
    public interface Callback {
    }
}
