/*
 * A favorite toggle for one piece of content, identified by contentId and contentType, backed by a
 * SocialViewModel scoped to the host activity. onAttach obtains the view model and registers five
 * observers. It shows any cached favor state on the bound icon and label, then asks for a fresh
 * load; onDetach removes the same observers. A panel click marks that a result is awaited, logs
 * the click, toggles the favor state, and posts an EmptyEvent. The result observer refreshes the
 * icon and label and reports to the listener once per click. Loading, error, login, and changed
 * observers drive the loading dialog, toasts, and the auth redirect.
 */
package app.share.menu;

import app.util.ResUtils;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils;
import com.brimemex.dls.marble.common.analysis.AnalysisApi;
import com.brimemex.dls.marble.event.EmptyEvent;
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity;
import com.brimemex.dls.marble.moudle.social.model.bean.SocialAllResult;

import app.loading.LoadingDialogManager;

import java.lang.ref.WeakReference;

import social.SocialViewModel;
import social.SocialViewModelFactory;

import org.greenrobot.eventbus.EventBus;

import share.SharePanel;

import shareitem.ActionItem;

public class FavorShare extends ActionItem {
    /**
     * Null until onAttach runs; onPanelItemClick uses it unchecked, so the item must be attached
     * before it can be clicked.
     */
    public SocialViewModel viewModel;
    public final String contentId;
    public final String contentType;
    public final WeakReference<FragmentActivity> activityRef;
    public final WeakReference<LifecycleOwner> lifecycleOwnerRef;
    /**
     * Set by a click and cleared by the first result that follows or by onDetach, so results
     * caused by onAttach's own load never reach the listener.
     */
    public boolean awaitingResult = false;
    /**
     * Guards icon updates and the auth redirect so nothing touches the views or starts activities
     * while the item is off screen.
     */
    public boolean attached = false;
    public ImageView icon;
    public TextView label;
    public FavorListener listener;
    /**
     * Observers are kept as fields so onDetach can pass the same instances to removeObserver; a
     * fresh method reference would be a different object and would not be removed.
     */
    private final Observer<Boolean> loadingObserver = FavorShare::onLoadingChanged;
    private final Observer<Throwable> errorObserver = this::showErrorToast;
    private final Observer<Boolean> loginObserver = this::redirectToAuthIfNeeded;
    private final Observer<SocialAllResult> resultObserver = this::onResultChanged;
    private final Observer<Boolean> favorChangedObserver = FavorShare::showFavorToast;

    public FavorShare(String contentId, String contentType, FragmentActivity hostActivity,
                      LifecycleOwner lifecycleOwner) {
        this.contentId = contentId;
        this.contentType = contentType;
        activityRef = new WeakReference<>(hostActivity);
        lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
    }

    public FavorShare(String contentId, String contentType, FavorListener listener,
                      FragmentActivity hostActivity, LifecycleOwner lifecycleOwner) {
        this.contentId = contentId;
        this.contentType = contentType;
        this.listener = listener;
        activityRef = new WeakReference<>(hostActivity);
        lifecycleOwnerRef = new WeakReference<>(lifecycleOwner);
    }

    @Override
    public int getIconRes() {
        // Initial icon before any state is known; updateFavorIcon switches it once the favor state
        // is loaded.
        return R.drawable.func_unfavor;
    }

    @Override
    public void onAttach() {
        super.onAttach();
        initViewModel();
        attached = true;
        // A failure while reading the cached state is printed and ignored, so loadSocialAll still
        // runs.
        try {
            if (viewModel.getSocialAllLiveData().getValue() != null) {
                updateFavorIcon(viewModel.getSocialAllLiveData().getValue().isFavor());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewModel.loadSocialAll();
    }

    @Override
    public void onPanelItemClick(ImageView icon, TextView label, SharePanel panel) {
        FragmentActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        awaitingResult = true;
        // clickMode is "0" when the content is already a favorite (this click removes it) and "1"
        // when it is not; with no state loaded yet nothing is logged, but the toggle still runs.
        SocialAllResult value = viewModel.getSocialAllLiveData().getValue();
        if (value != null) {
            if (value.isFavor()) {
                AnalysisApi.clickModItem(lifecycleOwnerRef.get(), "sharePanel", "collect", "clickMode",
                        "0");
            } else {
                AnalysisApi.clickModItem(lifecycleOwnerRef.get(), "sharePanel", "collect", "clickMode",
                        "1");
            }
        }
        viewModel.toggleFavor();
        EventBus.getDefault().post(new EmptyEvent());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        attached = false;
        awaitingResult = false;
        // viewModel is still null if onAttach never ran, so removal is skipped.
        if (viewModel != null) {
            viewModel.getFavorLoadingLiveData().removeObserver(loadingObserver);
            viewModel.getFavorErrorLiveData().removeObserver(errorObserver);
            viewModel.getLoginRequiredLiveData().removeObserver(loginObserver);
            viewModel.getSocialAllLiveData().removeObserver(resultObserver);
            viewModel.getFavorChangedLiveData().removeObserver(favorChangedObserver);
        }
    }

    @Override
    public void bindViews(ImageView icon, TextView label) {
        super.bindViews(icon, label);
        this.icon = icon;
        this.label = label;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public String getTitle() {
        return ResUtils.getString(R.string.favor);
    }

    public final void initViewModel() {
        SocialViewModelFactory factory = new SocialViewModelFactory(contentId, contentType);
        // ViewModelProvider keyed on the activity returns the same SocialViewModel for every
        // FavorShare in that activity once it exists, and the factory is used only on first
        // creation. setIds therefore sets the ids on that shared instance.
        viewModel = new ViewModelProvider(activityRef.get(),
                factory).get(SocialViewModel.class);
        viewModel.setIds(contentId, contentType);

        // The observers follow the activity's lifecycle; each onAttach registers them and
        // onDetach removes them.
        viewModel.getFavorLoadingLiveData().observe(activityRef.get(),
                loadingObserver);

        viewModel.getFavorErrorLiveData().observe(activityRef.get(), errorObserver);

        viewModel.getLoginRequiredLiveData().observe(activityRef.get(),
                loginObserver);
        viewModel.getSocialAllLiveData().observe(activityRef.get(), resultObserver);
        viewModel.getFavorChangedLiveData().observe(activityRef.get(),
                favorChangedObserver);
    }

    /**
     * The Boolean is unboxed in the if, so a null value would throw a NullPointerException.
     */
    public static void showFavorToast(Boolean favor) {
        if (favor) {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.favor_success));
        } else {
            AHToastUtils.showPlainToast(ResUtils.getString(R.string.cancel_favor_success));
        }
    }

    /**
     * The message is chosen from the state before the failed toggle: no state gives "操作失败"
     * (operation failed), a current favorite gives "取消收藏失败" (unfavoriting failed), and otherwise
     * "收藏失败" (favoriting failed).
     */
    public final void showErrorToast(Throwable t) {
        SocialAllResult result = viewModel.getSocialAllLiveData().getValue();
        if (result == null) {
            AHToastUtils.showPlainToast("操作失败");
        } else if (result.isFavor()) {
            AHToastUtils.showPlainToast("取消收藏失败");
        } else {
            AHToastUtils.showPlainToast("收藏失败");
        }
    }

    /**
     * Static because it touches only the app-wide LoadingDialogManager: true shows the loading
     * dialog and false closes it.
     */
    public static void onLoadingChanged(Boolean loading) {
        if (loading) {
            LoadingDialogManager.show();
        } else {
            LoadingDialogManager.close();
        }
    }

    /**
     * SocialViewModel posts false on a 401, so false means the user has to log in.
     */
    public final void redirectToAuthIfNeeded(Boolean needLogin) {
        // The attached check keeps a detached item from starting the auth screen when the shared
        // view model posts to observers that have not been removed yet.
        if (!needLogin && attached) {
            AuthActivity.actionStartToAuth(activityRef.get());
        }
    }

    public final void onResultChanged(SocialAllResult socialAllResult) {
        updateFavorIcon(socialAllResult.isFavor());

        // The listener is called only for a result that follows a click, and awaitingResult is
        // cleared first so a later reload does not report again.
        if (listener != null && awaitingResult) {
            awaitingResult = false;
            listener.onFavorResult(socialAllResult.isFavor());
        }
    }

    public final void updateFavorIcon(boolean liked) {
        // Views exist only after bindViews and are updated only while attached, so results
        // arriving earlier just change nothing on screen.
        if (attached && icon != null && label != null) {
            if (liked) {
                icon.setImageResource(R.drawable.func_favored);
                label.setText(R.string.cancleFavor);
            } else {
                icon.setImageResource(R.drawable.func_unfavor);
                label.setText(R.string.favor);
            }
        }
    }

    public interface FavorListener {
        void onFavorResult(boolean isFavor);
    }
}
