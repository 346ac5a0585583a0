/*
 * Share-panel action that writes the bitmap given at construction to the given directory and file
 * name through ImageLoader.saveImage. Both click paths log an analytics event first. When the
 * view's context is a BaseActivity, the save runs inside the permission-request callback;
 * otherwise it runs at once. A toast reports the outcome, and success closes both the popup and
 * the bubble.
 */
package app.share.menu;

import app.util.ResUtils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimemex.dls.marble.MyApplication;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.permission.PermissionUtilsKtKt;

import androidx.lifecycle.LifecycleOwner;

import image3.ImageLoader;

import shareitem.ActionItem;

import share.SharePanel;

import listener.SaveCallback;

public class SavePictureItem extends ActionItem {

    public final Bitmap bitmap;
    public final String saveDirectory;
    public final String fileName;

    public SavePictureItem(String saveDirectory, String fileName, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.saveDirectory = saveDirectory;
        this.fileName = fileName;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getIconRes() {
        return R.drawable.save_pic;
    }

    @Override
    public String getTitle() {
        return ResUtils.getString(R.string.savePic);
    }

    @Override
    public int getBubbleIconRes() {
        return R.drawable.save_pic_bubble;
    }

    @Override
    public void onBubbleClicked(ImageView imgIcon, TextView tvTitle, SharePanel sharePanel) {
        // The icon's context must be a LifecycleOwner, or the cast throws before anything is
        // saved.
        AnalysisApi.clickModItem((LifecycleOwner) imgIcon.getContext(), "sharePanel", "");
        if (tvTitle.getContext() instanceof BaseActivity) {
            // The save is not run directly here but handed to the helper as the callback.
            PermissionUtilsKtKt.requestPermissions((BaseActivity) tvTitle.getContext()
                            , new String[]{}
                    , () -> onSaveClickGranted(sharePanel)
            );
        } else {
            savePicture(sharePanel);
        }
    }

    /**
     * Both permission callbacks, this one and onMoreClickGranted, simply end in savePicture.
     */
    public final void onSaveClickGranted(SharePanel sharePanel) {
        savePicture(sharePanel);
    }

    @Override
    public void onPopupClicked(View anchor, SharePanel sharePanel) {
        // Like the bubble path, this cast requires the anchor's context to be a LifecycleOwner.
        AnalysisApi.clickModItem((LifecycleOwner) anchor.getContext(), "threeDots"
                , "savePicture");
        if (anchor.getContext() instanceof BaseActivity) {
            PermissionUtilsKtKt.requestPermissions((BaseActivity) anchor.getContext(), new String[]{}
                    , () -> onMoreClickGranted(sharePanel));
        } else {
            savePicture(sharePanel);
        }
    }

    public final void onMoreClickGranted(SharePanel sharePanel) {
        savePicture(sharePanel);
    }

    public final void savePicture(SharePanel sharePanel) {
        try {
            // Uses the application context instead of the clicked view's context.
            ImageLoader.saveImage(MyApplication.getContext(), bitmap, saveDirectory, fileName
                    , new SaveCallback() {
                        @Override
                        public void onSuccess() {
                            AHToastUtils.showFormattedResToast(R.string.saveSuccess);
                            // Closing both views works whichever click path started the save.
                            sharePanel.dismissPopup();
                            sharePanel.dismissBubble();
                        }

                        @Override
                        public void onFailure() {
                            // The panel stays open on failure.
                            AHToastUtils.showFormattedResToast(R.string.saveFail);
                        }
                    });
        } catch (Exception e) {
            // An exception thrown by saveImage itself is reported with the same failure toast as
            // onFailure.
            AHToastUtils.showFormattedResToast(R.string.saveFail);
        }
    }
}
