/*
 * Shows a list of time-map nodes in a fragment and returns the picked position to the screen that
 * opened it. actionStart packs a title, subtitle and node list into the intent and starts this
 * activity for a result. initDatas reads them back into fields, and initViews needs those fields
 * set before it fills the top bar and loads the fragment. When the fragment reports an index
 * through onIndexChanged, the activity returns it as "selectedNodePosition" with RESULT_OK and
 * closes.
 */
package com.brimemex.dls.marble.moudle.preMap.single.ui.main;

import app.util.BarUtils;
import app.premap.contract.PreMapContracts;
import timemap.singlecluster.TimeMapSingleClusterFragment;
import com.brimemex.dls.marble.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.preMap.single.bean.TimeMap;

import java.util.ArrayList;

public class SingleAllNodesListActivity extends BaseActivity implements PreMapContracts.IndexListener {
    public TimeMapSingleClusterFragment allNodesFragment = null;
    public String title = null;
    public String subTitle = null;
    public ArrayList<TimeMap> nodesList = null;

    @Override
    public void initDatas(Bundle bundle) {
        // Assumes the activity was started through actionStart; with no extras, getExtras returns
        // null and the reads below throw.
        Bundle bundleDatas = getIntent().getExtras();
        title = bundleDatas.getString("title");
        subTitle = bundleDatas.getString("subTitle");
        // Unchecked cast: the key must hold an ArrayList of TimeMap, as actionStart stores it.
        nodesList = (ArrayList<TimeMap>) bundleDatas.getSerializable("nodesList");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        BarUtils.makeStatusBarTransparentLight(getWindow());
        getTopbar().setMainTitle(title);
        getTopbar().setSubTitle(subTitle);

        allNodesFragment = new TimeMapSingleClusterFragment();
        allNodesFragment.setAllTimeMaps(nodesList);
        // The same list object is passed as both the full set and the selected set.
        allNodesFragment.setSelectedTimeMaps(nodesList);
        allNodesFragment.setClickListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_singletimemap_allnodeslist, allNodesFragment).commit();
    }

    @Override
    public int getContentViewID() {
        return R.layout.activity_singletimemap_allnodeslist;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar_singletimemap_allnodeslist;
    }

    @Override
    public void onIndexChanged(int position) {
        Intent intent = getIntent();
        // The launching intent is reused as the result, so its original extras travel back along
        // with the position.
        intent.putExtra("selectedNodePosition", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    public static void actionStart(Context context, String title, String subTitle, ArrayList<TimeMap> nodesList) {
        Intent intent = new Intent(context, SingleAllNodesListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("subTitle", subTitle);
        bundle.putSerializable("nodesList", nodesList);
        intent.putExtras(bundle);
        // From a non-Activity context nothing starts, because startActivityForResult needs an
        // Activity. The caller receives the result under request code 0x1234.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 0x1234);
            ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
    }
}
