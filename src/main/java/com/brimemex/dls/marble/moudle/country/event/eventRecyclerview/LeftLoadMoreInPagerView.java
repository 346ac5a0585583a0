/*
 * Left-side load-more header that only swaps icons by state. It inflates the same header layout as
 * LeftLoadMoreView, and setState shows the arrow in state 0 and the loading gif in state 2. move
 * does nothing, release always returns false, and both widths are 0, so it neither grows nor
 * triggers a load from a drag. startRefresh sets state 3, which leaves the icons as they are.
 */
package com.brimemex.dls.marble.moudle.country.event.eventRecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.R;

import loadmore.LoadMoreHeader;

import pl.droidsonroids.gif.GifImageView;

public class LeftLoadMoreInPagerView extends FrameLayout implements LoadMoreHeader {

    public View rootView;
    public GifImageView loadingGif;
    public ImageView arrowImage;
    public TextView textView;
    /**
     * Starts at 0, so an initial setState(0) changes nothing.
     */
    public int state = 0;

    public LeftLoadMoreInPagerView(Context context) {
        super(context);
        initView();
    }

    public LeftLoadMoreInPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public final void initView() {
        // Inflated with no parent, so the layout root's own layout attributes are ignored and
        // addView applies FrameLayout's default params.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.listview_header_leftloadmore, null);
        addView(rootView);

        arrowImage = findViewById(R.id.img_listview_header_leftloadmore);
        loadingGif = findViewById(R.id.gifImageView_listview_header_leftloadmore);
        textView = findViewById(R.id.tv_listview_header_leftLoadMore_l1);
    }

    @Override
    public int getOriginWidth() {
        return 0;
    }

    @Override
    public int getRefreshThresholdWidth() {
        return 0;
    }

    public int getState() {
        return state;
    }

    @Override
    public void move(float offset) {

    }

    @Override
    public boolean release() {
        return false;
    }

    public void setState(int state) {
        // A repeated state is ignored.
        if (state == this.state) {
            return;
        }

        switch (state) {
            case 0:
                arrowImage.setVisibility(View.VISIBLE);
                loadingGif.setVisibility(View.GONE);
                break;
            case 2:
                arrowImage.setVisibility(View.GONE);
                loadingGif.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Recorded even for states with no visual case, such as 1 and 3.
        this.state = state;
    }

    public void setTopText(String topText) {
        if (textView != null) {
            textView.setText(topText);
        }
    }

    @Override
    public void startRefresh() {
        setState(3);
    }
}
