/*
 * Shows a popup beside an anchor view on one of four sides, with a separate content view and pixel
 * offset pair for each side. Subclasses fill the ContentViews and Offsets holders in initViews and
 * initOffsets, both called from the constructor. showAtPosition picks the side's content view,
 * configures the window, and calls computeLocation, which measures the content and places it
 * centred on the anchor edge for that side before adding that side's offsets. The popup is then
 * shown at that window coordinate with no gravity.
 */
package app.popup3;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class AnchorPopup extends PopupWindow {
    /**
     * The four position values are distinct so the switches in showAtPosition and computeLocation
     * can pick a side; any other value matches no case.
     */
    public static final int POSITION_TOP = 0x24680000;
    public static final int POSITION_BOTTOM = 0x00008642;
    public static final int POSITION_LEFT = 0x13570000;
    public static final int POSITION_RIGHT = 0x00007531;

    /**
     * Source-only marker placed on the position parameters of computeLocation and showAtPosition.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AnchorPosition {
    }


    public View contentView;
    public ContentViews views = new ContentViews();
    public Offsets offsets = new Offsets();
    public int popupX;
    public int popupY;
    public View anchor;
    /**
     * Reused buffer filled by getLocationInWindow on each computeLocation call.
     */
    public int[] anchorLocation = {0, 0};

    public AnchorPopup(Context context, @NonNull View anchor) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
        // Called from the superclass constructor path of subclasses, so a subclass's own field
        // initialisers have not run yet when these two hooks execute.
        initViews(this.views);
        initOffsets(this.offsets);
    }

    public abstract void initViews(ContentViews views);

    public abstract void initOffsets(Offsets offsets);

    /**
     * Holds one optional content view per side; a side left null makes showAtPosition return
     * without showing.
     */
    public static class ContentViews {
        public View topView;
        public View bottomView;
        public View leftView;
        public View rightView;

        public View getRightView() {
            return rightView;
        }

        public View getTopView() {
            return topView;
        }

        public View getBottomView() {
            return bottomView;
        }

        public View getLeftView() {
            return leftView;
        }

        public void setRightView(View rightView) {
            this.rightView = rightView;
        }

        public void setTopView(View topView) {
            this.topView = topView;
        }

        public void setBottomView(View bottomView) {
            this.bottomView = bottomView;
        }

        public void setLeftView(View leftView) {
            this.leftView = leftView;
        }

        /**
         * These static accessors are how the outer class reads the chosen side's view.
         */
        private static View topViewOf(ContentViews views) {
            return views.topView;
        }

        private static View bottomViewOf(ContentViews views) {
            return views.bottomView;
        }

        private static View leftViewOf(ContentViews views) {
            return views.leftView;
        }

        private static View rightViewOf(ContentViews views) {
            return views.rightView;
        }
    }

    /**
     * Per-side pixel offsets, all 0 by default, added after the centring math in computeLocation.
     */
    public static class Offsets {
        public int topOffsetX = 0;
        public int bottomOffsetX = 0;
        public int leftOffsetX = 0;
        public int rightOffsetX = 0;
        public int topOffsetY = 0;
        public int bottomOffsetY = 0;
        public int leftOffsetY = 0;
        public int rightOffsetY = 0;

        public int getTopOffsetX() {
            return topOffsetX;
        }

        public int getBottomOffsetX() {
            return bottomOffsetX;
        }

        public int getLeftOffsetX() {
            return leftOffsetX;
        }

        public int getRightOffsetX() {
            return rightOffsetX;
        }

        public int getTopOffsetY() {
            return topOffsetY;
        }

        public int getBottomOffsetY() {
            return bottomOffsetY;
        }

        public int getLeftOffsetY() {
            return leftOffsetY;
        }

        public int getRightOffsetY() {
            return rightOffsetY;
        }

        public void setTopOffsetX(int topOffsetX) {
            this.topOffsetX = topOffsetX;
        }

        public void setBottomOffsetX(int bottomOffsetX) {
            this.bottomOffsetX = bottomOffsetX;
        }

        public void setLeftOffsetX(int leftOffsetX) {
            this.leftOffsetX = leftOffsetX;
        }

        public void setRightOffsetX(int rightOffsetX) {
            this.rightOffsetX = rightOffsetX;
        }

        public void setTopOffsetY(int topOffsetY) {
            this.topOffsetY = topOffsetY;
        }

        public void setBottomOffsetY(int bottomOffsetY) {
            this.bottomOffsetY = bottomOffsetY;
        }

        public void setLeftOffsetY(int leftOffsetY) {
            this.leftOffsetY = leftOffsetY;
        }

        public void setRightOffsetY(int rightOffsetY) {
            this.rightOffsetY = rightOffsetY;
        }

        private static int topOffsetXOf(Offsets offsets) {
            return offsets.topOffsetX;
        }

        private static int topOffsetYOf(Offsets offsets) {
            return offsets.topOffsetY;
        }

        private static int bottomOffsetXOf(Offsets offsets) {
            return offsets.bottomOffsetX;
        }

        private static int bottomOffsetYOf(Offsets offsets) {
            return offsets.bottomOffsetY;
        }

        private static int leftOffsetXOf(Offsets offsets) {
            return offsets.leftOffsetX;
        }

        private static int leftOffsetYOf(Offsets offsets) {
            return offsets.leftOffsetY;
        }

        private static int rightOffsetXOf(Offsets offsets) {
            return offsets.rightOffsetX;
        }

        private static int rightOffsetYOf(Offsets offsets) {
            return offsets.rightOffsetY;
        }
    }

    /**
     * Expects contentView to have been set, as showAtPosition does; anchor sizes come from its
     * last layout pass, so an unmeasured anchor counts as 0 wide and tall.
     */
    public final boolean computeLocation(@AnchorPosition int position) {
        if (anchor == null) {
            return false;
        }

        // (1 << 30) - 1 is the largest size a MeasureSpec can hold, so AT_MOST with it lets the
        // content take its natural wrap size.
        int spec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        contentView.measure(spec, spec);

        anchor.getLocationInWindow(anchorLocation);
        int anchorX = anchorLocation[0];
        int anchorY = anchorLocation[1];

        switch (position) {
            case POSITION_TOP:
                // Centres the popup over the anchor, e.g. anchorX 100, anchor width 40, content
                // width 80 and no offset gives popupX = 100 + 20 - 40 = 80, while popupY puts the
                // content's bottom at the anchor's top.
                popupX = anchorX + anchor.getMeasuredWidth() / 2 - contentView.getMeasuredWidth() / 2 + Offsets.topOffsetXOf(offsets);
                popupY = anchorY - contentView.getMeasuredHeight() + Offsets.topOffsetYOf(offsets);
                break;
            case POSITION_BOTTOM:
                popupX = anchorX + anchor.getMeasuredWidth() / 2 - contentView.getMeasuredWidth() / 2 + Offsets.bottomOffsetXOf(offsets);
                popupY = anchorY + anchor.getMeasuredHeight() + Offsets.bottomOffsetYOf(offsets);
                break;
            case POSITION_LEFT:
                // Left and right placements centre vertically instead, putting the content's right
                // edge at the anchor's left edge or its left edge at the anchor's right edge.
                popupX = anchorX - contentView.getMeasuredWidth() + Offsets.leftOffsetXOf(offsets);
                popupY = anchorY + anchor.getMeasuredHeight() / 2 - contentView.getMeasuredHeight() / 2 + Offsets.leftOffsetYOf(offsets);
                break;
            case POSITION_RIGHT:
                popupX = anchorX + anchor.getMeasuredWidth() + Offsets.rightOffsetXOf(offsets);
                popupY = anchorY + anchor.getMeasuredHeight() / 2 - contentView.getMeasuredHeight() / 2 + Offsets.rightOffsetYOf(offsets);
                break;
            // An unknown position leaves popupX and popupY at their previous values but still
            // returns true.
            default:
        }

        return true;
    }

    public void showAtPosition(@AnchorPosition int position) {
        // An unknown position leaves contentView as it was from an earlier call, so only the first
        // call with such a value finds it null and returns.
        switch (position) {
            case POSITION_TOP:
                contentView = ContentViews.topViewOf(views);
                break;
            case POSITION_BOTTOM:
                contentView = ContentViews.bottomViewOf(views);
                break;
            case POSITION_LEFT:
                contentView = ContentViews.leftViewOf(views);
                break;
            case POSITION_RIGHT:
                contentView = ContentViews.rightViewOf(views);
                break;
            default:
        }

        if (contentView == null) {
            return;
        }

        setContentView(contentView);
        setAnimationStyle(0);
        // A transparent background drawable, together with outside touchable, lets a touch outside
        // the window dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        if (computeLocation(position)) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, popupX, popupY);
        }
    }
}
