/*
 * Shows one country's festival cards for one date in a paged, pull-to-refresh list, and opens an
 * H5 page when a card or its leaderboard is tapped. In onCreate the fragment reads country and
 * date from its arguments, obtains a FestivalViewModel and has CardsObserver and MoreCardsObserver
 * watch its cards and moreCards LiveData, with the fragment as lifecycle owner. lazyLoad asks for
 * page 1, load-more asks for page + 1 and refresh asks for refreshPage + 1. setupAdapter is static
 * and takes the fragment explicitly; it builds the adapter from a card list and installs an empty
 * view.
 */
package com.brimemex.dls.marble.moudle.allFuture.festival;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.app.shared.main.common.base.LazyFragment;
import app.util.ResUtils;
import com.bratelor.dls.marble.baseui.recyclerview.BaseRecyclerAdapter;
import com.app.shared.main.module.future.common.adapter.base.quick.listener.SimpleItemClickListener;
import com.app.shared.main.module.future.common.bean.Country;
import com.app.shared.main.module.future.common.bean.FestivalCard;
import com.app.shared.main.module.future.common.bean.Leaderboard;
import com.brimemex.dls.marble.moudle.cards.CardItemDecoration;
import com.app.shared.main.module.future.festival.CardsObserver;
import com.app.shared.main.module.future.festival.FestivalCardAdapter;
import com.app.shared.main.module.future.festival.FestivalViewModel;
import com.app.shared.main.module.future.festival.MoreCardsObserver;
import com.brimemex.dls.marble.common.view.smartRefreshLayout.SimpleRefreshLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.h5.AllFutureH5Activity;
import com.brimemex.dls.marble.moudle.allFuture.common.myview.MyLinearLayoutManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ChannelCardFragment extends LazyFragment {

    /**
     * The last page reached by loading; starts at 1 to match the page that lazyLoad requests, so
     * the first load-more asks for page 2.
     */
    public int page = 1;
    /**
     * Refresh requests refreshPage + 1, so page 1 while this stays 0.
     */
    public int refreshPage = 0;

    /**
     * Set from the "country" argument in onCreate and stays null when the fragment has no
     * arguments.
     */
    public Country country;

    public String date;
    @BindView(R.id.rv_items)
    public RecyclerView rvItems;

    public FestivalCardAdapter adapter;
    @BindView(R.id.refreshLayout)
    public SimpleRefreshLayout refreshLayout;

    public FestivalViewModel viewModel;

    public static void setupAdapter(ChannelCardFragment channelCardFragment, List list) {
        // Replaces any previous adapter, so each call starts the list again from the given data.
        channelCardFragment.adapter = new FestivalCardAdapter(list, channelCardFragment.country);
        channelCardFragment.rvItems.setAdapter(channelCardFragment.adapter);
        View emptyView = LayoutInflater.from(channelCardFragment.getContext()).inflate(R.layout.all_future_empty_list_view, null);
        // The width -1 is MATCH_PARENT, and the height is read from refreshLayout at call time, so
        // the empty view takes whatever height the layout has at that moment.
        emptyView.setLayoutParams(new FrameLayout.LayoutParams(-1, channelCardFragment.refreshLayout.getHeight()));
        channelCardFragment.adapter.setEmptyView(emptyView);
    }

    @Override
    public void lazyLoad() {
        // First page of cards; the flag pair (false, true) differs from refresh (true, false) and
        // load-more (false, false).
        this.viewModel.loadCards(this.country.getId(), this.date, false, true, 1);
    }

    @Override
    public void initView(View view, Bundle bundle) {
        // All list and refresh setup runs only when the inherited prepared flag is true.
        if (prepared) {
            // Orientation 1 is RecyclerView.VERTICAL, and the list is not reversed.
            this.rvItems.setLayoutManager(new MyLinearLayoutManager(getContext(), 1, false));
            this.rvItems.addItemDecoration(new CardItemDecoration(ResUtils.dpToPx(1.0f), ResUtils.getColor(R.color.color_3975f6_ALPHA), ResUtils.dpToPx(20.5f), ResUtils.dpToPx(18.0f), ResUtils.dpToPx(24.0f), null));
            this.rvItems.addOnItemTouchListener(new SimpleItemClickListener() {

                @Override
                public void onItemChildClick(BaseRecyclerAdapter baseAdapter, View view, int i) {
                    Leaderboard board;
                    // A child click does something only on the leaderboard layout and only when
                    // the card at position i has a board; otherwise it is ignored.
                    if (view.getId() == R.id.layout_leaderboard && (board = ((FestivalCard) ChannelCardFragment.this.adapter.getData().get(i)).getBoard()) != null) {
                        AllFutureH5Activity.actionStartList(ChannelCardFragment.this.getContext(), "festival", board.getBoardId(), 0);
                    }
                }

                @Override
                public void onItemClick(BaseRecyclerAdapter baseAdapter, View view, int i) {
                    FestivalCard card = (FestivalCard) ChannelCardFragment.this.adapter.getData().get(i);
                    // Opens the detail page with the card's id and a value computed from the whole
                    // card object.
                    AllFutureH5Activity.actionStartDetailWithInfo(ChannelCardFragment.this.getContext(), "festival", card.getId(), 0, g.c.a.a.q(card));
                }
            });
            this.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

                @Override
                public void onLoadMore(RefreshLayout layout) {
                    ChannelCardFragment channelCardFragment = ChannelCardFragment.this;
                    // Asks for the page after the last loaded one; page itself is not advanced
                    // here.
                    channelCardFragment.viewModel.loadCards(channelCardFragment.country.getId(), ChannelCardFragment.this.date, false, false, ChannelCardFragment.this.page + 1);
                }

                @Override
                public void onRefresh(RefreshLayout layout) {
                    if (ChannelCardFragment.this.adapter != null) {
                        ChannelCardFragment.this.adapter.getData();
                    }
                    ChannelCardFragment channelCardFragment = ChannelCardFragment.this;
                    // Refresh passes true as the first flag and requests refreshPage + 1.
                    channelCardFragment.viewModel.loadCards(channelCardFragment.country.getId(), ChannelCardFragment.this.date, true, false, ChannelCardFragment.this.refreshPage + 1);
                }
            });
        }
    }

    @Override
    public void initData(Bundle bundle) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, country and date stay null; lazyLoad and both list listeners read
        // country.getId().
        if (getArguments() != null) {
            this.country = (Country) getArguments().getSerializable("country");
            this.date = getArguments().getString("date");
        }
        this.viewModel = r2.a.a.a.a.Y(this).a(FestivalViewModel.class);
        // Observing with the fragment as owner ties delivery to its lifecycle, so results stop
        // arriving once it is destroyed.
        this.viewModel.cards.observe(this, new CardsObserver(this));
        this.viewModel.moreCards.observe(this, new MoreCardsObserver(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_future_fragment_channel_card;
    }
}
