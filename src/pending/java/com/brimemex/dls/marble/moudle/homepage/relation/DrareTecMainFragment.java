/*
 * Shows two tabbed child fragments, RelationFragment and ABPathFragment, in a ViewPager linked to
 * an XTabLayout. The titles come from two string resources, loaded once into a static array.
 * initView depends on tabLayout and viewPager already being bound by
 * DrareTecMainFragment_ViewBinding.
 */
package com.brimemex.dls.marble.moudle.homepage.relation;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseFragment;
import com.brimemex.dls.marble.common.base.TabPagerAdapter;
import util2.ResourceUtils;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.drareTec.ui.ABPathFragment;
import com.brimemex.dls.marble.moudle.drareTec.ui.RelationFragment;

import java.util.ArrayList;
import java.util.List;

public class DrareTecMainFragment extends BaseFragment {

    /**
     * The title order has to match the fragment order in initView: index 0 is RelationFragment and
     * index 1 is ABPathFragment.
     */
    private static final String[] pageTitles = ResourceUtils.getStrings(new int[]{R.string.drareTec, R.string.a_b_path});
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    public final void initView(View view, Bundle bundle) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new RelationFragment());
        fragmentList.add(new ABPathFragment());
        // The child fragment manager ties the two pages to this fragment's lifecycle.
        viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragmentList, pageTitles));
        // The limit equals the title count, 2, so both pages stay alive while either one is shown.
        viewPager.setOffscreenPageLimit(pageTitles.length);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_relation_net_main;
    }

    @Override
    public final void trackScreen() {
    }
}
