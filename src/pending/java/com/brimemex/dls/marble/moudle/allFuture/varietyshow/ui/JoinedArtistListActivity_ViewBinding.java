/*
 * Binds the rv_artist view from the inflated layout into rvArtist on construction and fails if the
 * view is absent. unbind clears that field and the binding's own target, and a second unbind
 * throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.allFuture.varietyshow.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class JoinedArtistListActivity_ViewBinding implements Unbinder {

   public JoinedArtistListActivity target;

   public JoinedArtistListActivity_ViewBinding(JoinedArtistListActivity target, View source) {
      this.target = target;
      target.rvArtist = Utils.findRequiredViewAsType(source, R.id.rv_artist, "field 'rvArtist'", RecyclerView.class);
   }

   @Override
   public void unbind(){
      JoinedArtistListActivity target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      target.rvArtist = null;
   }
}
