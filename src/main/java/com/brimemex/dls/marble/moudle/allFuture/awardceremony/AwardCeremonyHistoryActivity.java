/*
 * Shows a vertical list of feed items passed in by the caller, and opens an item's action link
 * when it is tapped. actionStart puts the list into the intent under "intent_param_1", initDatas
 * reads it back, and initViews binds the views, sets the title and gives the same list to
 * HistoryAdapter. The click listener reads from that same list by position, so the adapter must
 * not be given a different list unless items is updated to match.
 */
package com.brimemex.dls.marble.moudle.allFuture.awardceremony;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.CoverMedia;
import app.core.base.main.module.future.common.list.recycler.base.AdapterViewHolder;
import app.core.base.main.module.future.common.list.recycler.base.BaseQuickAdapter;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.bumptech.glide.Glide;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.webview.model.SchemeHandler;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import java.io.Serializable;
import java.util.List;

public class AwardCeremonyHistoryActivity extends BaseActivity {
    /**
     * Filled from the intent in initDatas; initViews passes this field to the adapter and uses it
     * in the click listener, so it has to be set before initViews runs.
     */
    public List<FeedItem> items = null;
    @BindView(R.id.rv_data)
    public RecyclerView rvData;
    @BindView(R.id.topbar)
    public TopbarLayout topbar;

    /**
     * The list is cast to Serializable, so the caller must pass a list type that implements it, or
     * this throws ClassCastException before the activity is started.
     */
    public static void actionStart(Context context,List<FeedItem> items) {
        Intent intent = new Intent(context, AwardCeremonyHistoryActivity.class);
        intent.putExtra("intent_param_1", (Serializable) items);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewID() {
        return R.layout.all_future_award_ceremony_history;
    }

    @Override
    public int getTopbarID() {
        return R.id.topbar;
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        items = (List<FeedItem>) getIntent().getSerializableExtra("intent_param_1");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Fills topbar and rvData from the window's decor view; it must come before the lines
        // below that use those two fields.
        new AwardCeremonyHistoryActivity_ViewBinding(this, getWindow().getDecorView());
        topbar.setMainTitle(getString(R.string.history_look_back));

        rvData.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        BaseQuickAdapter adapter=new HistoryAdapter(items);
        rvData.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position indexes the same list given to the adapter, so clicked positions match
                // the shown items.
                SchemeHandler.getInstance().handleLink(items.get(position).getAction(), true, 22);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static class HistoryAdapter extends BaseQuickAdapter<FeedItem, AdapterViewHolder> {


        public HistoryAdapter(List<FeedItem> data) {
            super(R.layout.all_future_item_look_back, data);
        }

        /**
         * Fills one row with title and summary text, plus the image of the first cover media only.
         * When the item has no cover medias, url stays null but Glide is still called, so the
         * row's image view always gets a new request; with only a placeholder set, the placeholder
         * is what shows.
         */
        @Override
        public void convert(AdapterViewHolder helper, FeedItem item) {
            helper.setText(R.id.title,item.getTitle());
            helper.setText(R.id.content,item.getSummary());
            String url=null;
            if (item.getCoverMedias()!=null&&item.getCoverMedias().size()>0){
                CoverMedia mediaItem=item.getCoverMedias().get(0);
                url=mediaItem.getImageUrl();
            }
            Glide.with(mContext).load(url).placeholder(R.drawable.icon_place_holder).into((ImageView) helper.getView(R.id.pic));
        }
    }
}
