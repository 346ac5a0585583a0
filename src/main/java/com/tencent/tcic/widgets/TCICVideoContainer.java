/*
 * Places video views at absolute positions inside a FrameLayout, sizing each from its
 * UserLayoutParams position info and placing it with left and top margins. layoutParamsMap holds
 * the latest layout per key, written by addVideoView and updateVideoView; onKeyboardHeightChanged
 * reads it to lift views by the keyboard height and to restore them when the height returns to
 * zero. Children are matched to stored layouts by TCICTRTCVideoView.getKey().
 */
package com.tencent.tcic.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.tcic.ITCICVideoContainerInterface;
import com.brimemex.dls.marble.R;
import com.tencent.tcic.common.log.Logger;
import com.tencent.tcic.core.model.params.ui.UserLayoutParams;

import java.util.HashMap;
import java.util.Map;

public class TCICVideoContainer extends FrameLayout implements ITCICVideoContainerInterface {
    public static final String TAG = "TCICVideoContainer";
    /**
     * Latest layout per key; removeVideoView leaves entries in place, so re-adding a key just
     * overwrites its entry.
     */
    public Map<String, UserLayoutParams> layoutParamsMap = new HashMap<>();

    public TCICVideoContainer(Context context) {
        this(context, null);
    }

    public TCICVideoContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TCICVideoContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.tcic_living_video_container, this);
    }


    @Override
    public void addVideoView(TCICTRTCVideoView videoView, UserLayoutParams layoutParams) {
        UserLayoutParams.PositionInfo positionInfo = layoutParams.getPositionInfo();
        Logger.i(TAG, "addSubView", positionInfo.toString());
        LayoutParams params = new LayoutParams(positionInfo.getWidth(), positionInfo.getHeight());
        params.leftMargin = positionInfo.getLeftMargin();
        params.topMargin = positionInfo.getTopMargin();
        // Type 2 goes to child index 0, so it is drawn first and sits beneath every other child;
        // other types are appended on top.
        if (layoutParams.getViewType() == 2) {
            // 放到最底层
            addView(videoView, 0, params);
        } else {
            addView(videoView, params);
        }
        layoutParamsMap.put(layoutParams.getKey(), layoutParams);
    }

    @Override
    public void updateVideoView(UserLayoutParams layoutParams) {
        UserLayoutParams.PositionInfo positionInfo = layoutParams.getPositionInfo();
        String key = layoutParams.getKey();
        // Only the first child whose key matches is updated; if none matches, neither the view nor
        // the map changes.
        for (int i = 0; i < getChildCount(); i++) {
            View childview = getChildAt(i);
            if (childview instanceof TCICTRTCVideoView) {
                TCICTRTCVideoView videoView = (TCICTRTCVideoView) childview;
                String keyInCache = videoView.getKey();
                if (keyInCache.equals(key)) {
                    LayoutParams params = (LayoutParams) childview.getLayoutParams();
                    params.width = positionInfo.getWidth();
                    params.height = positionInfo.getHeight();
                    params.leftMargin = positionInfo.getLeftMargin();
                    params.topMargin = positionInfo.getTopMargin();
                    childview.setLayoutParams(params);
                    layoutParamsMap.put(layoutParams.getKey(), layoutParams);
                    break;
                }
            }
        }
    }

    @Override
    public void removeVideoView(TCICTRTCVideoView videoView) {
        // The stored layout for this view stays in layoutParamsMap.
        removeView(videoView);
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childview = getChildAt(i);
            if (childview instanceof TCICTRTCVideoView) {
                TCICTRTCVideoView videoView = (TCICTRTCVideoView) childview;
                String key = videoView.getKey();
                // A height of 0 restores the stored layout. A positive height is subtracted from
                // the stored topMargin, so successive positive calls do not add up. Negative heights are
                // ignored.
                if (height == 0) {
                    UserLayoutParams userLayoutParams = layoutParamsMap.get(key);
                    UserLayoutParams.PositionInfo positionInfo = userLayoutParams.getPositionInfo();
                    if (positionInfo != null) {
                        LayoutParams params = (LayoutParams) childview.getLayoutParams();
                        params.width = positionInfo.getWidth();
                        params.height = positionInfo.getHeight();
                        params.leftMargin = positionInfo.getLeftMargin();
                        params.topMargin = positionInfo.getTopMargin();
                        childview.setLayoutParams(params);
                    }
                } else if (height > 0) {
                    LayoutParams params = (LayoutParams) childview.getLayoutParams();
                    UserLayoutParams storedParams = layoutParamsMap.get(key);
                    UserLayoutParams.PositionInfo storedInfo = storedParams == null ? null : storedParams.getPositionInfo();
                    if (storedInfo != null) {
                        // Example: stored topMargin 300 with height 200 gives 100; a later call
                        // with 250 gives 50, not -150.
                        params.topMargin = storedInfo.getTopMargin() - height;
                    } else {
                        // With no stored layout the current margin is reduced instead, so repeated
                        // calls for such a view do accumulate.
                        params.topMargin -= height;
                    }
                    childview.setLayoutParams(params);
                }
            }
        }
    }
}
