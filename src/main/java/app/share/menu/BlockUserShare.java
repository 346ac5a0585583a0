/*
 * A menu action that blocks or unblocks one user, depending on the blocked flag, after a
 * confirmation dialog. Both click paths return early if the activity is gone and log the click
 * with its mode. Users who are not logged in are sent to the auth screen instead. Otherwise the
 * popup or bubble is dismissed and showConfirmDialog opens BlockUserDialogFactory's dialog. On
 * confirm, applyBlock sends addBlack or cancelBlack for the user, notifies the listener, and adds
 * the id to or removes it from the persisted "black_user" set.
 */
package app.share.menu;

import app.api2.MarbleApiService;
import app.core.UserSession;
import app.util.ResUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.common.base.PersistentLiveData;
import com.brimemex.dls.marble.common.dialog.BlockUserDialogFactory;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import kotlin.Unit;

import app.follow.BlackUserRequest;

import share.SharePanel;

import shareitem.ActionItem;

public class BlockUserShare extends ActionItem {
  /**
   * Defaults to true, so the two-argument constructor always builds a block action; false turns
   * the same item into an unblock action, which also changes its title.
   */
  public boolean blocked = true;
  public BlockListener listener;
  public final WeakReference<FragmentActivity> activityRef;
  public final String userId;

  public BlockUserShare(String userId, FragmentActivity hostActivity) {
    this.userId = userId;
    activityRef = new WeakReference<>(hostActivity);
  }

  public BlockUserShare(FragmentActivity activity, String userId, boolean blocked, BlockListener listener) {
    this.userId = userId;
    activityRef = new WeakReference<>(activity);
    this.blocked = blocked;
    this.listener = listener;
  }

  @Override
  public int getIconRes() {
    return R.drawable.icon_block;
  }

  @Override
  public int getBubbleIconRes() {
    return R.drawable.icon_black_user_bubble;
  }

  @Override
  public void onPanelItemClick(ImageView icon, TextView label, SharePanel panel) {
    if (activityRef.get() == null) {
      return;
    }

    // clickMode is reported as "1" for a block action and "0" for an unblock action.
    AnalysisApi.clickModItem(activityRef.get(), "sharePanel", "userBlock", "clickMode",
        blocked ? "1" : "0");
    // The login check comes after the analytics call and before dismissPopup, so an
    // unauthenticated click is still logged and the panel stays open while the auth screen starts.
    if (!UserSession.getInstance().hasUserInfo()) {
      AuthActivity.actionStartToAuth(activityRef.get());
      return;
    }

    panel.dismissPopup();
    showConfirmDialog(blocked);
  }

  @Override
  public void onBubbleItemClick(View bubble, SharePanel panel) {
    if (activityRef.get() == null) {
      return;
    }

    AnalysisApi.clickModItem(activityRef.get(), "threeDots", "blockUsers", "clickMode", blocked ? "1" : "0");
    if (!UserSession.getInstance().hasUserInfo()) {
      AuthActivity.actionStartToAuth(activityRef.get());
      return;
    }

    panel.dismissBubble();
    showConfirmDialog(blocked);
  }

  @Override
  public String getTitle() {
    if (blocked) {
      return ResUtils.getString(R.string.user_profile_block1);
    } else {
      return ResUtils.getString(R.string.user_profile_un_block);
    }
  }

  @Override
  public int getItemType() {
    return 1;
  }

  /**
   * The request is started with async() and not awaited, so the listener and the local
   * "black_user" set change at once, whatever the server answers.
   */
  public final Unit applyBlock(boolean isConfirm) {
    if (isConfirm) {
      RetrofitManager.getInstance().getService(MarbleApiService.ContentApi.class)
          .addBlack(new BlackUserRequest(userId)).async();
    } else {
      RetrofitManager.getInstance().getService(MarbleApiService.ContentApi.class)
          .cancelBlack(new BlackUserRequest(userId)).async();
    }

    if (listener != null) {
      // The listener receives true after either request is started.
      listener.onBlockChanged(true);
    }

    // A null stored value starts an empty set; removing an id that is not present leaves the set
    // unchanged, and adding one twice keeps a single entry.
    PersistentLiveData liveData = PersistentLiveData.create("black_user");
    HashSet<String> userBlackSet = (HashSet<String>) liveData.getValue();
    if (userBlackSet == null) {
      userBlackSet = new HashSet<>();
    }
    if (isConfirm) {
      userBlackSet.add(userId);
    } else {
      userBlackSet.remove(userId);
    }
    liveData.setValueInternal(userBlackSet, true);
    // The Unit return type lets the lambda in showConfirmDialog serve as a Kotlin function
    // returning Unit, and null is the value it hands back.
    return null;
  }

  public final void showConfirmDialog(boolean isConfirm) {
    BlockUserDialogFactory factory = new BlockUserDialogFactory(
        isConfirm, () -> applyBlock(isConfirm));
    // This relies on the callers having just checked activityRef for null; the dialog is shown
    // through the activity's support fragment manager with an empty tag.
    factory.createDialog().show(activityRef.get().getSupportFragmentManager(), "");
  }

  public interface BlockListener {
    void onBlockChanged(boolean isBlock);
  }
}
