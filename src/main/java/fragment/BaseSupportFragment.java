package fragment;

import androidx.fragment.app.Fragment;

/**
 * Root of the app's fragments: a plain androidx Fragment that BaseFragment builds on.
 */
public abstract class BaseSupportFragment extends Fragment {
}
