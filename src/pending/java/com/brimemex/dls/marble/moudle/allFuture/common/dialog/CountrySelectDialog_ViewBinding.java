/*
 * Binds the country picker dialog's views and click handlers onto a CountrySelectDialog and
 * releases them again. The constructor looks up each required view in the inflated source and
 * assigns it to the dialog's fields. It also wires the delete button and the back icon to the
 * dialog's onViewClicked. The raw views of those two clickable items are kept here so that unbind
 * can detach their listeners after clearing the dialog's fields. Unbind may run only once per
 * binding.
 */
package com.brimemex.dls.marble.moudle.allFuture.common.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class CountrySelectDialog_ViewBinding implements Unbinder {
  private CountrySelectDialog target;

  /**
   * Kept only so unbind can remove the click listener later; the same view is also stored as
   * target.btnDelete.
   */
  public View btnDeleteView;

  public View iconBackView;

  public CountrySelectDialog_ViewBinding(CountrySelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent from
    // source or the view has another type, so a layout change fails here instead of leaving a null
    // field.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    btnDeleteView = view;
    // Debounced, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvAreas = Utils.findRequiredViewAsType(source, R.id.rv_areas, "field 'rvAreas'", RecyclerView.class);
    target.rvCountries = Utils.findRequiredViewAsType(source, R.id.rv_countries, "field 'rvCountries'", RecyclerView.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_result, "field 'noResult'", TextView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    // The back icon has no field in the dialog; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'onViewClicked'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CountrySelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnDelete = null;
    target.rvAreas = null;
    target.rvCountries = null;
    target.rvSearchResult = null;
    target.noResult = null;
    target.searchLayout = null;

    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
