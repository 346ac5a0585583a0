/*
 * A share-panel action titled with the book-details string. A click returns early if the host
 * activity is gone, logs the click, and dismisses the popup. It then either starts
 * BookDetailActivity or finishes the host activity, as chosen by openDetails at construction.
 */
package app.share.menu;

import app.util.ResUtils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.moudle.dorleDor.ui.BookDetailActivity;

import java.lang.ref.WeakReference;

import share.SharePanel;

import shareitem.ActionItem;

/**
 * 根据打开页面跳转到详情
 */
public class BookInfoShare extends ActionItem {
    public WeakReference<FragmentActivity> activityRef;
    /**
     * True starts the detail screen from the host activity; false closes the host activity instead
     * of opening a new one.
     */
    public boolean openDetails;

    public BookInfoShare(boolean openDetails, FragmentActivity hostActivity) {
        this.activityRef = new WeakReference<>(hostActivity);
        this.openDetails = openDetails;
    }

    @Override
    public int getIconRes() {
        return R.drawable.book_details_icon;
    }

    @Override
    public void onPanelItemClick(ImageView icon, TextView label, SharePanel panel) {
        if (activityRef.get() == null) {
            return;
        }

        AnalysisApi.clickModItem(activityRef.get(), "sharePanel", "bookInfo");
        panel.dismissPopup();

        if (openDetails) {
            BookDetailActivity.actionStart(activityRef.get());
        } else {
            // Finishing the activity is the whole action in this branch; nothing new is started.
            activityRef.get().finish();
        }
    }

    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * 书籍详情
     */
    @Override
    public String getTitle() {
        return ResUtils.getString(R.string.book_details);
    }
}
