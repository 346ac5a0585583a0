/*
 * Shows a vertical list of artists passed in the launching intent and opens an artist's info page
 * when a row is tapped. actionStart packs the list into the "intent_param_1" extra and initDatas
 * reads it back into artists. initViews gives that same list to an ArtistListAdapter and, on a
 * click, looks the artist up in it by row position.
 */
package com.brimemex.dls.marble.moudle.allFuture.varietyshow.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.allFuture.common.activity.ArtistInfoActivity;

import artist.Artist;
import app.main.shared.core.modules.future.common.recycler.quick.base.BaseQuickAdapter;
import app.main.shared.core.modules.future.common.recycler.quick.base.listener.ItemClickListener;
import app.main.shared.core.modules.future.variety.ui.adapter.ArtistListAdapter;
import app.screen.ScreenUtils;
import app.tools.android.launch.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 参加艺术家列表
 *
 */

public class JoinedArtistListActivity extends BaseActivity {

   @BindView(R.id.rv_artist)
   public RecyclerView rvArtist;

   /**
    * The adapter and the click handler share this list, so a click position maps straight to an
    * index here.
    */
   public List<Artist> artists;

   /**
    * Starts the screen without the extra, so initDatas leaves artists null.
    */
   public static void actionStart(Context ctx){
      StringUtil.launchActivity(ctx, JoinedArtistListActivity.class);
   }

   public static void actionStart(Context ctx, List<Artist> artists){
      Intent i = new Intent(ctx, JoinedArtistListActivity.class);
      // The cast requires the runtime list to implement Serializable; otherwise it throws
      // ClassCastException before the intent is sent.
      i.putExtra("intent_param_1", (Serializable)artists);
      ctx.startActivity(i);
   }

   @Override
   public int getContentViewID() {
      return R.layout.all_future_activity_joined_artist_list;
   }

   @Override
   public int getTopbarID() {
      return R.id.topbar;
   }

   @Override
   public void initDatas(Bundle savedInstanceState) {
      Intent i = getIntent();
      if(i != null){
         artists = (List<Artist>) i.getSerializableExtra("intent_param_1");
      }
   }

   @Override
   public void initViews(Bundle savedInstanceState) {
      rvArtist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
      ArtistListAdapter adapter = new ArtistListAdapter(artists);
      rvArtist.setAdapter(adapter);

      rvArtist.addOnItemTouchListener(new ItemClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // Of the child views, only the follow button is handled, and it just shows the
            // in-development toast.
            if(view.getId() == R.id.btn_follow){
               //先不做
               ScreenUtils.showToast(R.string.in_developing);
            }
         }

         @Override
         public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes artists directly, which holds only while the adapter shows this
            // same list in the same order.
            ArtistInfoActivity.actionStart(JoinedArtistListActivity.this, artists.get(position).getId());
         }
      });
   }


}
