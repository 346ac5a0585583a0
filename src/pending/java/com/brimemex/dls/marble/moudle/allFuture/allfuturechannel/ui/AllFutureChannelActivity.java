/*
 * Shows the future channels in a four-column grid and sends each tap to the screen for that
 * channel. The constructor registers a ChannelItemDelegate whose click handler reads the tapped
 * channel from the adapter's items. initData first gives the adapter the empty channels list, then
 * observes the view model's channel list and replaces the adapter's items on each non-null update,
 * and then starts the load. The channel sent to the generic template is kept in the shared
 * ChannelManager holder; onSaveInstanceState stores it under "Current_Channel" and onCreate
 * restores it when the activity is recreated.
 */
package com.brimemex.dls.marble.moudle.allFuture.allfuturechannel.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.base.kit.ActivityUtils;
import app.core.base.main.module.future.channel.adapter.ChannelAdapter;
import app.core.base.main.module.future.channel.adapter.ChannelItemDelegate;
import app.core.base.main.module.future.channel.model.ChannelLoader;
import app.core.base.main.module.future.channel.model.ChannelViewModel;
import app.core.base.main.module.future.common.channel.ChannelManager;
import app.core.base.main.module.util.ItemUtils;
import app.core.base.main.widget.view.topbar.OnTopbarClickListener;
import app.ui.ScreenUtils;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.fragmentation.SupportActivity;
import com.brimemex.dls.marble.moudle.allFuture.concert.ConcertMainActivity;
import com.brimemex.dls.marble.moudle.allFuture.festival.FestivalActivity;
import com.brimemex.dls.marble.moudle.allFuture.futuregame.ui.FutureGameActivity;
import com.brimemex.dls.marble.moudle.allFuture.template.ChannelModelActivity;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Channel;
import com.brimemex.dls.marble.moudle.allFuture.varietyshow.ui.VarietyShowMainActivity;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AllFutureChannelActivity extends SupportActivity {
    public static final Companion Companion = new Companion();
    public ChannelViewModel viewModel;
    public SparseArray<View> cachedViews;
    /**
     * Starts empty and is given to the adapter in initData, so the grid has a non-null list before
     * loading ends. Once the observer swaps in the loaded list, the adapter no longer refers to
     * this one.
     */
    public ArrayList<Channel> channels = new ArrayList<>();
    public ChannelAdapter adapter = new ChannelAdapter();

    public AllFutureChannelActivity() {
        ChannelItemDelegate delegate = new ChannelItemDelegate();
        delegate.onItemClick = new ChannelClickHandler();
        adapter.delegateManager.addDelegate(delegate);
    }

    // Opens the screen that belongs to the clicked channel's code.
    private final class ChannelClickHandler implements Function1<Integer, Unit> {
        @Override
        public Unit invoke(Integer position) {
            // position indexes the adapter's current items. For example, a tap on a channel with
            // code "festival" opens FestivalActivity and returns without touching the shared
            // holder. A null code, or an unmatched one such as "news", falls through to the
            // template path below.
            int index = position;
            String code = ((Channel) ((List) AllFutureChannelActivity.this.adapter.items).get(index)).getCode();
            if (code != null) {
                switch (code) {
                    case "game": {
                        Context context = AllFutureChannelActivity.this;
                        context.startActivity(new Intent(context, FutureGameActivity.class));
                        return Unit.INSTANCE;
                    }
                    case "festival":
                        FestivalActivity.actionStart(AllFutureChannelActivity.this);
                        return Unit.INSTANCE;
                    case "variety":
                        VarietyShowMainActivity.actionStart(AllFutureChannelActivity.this);
                        return Unit.INSTANCE;
                    case "concert":
                        ConcertMainActivity.actionStart(AllFutureChannelActivity.this);
                        return Unit.INSTANCE;
                    default:
                        break;
                }
            }

            // Any other channel is shown through the generic channel template.
            ChannelManager.Holder.holder.currentChannel = (Channel) ((List) AllFutureChannelActivity.this.adapter.items).get(index);
            // The holder is written before the template screen starts, and it holds the value this
            // activity saves and restores across recreation.
            AllFutureChannelActivity activity = AllFutureChannelActivity.this;
            ChannelModelActivity.actionStart(activity, (Channel) ((List) activity.adapter.items).get(index));
            return Unit.INSTANCE;
        }
    }

    public static final void actionStart(Context context) {
        ActivityUtils.startActivity(context, AllFutureChannelActivity.class);
    }

    /**
     * Caches views by id in a SparseArray created on first use, so repeated lookups skip
     * findViewById. A null result is stored too, but get returns null for it, so the next call
     * searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new SparseArray<>();
        }

        View view = this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public int getContentViewID() {
        return com.bratelor.dls.marble.R.layout.activity_all_future;
    }

    @Override
    public void initData(Bundle bundle) {
        ChannelAdapter channelAdapter = this.adapter;
        channelAdapter.items = this.channels;
        channelAdapter.notifyDataSetChanged();
        this.viewModel = ViewModelProviders.of(this).get(ChannelViewModel.class);
        // A null list is ignored and the grid keeps its previous items; a non-null list replaces
        // them entirely and redraws everything.
        this.viewModel.channelList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List list = (List) o;
                if (list != null) {
                    AllFutureChannelActivity.this.adapter.items = list;
                    AllFutureChannelActivity.this.adapter.notifyDataSetChanged();
                }
            }
        });
        this.viewModel.message.observe(this, StringObserver.INSTANCE);
        // Loads the channels in the view model's coroutine scope.
        ItemUtils.launch(ViewModelKt.getViewModelScope(this.viewModel), null, null, new ChannelLoader(this.viewModel, null), 3, null);
    }

    @Override
    public void initView(Bundle bundle) {
        ScreenUtils.setupWindow(this.getWindow());
        ((TopbarLayout) this._$_findCachedViewById(R.id.top_bar)).setOnTopbarClickListener(new OnTopbarClickListener() {
            @Override
            public void onLeftPartClick() {
                AllFutureChannelActivity.this.finish();
            }
        });
        // Four channels per row. The second lookup of rv_category below returns the same cached
        // view, so the adapter is set on the RecyclerView that got this layout manager.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        RecyclerView recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rv_category);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView = (RecyclerView) this._$_findCachedViewById(R.id.rv_category);
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bundle is non-null only when the activity is recreated; the saved channel then
        // overwrites the shared holder, with null if null was saved.
        if (bundle != null) {
            ChannelManager.Holder.holder.currentChannel = (Channel) bundle.getSerializable("Current_Channel");
        }

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saves whatever the shared holder contains at this moment, possibly null, so that
        // onCreate can put it back.
        bundle.putSerializable("Current_Channel", ChannelManager.Holder.holder.currentChannel);
    }

    /**
     * Has no members; the private constructor makes the static Companion field its only instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
