/*
 * Anchored bubble popup for map music that inflates one layout twice, each with its own bubble
 * background. Taps on either view go to one caller-supplied listener, offsets are set in dp, and
 * updateArrowPosition chooses a placement from where the anchor sits on screen.
 */
package app.map.popup;

import app.util.BarUtils;
import app.util.ResUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.brimemex.dls.marble.R;

import androidx.annotation.NonNull;

import app.popup3.AnchorPopup;

/***
 * 地图Music 弹窗
 */
public class MusicPopup extends AnchorPopup {

    public View.OnClickListener clickListener;

    public MusicPopup(Context context, @NonNull View anchor, @NonNull View.OnClickListener clickListener) {
        super(context, anchor);
        this.clickListener = clickListener;
    }


    @Override
    public void initViews(ContentViews contentViews) {
        //添加两个包含指定布局的 view
        View rightView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_music_popupwindow, null);
        rightView.findViewById(R.id.ll_layout_music_popupWindow).setBackgroundResource(R.drawable.bubble_bottom2);
        // Both views forward to the same listener, so a caller tells them apart only by the View
        // passed in.
        rightView.setOnClickListener(this::onBottomClick);
        contentViews.setRightView(rightView);


        View leftView = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_music_popupwindow, null);
        leftView.findViewById(R.id.ll_layout_music_popupWindow).setBackgroundResource(R.drawable.bubble_top2);
        leftView.setOnClickListener(this::onTopClick);
        contentViews.setLeftView(leftView);
    }

    @Override
    public void initOffsets(Offsets offsets) {
        // Dp values become pixels through ResUtils and are truncated to int by the casts.
        offsets.setTopOffsetX((int) -ResUtils.dpToPx(33));
        offsets.setRightOffsetX((int) -ResUtils.dpToPx(33));
        offsets.setTopOffsetY((int) -ResUtils.dpToPx(8));
        offsets.setRightOffsetY((int) ResUtils.dpToPx(12));
    }


    public final void onBottomClick(View view) {
        clickListener.onClick(view);
    }


    public final void onTopClick(View view) {
        clickListener.onClick(view);
    }

    /**
     * 更新尖角位置
     */
    public void updateArrowPosition() {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Tests whether the anchor's bottom edge plus 49dp of room passes the screen's long side.
        // For example, a top of 2150px, a height of 100px and 147px for 49dp sum to 2397; that is
        // above a 2340px long side, so the first branch runs.
        if (location[1] + anchor.getMeasuredHeight() + ResUtils.dpToPx(49) > BarUtils.getScreenLongSide()) {
            showAtPosition(610795520);
        } else {
            showAtPosition(34370);
        }
    }
}
