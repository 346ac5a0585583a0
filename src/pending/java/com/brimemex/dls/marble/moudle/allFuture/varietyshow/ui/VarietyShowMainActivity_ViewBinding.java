/*
 * Binds the tab strip, tag list, pager and network error layout into the activity's fields, and
 * attaches a click handler to the retry button, which has no field of its own. On unbind it nulls
 * those fields and detaches the button listener, and a second call throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.allFuture.varietyshow.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

/**
 * 娱乐首页
 *
 */
public class VarietyShowMainActivity_ViewBinding implements Unbinder {

   public VarietyShowMainActivity target;
   public View refreshButton;

   public VarietyShowMainActivity_ViewBinding(final VarietyShowMainActivity target, View source) {

      this.target = target;

      target.tabIndicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'tabIndicator'", XTabLayout.class);
      target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
      target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
      target.netErrorLayout = Utils.findRequiredViewAsType(source, R.id.net_error, "field 'netErrorLayout'", LinearLayout.class);

      refreshButton = Utils.findRequiredView(source, R.id.btn_refresh, "method 'onViewClicked'");
      // Butter Knife's debouncing listener drops a click that follows too closely on another. A
      // click reloads categories through the activity's ViewModel, so it relies on initDatas
      // having set viewModel, and then hides the error layout.
      refreshButton.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View p0) {
            target.viewModel.loadCategories();
            target.netErrorLayout.setVisibility(View.GONE);
         }
      });
   }

   @Override
   public void unbind(){
      VarietyShowMainActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.tabIndicator = null;
      target.rvTag = null;
      target.vpContent = null;
      target.netErrorLayout = null;

      // The listener is detached before the reference is dropped, so the button no longer calls
      // into the unbound activity.
      refreshButton.setOnClickListener(null);
      refreshButton = null;
   }
}
