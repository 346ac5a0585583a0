/*
 * Binds the views of an inflated layout into a ConcertMainActivity and routes clicks on five views
 * to the activity's single onViewClicked handler; unbind undoes all of it. The constructor looks
 * up each required view by id. Where the activity keeps a field, it casts the view to that field's
 * type. It also keeps each clickable view in a field of its own so unbind can detach the listener
 * later. Unbind may run only once: it nulls target before anything else, so a second call throws
 * IllegalStateException. Every listener is a DebouncingOnClickListener, which ignores a click that
 * arrives before the previous click has been handled and reset.
 */
package com.brimemex.dls.marble.moudle.allFuture.concert;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.MultiStateSwitch;

public class ConcertMainActivity_ViewBinding implements Unbinder {
    public ConcertMainActivity target;
    /**
     * These five views are kept only so unbind can remove their listeners; btn_add has no field in
     * the activity, so viewAdd is the binding's only reference to it.
     */
    public View viewAdd;
    public View viewCity;
    public View viewIcon;
    public View viewSearch;
    public View viewTime;

    public ConcertMainActivity_ViewBinding(final ConcertMainActivity concertMainActivity, View view) {
        this.target = concertMainActivity;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        View iconBackView = Utils.findRequiredView(view, R.id.icon_back, "field 'iconBack' and method 'onViewClicked'");
        concertMainActivity.iconBack = Utils.castView(iconBackView, R.id.icon_back, "field 'iconBack'", ImageView.class);
        this.viewIcon = iconBackView;
        // The anonymous listener captures the final concertMainActivity parameter, so the view
        // holds a reference to the activity until unbind clears the listener.
        iconBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                concertMainActivity.onViewClicked(view);
            }
        });
        View searchBoxView = Utils.findRequiredView(view, R.id.search_box, "field 'searchBox' and method 'onViewClicked'");
        // searchBox is declared as a plain View, so it is assigned without a cast.
        concertMainActivity.searchBox = searchBoxView;
        this.viewSearch = searchBoxView;
        searchBoxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                concertMainActivity.onViewClicked(view);
            }
        });
        View cityFilterView = Utils.findRequiredView(view, R.id.city_filter, "field 'cityFilter' and method 'onViewClicked'");
        concertMainActivity.cityFilter = Utils.castView(cityFilterView, R.id.city_filter, "field 'cityFilter'", TextView.class);
        this.viewCity = cityFilterView;
        cityFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                concertMainActivity.onViewClicked(view);
            }
        });
        View timeFilterView = Utils.findRequiredView(view, R.id.time_filter, "field 'timeFilter' and method 'onViewClicked'");
        concertMainActivity.timeFilter = Utils.castView(timeFilterView, R.id.time_filter, "field 'timeFilter'", TextView.class);
        this.viewTime = timeFilterView;
        timeFilterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                concertMainActivity.onViewClicked(view);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; these five views get no
        // listener, so the binding keeps no reference to them.
        concertMainActivity.sortSwitch = Utils.findRequiredViewAsType(view, R.id.sort_select, "field 'sortSwitch'", MultiStateSwitch.class);
        concertMainActivity.concertRv = Utils.findRequiredViewAsType(view, R.id.concert_rv, "field 'concertRv'", RecyclerView.class);
        concertMainActivity.smartRefresh = Utils.findRequiredViewAsType(view, R.id.smart_refresh, "field 'smartRefresh'", SimpleRefreshLayout.class);
        concertMainActivity.filterBar = Utils.findRequiredViewAsType(view, R.id.filter_bar, "field 'filterBar'", ConstraintLayout.class);
        concertMainActivity.noDataView = Utils.findRequiredViewAsType(view, R.id.no_data_view, "field 'noDataView'", LinearLayout.class);
        // btn_add is looked up only for its click handler, which is why the description names just
        // the method.
        View addView = Utils.findRequiredView(view, R.id.btn_add, "method 'onViewClicked'");
        this.viewAdd = addView;
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                concertMainActivity.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        ConcertMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets is what makes a repeated unbind fail at the
        // guard above instead of running twice.
        this.target = null;

        target.iconBack = null;
        target.searchBox = null;
        target.cityFilter = null;
        target.timeFilter = null;
        target.sortSwitch = null;
        target.concertRv = null;
        target.smartRefresh = null;
        target.filterBar = null;
        target.noDataView = null;

        // Removing each listener drops the listener's captured reference to the activity, and
        // nulling the field drops the binding's reference to the view.
        viewIcon.setOnClickListener(null);
        viewIcon = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCity.setOnClickListener(null);
        viewCity = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
