/*
 * Binds the territory fragment's views by id and makes the edit prompt open the edit guide on
 * click. Only the clickable view is kept, so unbind can detach its listener. Because unbind clears
 * that reference, a second call throws.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import shared.helper.ScreenUtils;

public class TerritoryInfoFragment_ViewBinding implements Unbinder {
  public View wantEditView;

  /**
   * Each lookup throws if its id is missing from the source view, so an incomplete layout fails
   * here.
   */
  public TerritoryInfoFragment_ViewBinding(final TerritoryInfoFragment fragment, View source) {
    View view;
    fragment.tv_territoryName = Utils.findRequiredViewAsType(source, R.id.tv_territoryName, "field 'tv_territoryName'", TextView.class);
    fragment.tv_territoryInfo = Utils.findRequiredViewAsType(source, R.id.tv_territoryInfo, "field 'tv_territoryInfo'", LinkTextView.class);
    fragment.layout_viewMore = Utils.findRequiredViewAsType(source, R.id.layout_viewMore, "field 'layout_viewMore'", ViewGroup.class);
    fragment.scrollview_territoryInfo = Utils.findRequiredViewAsType(source, R.id.scrollview_territoryInfo, "field 'scrollview_territoryInfo'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_wantEdit, "field 'tv_wantEdit' and method 'onClick'");
    fragment.tv_wantEdit = Utils.castView(view, R.id.tv_wantEdit, "field 'tv_wantEdit'", TextView.class);
    wantEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener is attached only to tv_wantEdit, so this id check always matches for clicks
        // that reach it.
        if (clickedView.getId() == R.id.tv_wantEdit) {
          ScreenUtils.openEditGuide();
        }
      }
    });
    // The no-content tip is bound last and has no listener.
    fragment.layout_noContentTip = Utils.findRequiredViewAsType(source, R.id.layout_noContentTip, "field 'layout_noContentTip'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    View view = this.wantEditView;
    // A cleared reference means unbind has already run, which is treated as an error.
    if (view == null) throw new IllegalStateException("Bindings already cleared.");

    // Detaching the listener lets the view be released without keeping the listener alive; the
    // fragment's fields are left as they are.
    view.setOnClickListener(null);
    this.wantEditView = null;
  }
}
