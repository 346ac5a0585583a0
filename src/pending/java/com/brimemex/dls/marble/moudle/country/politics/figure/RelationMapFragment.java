/*
 * Relation-map screen that gives its list a vertical layout and shows an empty view when showError
 * is called. RelationMapFragment_ViewBinding fills the three view fields. reload and initData do
 * nothing.
 */
package com.brimemex.dls.marble.moudle.country.politics.figure;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import g.app.main.core.feature.module.politics.adapter.RelationMapAdapter;

public class RelationMapFragment extends FavoriteCategory {

    @BindView(R.id.srl_fragment_relationmap)
    public SimpleRefreshLayout srl_fragment_relationmap = null;
    @BindView(R.id.recyclerview_fragment_relationmap)
    public RecyclerView recyclerview_fragment_relationmap = null;
    @BindView(R.id.relationmap_empty)
    public View relationmap_empty;
    public RelationMapAdapter mapPresenter = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_figure_relationmap;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void reload() {

    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Vertical and not reversed, so items stack top to bottom.
        recyclerview_fragment_relationmap.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    public void showError() {
        // The check covers calls made before the view is bound. The empty view is made visible,
        // and the list's visibility is left as it is.
        if (relationmap_empty != null) {
            relationmap_empty.setVisibility(View.VISIBLE);
        }
    }
}
