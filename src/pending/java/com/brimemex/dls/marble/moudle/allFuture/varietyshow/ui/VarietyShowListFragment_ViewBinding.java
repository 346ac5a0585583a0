/*
 * Binds the fragment's rv_items list and refreshLayout from the inflated view into its public
 * fields on construction, failing if either view is absent.
 */
package com.brimemex.dls.marble.moudle.allFuture.varietyshow.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;

/**
 * 娱乐-列表
 *
 */

public class VarietyShowListFragment_ViewBinding implements Unbinder {
   private VarietyShowListFragment target;


   public VarietyShowListFragment_ViewBinding(VarietyShowListFragment target, View source) {
      this.target = target;
      target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
      target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SimpleRefreshLayout.class);
   }

   /**
    * Clears the fragment's view references so the old view tree is not retained after unbind.
    */
   @Override
   public void unbind(){
      VarietyShowListFragment target = this.target;
      // Unlike the other bindings here, a second unbind returns quietly instead of throwing,
      // because target is already null.
      if (target == null) return;
      this.target = null;

      target.rvItems = null;
      target.refreshLayout = null;
   }
}
