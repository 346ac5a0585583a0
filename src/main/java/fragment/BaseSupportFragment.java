package fragment;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Root of the app's fragments: an androidx Fragment with an Rx lifecycle, so presenters can bind
 * their requests to it (RxViewUtils.bindUntilDestroy). BaseFragment builds on it.
 */
public abstract class BaseSupportFragment extends RxFragment {
}
