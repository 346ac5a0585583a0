/*
 * Offers a three-step text size choice (levels 0, 1 and 2) as a share-panel action, and applies it
 * through a static scale helper. Either click path closes the other panel view and opens a
 * bottom-sheet dialog whose touch strip is split into thirds. Each touch moves a thumb and label
 * along a line and calls setFontSizeLevel, which stores the level in preferences and in the static
 * fontSizeLevel that scaleByFontSize reads, then notifies the listener. The static value is shared
 * by every instance and is loaded from preferences once, when the class is initialized.
 */
package app.share.menu;

import app.util.PrefsUtils;
import app.util.ResUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;

import dialog.FullHeightBottomSheetDialog;

import java.lang.ref.WeakReference;

import shareitem.ActionItem;

import share.SharePanel;

public class FontSizeItem extends ActionItem {
    public static final String TEXT_SIZE_FILE = "text_size";
    public static final String TEXT_SIZE_KEY = "text_size";

    /**
     * Defaults to 0 when nothing has been stored; setFontSizeLevel updates it together with the
     * stored preference.
     */
    public static int fontSizeLevel =
            PrefsUtils.getInt(TEXT_SIZE_FILE, TEXT_SIZE_KEY, 0);
    public final FontSizeListener listener;
    /**
     * Held weakly so the item does not keep the owner alive; get() can return null, and that
     * result goes to analytics as is.
     */
    public final WeakReference<LifecycleOwner> ownerRef;

    /**
     * Level 1 multiplies by 1.15 and level 2 by 1.3; level 0 or any other value returns size
     * unchanged, e.g. 16f becomes 18.4f at level 1 and 20.8f at level 2.
     */
    public static float scaleByFontSize(float size) {
        int factor = getFontSizeLevel();
        switch (factor) {
            case 1:
                size = size * 1.15f;
                break;
            case 2:
                size = size * 1.3f;
                break;
            case 0:
            default:
                break;
        }
        return size;
    }

    public static int getFontSizeLevel() {
        return fontSizeLevel;
    }

    public FontSizeItem(LifecycleOwner owner, FontSizeListener listener) {
        this.listener = listener;
        this.ownerRef = new WeakReference<>(owner);
    }

    @Override
    public int getItemType() {
        // Same value as ReportItem and SavePictureItem; platform share items return 0.
        return 1;
    }

    @Override
    public int getIconRes() {
        return R.drawable.func_text_change;
    }

    @Override
    public String getTitle() {
        return ResUtils.getString(R.string.text_size_change);
    }

    @Override
    public int getBubbleIconRes() {
        return R.drawable.func_text_change_bubble;
    }

    @Override
    public void onBubbleClicked(ImageView imgIcon, TextView tvTitle, SharePanel sharePanel) {
        sharePanel.dismissPopup();
        FullHeightBottomSheetDialog dialog = createDialog(tvTitle.getContext());
        dialog.show();
    }

    @Override
    public void onPopupClicked(View anchor, SharePanel sharePanel) {
        sharePanel.dismissBubble();
        FullHeightBottomSheetDialog dialog = createDialog(anchor.getContext());
        dialog.show();
        AnalysisApi.clickModItem(ownerRef.get(), "threeDots", "fontSize");
    }

    @SuppressLint("ClickableViewAccessibility")
    public final FullHeightBottomSheetDialog createDialog(Context context) {
        FullHeightBottomSheetDialog dialog = new FullHeightBottomSheetDialog(context);
        dialog.setContentView(R.layout.layout_func_text_change);
        View imgSeek = dialog.findViewById(R.id.img_seek);
        View lineView = dialog.findViewById(R.id.v_line);
        TextView tvDesc = dialog.findViewById(R.id.tv_desc);

        // Looked up through a different R class than the other views; the layout must still
        // contain a view with that id, or the call throws.
        dialog.findViewById(com.folioreader.R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));

        // The thumb offsets depend on the line's width, which is only known after layout, so the
        // position is reapplied whenever the line's left or right edge changes, including the
        // first layout that gives it a width.
        lineView.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (left != oldLeft || right != oldRight) {
                applyFontSize(imgSeek, tvDesc, getFontSizeLevel(), right - left);
            }
        });

        View touchView = dialog.findViewById(R.id.v_touch);
        // Only the label is set here; the thumb is not moved until the layout listener applies the
        // offset.
        int fontSizeLevel = getFontSizeLevel();
        if (fontSizeLevel == 0) {
            tvDesc.setText(R.string.small);
        } else if (fontSizeLevel == 1) {
            tvDesc.setText(R.string.middle);
        } else if (fontSizeLevel == 2) {
            tvDesc.setText(R.string.big);
        }

        touchView.setOnTouchListener((view, event) -> {
            // Keeps parent views from intercepting, so the whole drag stays with this view.
            touchView.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_DOWN ||
                    event.getAction() == MotionEvent.ACTION_MOVE) {
                float x = event.getX();
                int w = touchView.getWidth();
                // Example: with a 300 px strip, x = 150 is not below 100 but is below 200, so
                // level 1 is chosen.
                if (x < w / 3.0f) { // 1/3左侧
                    applyFontSize(imgSeek, tvDesc, 0, lineView.getWidth());
                    setFontSizeLevel(0);
                } else if (x < w * 2.0f / 3) { // 中间
                    applyFontSize(imgSeek, tvDesc, 1, lineView.getWidth());
                    setFontSizeLevel(1);
                } else { // 右侧
                    applyFontSize(imgSeek, tvDesc, 2, lineView.getWidth());
                    setFontSizeLevel(2);
                }
            }
            // Consumes every event, including up and cancel, not just down and move.
            return true;
        });
        return dialog;
    }

    public static void dismissDialog(FullHeightBottomSheetDialog dialog, View v) {
        dialog.dismiss();
    }

    public final void setFontSizeLevel(int size) {
        // Returning early means repeated move events within the same third neither rewrite
        // preferences nor notify the listener again.
        if (fontSizeLevel == size) {
            return;
        }
        PrefsUtils.putInt(TEXT_SIZE_FILE, TEXT_SIZE_KEY, size);

        // Updated before the callback, so the listener sees the new value through getFontSizeLevel
        // or scaleByFontSize.
        fontSizeLevel = size;

        if (listener != null) {
            listener.onFontSizeChanged(size);
        }
    }

    /**
     * Values other than 0, 1 and 2 leave position and text alone but still request layout.
     */
    public final void applyFontSize(View imgSeek, TextView tvDesc, int size, int lineWidth) {
        if (size == 0) {
            // Half the line width, to the left: a 400 px line gives -200, and 401 also gives -200
            // because the shift drops the remainder.
            int offset = -(lineWidth >> 1);
            imgSeek.setTranslationX(offset);
            tvDesc.setTranslationX(offset);
            tvDesc.setText(R.string.small);
        } else if (size == 1) {
            imgSeek.setTranslationX(0);
            tvDesc.setTranslationX(0);
            tvDesc.setText(R.string.middle);
        } else if (size == 2) {
            int offset = lineWidth >> 1;
            imgSeek.setTranslationX(offset);
            tvDesc.setTranslationX(offset);
            tvDesc.setText(R.string.big);
        }
        tvDesc.requestLayout();
    }


    /**
     * Receives the new level, 0 to 2 when set from the dialog, and is called only when it differs
     * from the previous level.
     */
    public interface FontSizeListener {
        void onFontSizeChanged(int size);
    }
}
