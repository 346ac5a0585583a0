/*
 * Lazily loaded fragment showing a vertical list of relation graph cards. showRelations builds a
 * new RelationCardAdapter for each data list it receives. showError reveals the empty view once
 * initViews has found it.
 */
package app.country.figure;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.LazyLoadFragment;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.GraphList;

import java.util.List;

/**
 * 类说明:关系图
 *
 */

public class RelationMapFragment extends LazyLoadFragment {

    public RecyclerView recyclerView;
    public View emptyView;
    public RelationCardAdapter adapter = null;

    public RelationMapFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_country_figure_relationmap;
    }

    @Override
    public void initViews(View rootview, Bundle savedInstanceState) {
        recyclerView = rootview.findViewById(R.id.recyclerview_fragment_relationmap);
        emptyView = rootview.findViewById(R.id.relationmap_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void loadData2() {

    }

    @Override
    public void loadData(Bundle savedInstanceState) {

    }

    public void showRelations(List<GraphList.GraphItem> data) {
        // Every call replaces the adapter outright instead of adding rows to the existing one.
        adapter = new RelationCardAdapter(data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError() {
        // emptyView is null before initViews, and in that case nothing is shown.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
