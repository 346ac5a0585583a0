/*
 * Butter Knife binding for LansaZaActivity. The constructor looks up eleven views under source and
 * assigns them to the activity's fields, then finds layout_showCategory and installs a listener
 * that forwards its clicks to target.onClick. unbind clears target first, so a second call throws,
 * then nulls the same eleven fields and detaches the click listener. Only the clicked view is kept
 * here, because no activity field holds it.
 */
package com.brimemex.dls.marble.moudle.lansaZa.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.bratelor.dls.marble.R;
import com.github.mikephil.charting.charts.LineChart;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Fills LansaZaActivity's view fields from source and sends clicks on layout_showCategory to
 * target.onClick. unbind() undoes both and may be called only once.
 */
public class LansaZaActivity_ViewBinding implements Unbinder {
  public LansaZaActivity target;

  /**
   * Kept only so that unbind can remove the click listener, since the activity has no field for
   * this view.
   */
  public View viewLayoutShowCategory;

  public LansaZaActivity_ViewBinding(final LansaZaActivity target, View source) {
    this.target = target;

    View view;
    target.mLineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'mLineChart'", LineChart.class);
    target.myXAxis = Utils.findRequiredViewAsType(source, R.id.myXAxis, "field 'myXAxis'", MyXAxis.class);
    target.layout_bestMen = Utils.findRequiredViewAsType(source, R.id.layout_bestMen, "field 'layout_bestMen'", ViewGroup.class);
    target.markerWindow = Utils.findRequiredViewAsType(source, R.id.markerWindow, "field 'markerWindow'", MarkerWindowLayout.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.rv_people = Utils.findRequiredViewAsType(source, R.id.rv_people, "field 'rv_people'", RecyclerView.class);
    target.layout_listTitle = Utils.findRequiredViewAsType(source, R.id.layout_listTitle, "field 'layout_listTitle'", ViewGroup.class);
    target.tv_listTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_listTitle1, "field 'tv_listTitle1'", TextView.class);
    target.layout_listTitle2 = Utils.findRequiredViewAsType(source, R.id.layout_listTitle2, "field 'layout_listTitle2'", ViewGroup.class);
    target.tv_listTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_listTitle2, "field 'tv_listTitle2'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // Here the quoted text names the bound method rather than a field, for the error thrown when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.layout_showCategory, "method 'onClick'");
    viewLayoutShowCategory = view;
    // The anonymous listener captures target, and each click reaches target.onClick with the
    // clicked view through Butter Knife's debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LansaZaActivity target = this.target;
    // Clearing target before the fields means a repeated unbind fails at this check instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLineChart = null;
    target.myXAxis = null;
    target.layout_bestMen = null;
    target.markerWindow = null;
    target.tv_category = null;
    target.rv_people = null;
    target.layout_listTitle = null;
    target.tv_listTitle1 = null;
    target.layout_listTitle2 = null;
    target.tv_listTitle2 = null;
    target.tv_time = null;

    // Removing the listener drops the captured target reference from the view, and the stored view
    // is then released.
    viewLayoutShowCategory.setOnClickListener(null);
    viewLayoutShowCategory = null;
  }
}
