/*
 * A menu action that asks the user to confirm blocking one post, then adds that post's id to the
 * persisted "block_post" set. It can be clicked from the share panel or from the three-dots bubble
 * menu. Each click first returns early if the host activity has been collected. It then logs an
 * analytics click, dismisses its popup or bubble, and shows a cancelable dialog built from the
 * dialog_block_post layout. The dialog's confirm button updates the stored set, and its cancel
 * button only closes the dialog.
 */
package app.share.menu;

import app.util.ResUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.PersistentLiveData;

import dialog.CancelDialog;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import share.SharePanel;

import shareitem.ActionItem;

public class BlockPostShare extends ActionItem {
  /**
   * Held weakly so the item does not keep the activity alive, which is why every click handler
   * checks get() for null before doing anything.
   */
  public final WeakReference<FragmentActivity> activityRef;
  public final String postId;

  public BlockPostShare(String postId, FragmentActivity hostActivity) {
    this.postId = postId;
    this.activityRef = new WeakReference<>(hostActivity);
  }

  @Override
  public int getIconRes() {
    return R.drawable.icon_block_post;
  }

  @Override
  public int getBubbleIconRes() {
    return R.drawable.icon_block_post_bubble;
  }

  @Override
  public void onPanelItemClick(ImageView icon, TextView label, SharePanel panel) {
    FragmentActivity activity = activityRef.get();
    if (activity == null) {
      return;
    }

    AnalysisApi.clickModItem(activityRef.get(), "sharePanel", "postBlock");
    panel.dismissPopup();

    // The layout is inflated against the decor view with attachToRoot false, so its layout params
    // resolve without the view being added to the window; the dialog then takes the view as its
    // content.
    View customView = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_block_post,
        (ViewGroup) activityRef.get().getWindow().getDecorView(), false);
    CancelDialog cancelDialog = new CancelDialog(activityRef.get(),
        com.folioreader.R.style.Theme_DLS_DialogCancleable, customView);
    cancelDialog.show();

    // The buttons are looked up on customView after show(), and each lambda captures this dialog
    // instance so the button closes the dialog it belongs to.
    View cancel = customView.findViewById(R.id.txt_blockPost_cancel);
    cancel.setOnClickListener(view -> dismissBlockDialog(cancelDialog, view));

    View block = customView.findViewById(R.id.txt_blockPost_confirm);
    block.setOnClickListener(view -> confirmBlock(cancelDialog, view));
  }

  @Override
  public void onBubbleItemClick(View bubble, SharePanel panel) {
    FragmentActivity activity = activityRef.get();
    if (activity == null) {
      return;
    }

    AnalysisApi.clickModItem(activityRef.get(), "threeDots", "blockPost");
    panel.dismissBubble();

    // Same dialog and button wiring as the panel path; only the analytics labels and the
    // dismissBubble call differ.
    View customView = LayoutInflater.from(activityRef.get()).inflate(R.layout.dialog_block_post,
            (ViewGroup) activityRef.get().getWindow().getDecorView(), false);
    CancelDialog cancelDialog = new CancelDialog(activityRef.get(), com.folioreader.R.style.Theme_DLS_DialogCancleable, customView);
    cancelDialog.show();

    View cancel = customView.findViewById(R.id.txt_blockPost_cancel);
    cancel.setOnClickListener(view -> dismissBlockDialogOnCancel(cancelDialog, view));

    View block = customView.findViewById(R.id.txt_blockPost_confirm);
    block.setOnClickListener(view -> confirmBlockFromMenu(cancelDialog, view));
  }

  @Override
  public String getTitle() {
    return ResUtils.getString(R.string.block_post);
  }

  @Override
  public int getItemType() {
    return 1;
  }

  public static void dismissBlockDialog(CancelDialog cancelDialog, View view) {
    cancelDialog.dismiss();
  }

  /**
   * Closes the dialog first, then updates the stored set. A null value means nothing has been
   * blocked yet and starts an empty set. Adding an id that is already present leaves the set
   * unchanged.
   */
  public final void confirmBlock(CancelDialog cancelDialog, View view) {
    cancelDialog.dismiss();

    PersistentLiveData liveData = PersistentLiveData.create("block_post");
    HashSet<String> blackSet = (HashSet<String>) liveData.getValue();
    if (blackSet == null) {
      blackSet = new HashSet<>();
    }
    blackSet.add(postId);
    liveData.setValueInternal(blackSet, true);
  }

  public static void dismissBlockDialogOnCancel(CancelDialog dialog, View view) {
    dialog.dismiss();
  }

  /**
   * Same steps as confirmBlock, reached from the bubble menu's confirm button.
   */
  public final void confirmBlockFromMenu(CancelDialog dialog, View view) {
    dialog.dismiss();

    PersistentLiveData liveData = PersistentLiveData.create("block_post");
    HashSet<String> blackSet = (HashSet<String>) liveData.getValue();
    if (blackSet == null) {
      blackSet = new HashSet<>();
    }
    blackSet.add(postId);
    liveData.setValueInternal(blackSet, true);
  }
}
