/*
 * Container that shows one of three child fragments at a time: SearchRecommendFragment, the
 * suggestion list or the search history. It forwards data to whichever child a caller targets.
 * loadData creates all three children and takes the fragment manager. showDrareTec and
 * showSearchResults then switch to the target child before pushing data into it, so both depend on
 * loadData having run.
 */
package search2;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.relation.search.SearchRecommendFragment;

import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;
import com.view.text.R;

import java.util.ArrayList;

/**
 * 搜索的容器Fragment
 */
public class SearchRelatedFragment extends BaseFragment {

    public SearchRecommendFragment netFragment;
    public SearchSugFragment sugFragment;
    public SearchHistoryFragment historyFragment;
    /**
     * The child on screen, or null before the first switch.
     */
    public Fragment current = null;
    public FragmentManager fragmentManager;

    public static SearchRelatedFragment newInstance(boolean needSearchContentHeader, boolean needNoSugHeader, boolean needShowSugIcon) {
        SearchRelatedFragment fragment = new SearchRelatedFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("needSearchContentHeader", needSearchContentHeader);
        bundle.putBoolean("needNoSugHeader", needNoSugHeader);
        bundle.putBoolean("needShowSugIcon", needShowSugIcon);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void switchFragment(Fragment fragment) {
        // Switching to the child already shown does nothing, so repeated data pushes open no
        // transactions.
        if (current != fragment) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (current != null) {
                // Capping the hidden child at STARTED pauses it while it stays attached, so its
                // views and state survive until it is shown again.
                ft.hide(current).setMaxLifecycle(current, Lifecycle.State.STARTED);
            }
            current = fragment;

            if (!fragment.isAdded()) {
                // On first display the child is added into the container. commitNow runs the
                // transaction synchronously, so the child is attached before the caller pushes
                // data into it right after.
                ft.add(R.id.container, fragment).show(fragment).commitNowAllowingStateLoss();
            } else {
                // A child that is already added is only shown again and allowed back up to
                // RESUMED.
                ft.show(fragment).setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitNowAllowingStateLoss();
            }
        }
    }

    /**
     * 显示关系网
     */
    public void showDrareTec(DrareTecBean data, int mode) {
        switchFragment(netFragment);
        netFragment.setMode(mode);
        netFragment.onRecommendationsLoaded(data);
    }

    /**
     * 显示搜索结果
     *
     * @param mode    展示模式，0 历史搜索，1 sug联想
     * @param keyword 联想词
     */
    public void showSearchResults(ArrayList<SearchRelatedInfo> data, int mode, String keyword) {
        // Does nothing while detached from an activity. Any mode other than 0 or 1 is ignored as
        // well.
        if (getActivity() == null) {
            return;
        }
        switch (mode) {
            case 0:
                switchFragment(historyFragment);
                historyFragment.showResults(data);
                break;
            case 1:
                switchFragment(sugFragment);
                sugFragment.setKeyword(keyword);
                sugFragment.showSugResults(data, keyword);
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return com.brimemex.dls.marble.R.layout.fragment_searchrelated;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {


    }


    @Override
    public void loadData(Bundle savedInstanceState) {
        boolean needNoSugHeader = getArguments().getBoolean("needNoSugHeader", false);
        boolean needSearchContentHeader = getArguments().getBoolean("needSearchContentHeader", false);
        boolean needShowSugIcon = getArguments().getBoolean("needShowSugIcon", true);

        netFragment = SearchRecommendFragment.newInstance();
        sugFragment = SearchSugFragment.newInstance(needSearchContentHeader, needNoSugHeader, needShowSugIcon);
        historyFragment = SearchHistoryFragment.newInstance(needShowSugIcon);
        // getFragmentManager returns the manager this fragment is attached to, so the children are
        // added there, not to a child fragment manager.
        fragmentManager = getFragmentManager();
    }


}
