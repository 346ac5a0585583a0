/*
 * Feed adapter for a category channel that maps each wrapped feed entry to a view type and its
 * card provider, and manages the load-more footer. Banner entries map to type 101 for rectangle
 * banners (also used when no banner style is given) or 102 otherwise; type-1 entries map to the
 * view type registered for their cell type, and other entries keep their own type.
 * disableLoadMoreIfNotFullPage turns loading off, then 50 ms later checks whether the list
 * overflows the screen. If it does, loading is turned back on; otherwise a placeholder footer is
 * added that fills the space left below the items.
 */
package com.brimemex.dls.marble.moudle.allFuture.template;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.allFuture.template.base.BaseTemplateFeedAdapter;
import com.brimemex.dls.marble.moudle.allFuture.template.base.CardProviderDelegate;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.BannerInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedInfo;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.FeedItem;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.TemplateFeedWrapper;
import com.brimemex.dls.marble.moudle.allFuture.template.base.beanhelper.Convention;
import com.brimemex.dls.marble.moudle.allFuture.template.cardprovider.Card_1r_f_001;
import com.brimemex.dls.marble.moudle.allFuture.template.cardprovider.Card_1tr_a_001;
import com.brimemex.dls.marble.moudle.allFuture.template.cardprovider.ChannelBanner1Provider;
import com.brimemex.dls.marble.moudle.allFuture.template.cardprovider.ChannelBanner2Provider;
import com.brimemex.dls.marble.moudle.allFuture.template.cardprovider.TipsNoFilterDataProvider;

import java.util.List;

public class CategoryChannelFeedAdapter extends BaseTemplateFeedAdapter {
    //bannerType 为null时，按矩形图处理
    public BannerInfo.BannerStyle bannerType;

    public CategoryChannelFeedAdapter(List data) {
        super(data);
    }

    /**
     * The one-argument constructor leaves bannerType null, so its banners are treated as
     * rectangles.
     */
    public CategoryChannelFeedAdapter(List data, FeedInfo.FeedStyle style, BannerInfo.BannerStyle bannerType) {
        super(data, style);
        this.bannerType = bannerType;
    }

    @Override
    public void registerItemProvider() {
        // The two card providers are keyed by the cell type strings that getViewType later
        // resolves through getCardViewType.
        CardProviderDelegate providerDelegate = (CardProviderDelegate) mProviderDelegate;
        providerDelegate.registerProvider(new ChannelBanner1Provider());
        providerDelegate.registerProvider(new ChannelBanner2Provider());
        providerDelegate.registerProvider(new TipsNoFilterDataProvider());
        providerDelegate.registerProvider("1tr_a_001", new Card_1tr_a_001(style));
        providerDelegate.registerProvider("1r_f_001", new Card_1r_f_001(style));
    }

    @Override
    public int getViewType(TemplateFeedWrapper<FeedItem> wrapper) {
        // Type 1 is what ChannelFeedViewModel.parseFeedItem gives each FeedItem; type 2 is handled
        // as a banner entry.
        if (wrapper.getItemType() == 2) {
            if (bannerType == null) {
                return 101;
            }
            // Example: a non-null bannerType whose layout Convention.isBannerRectangle rejects
            // yields 102.
            return Convention.isBannerRectangle(bannerType.getLayout()) ? 101 : 102;
        } else if (wrapper.getItemType() == 1) {
            return ((CardProviderDelegate) mProviderDelegate).getCardViewType(wrapper.getItem().getCellType());
        }
        // Any other wrapper type is used as the view type unchanged.
        return wrapper.getItemType();
    }

    public void addNoMoreFooter(RecyclerView recyclerView, final int resId) {
       // The footer is inflated with no parent, so layout params on its root in XML are not
       // applied.
       recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(resId, null);
                setFooterView(inflate);
                setEnableLoadMore(false);
            }
        }, 50);

    }

    @Override
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        // Load-more stays off until a delayed check turns it back on, and stays off when there is
        // no RecyclerView or no layout manager.
        setEnableLoadMore(false);
        if (recyclerView == null)
            return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            //一屏展示不完时，才设置启用加载更多
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Both checks read the laid-out children, so they are posted 50 ms later instead of
            // being run at once.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFullScreen(linearLayoutManager)) {
                        setEnableLoadMore(true);
                    } else {
                        addPlaceHolderFooter(recyclerView, R.layout.all_future_template_feed_footer);
                    }
                }
            }, 50);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] position = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(position);

                    // The list overflows when the position from getTheBiggestNumber, taken over
                    // the per-span last fully visible positions, is not the final item. Example:
                    // 10 items and a result of 8 give 9, not 10, so load-more is enabled.
                    if (getTheBiggestNumber(position) + 1 != getItemCount()) {
                        setEnableLoadMore(true);
                    } else {

                        addPlaceHolderFooter(recyclerView, R.layout.all_future_template_feed_footer);
                    }
                }
            }, 50);

        }
    }

    private void addPlaceHolderFooter(RecyclerView view, int footerResId) {
        if (view == null) {
            return;
        }
        //计算已显示的item高度
        int itemsHeight = 0;
        int childCount = view.getChildCount();
        if (childCount > 0) {
            itemsHeight = view.getChildAt(childCount - 1).getBottom();
        }

        //添加一个占位view
        View place = LayoutInflater.from(view.getContext()).inflate(footerResId, null);
        // AT_MOST with (1 << 30) - 1, the largest size a MeasureSpec can hold, lets the footer
        // report its natural height with no real limit.
        place.measure(View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST));
        int placeHeight = place.getMeasuredHeight();

        int recyclerViewHeight = view.getHeight();

        // The footer is the larger of the space left below the items and its own natural height.
        // Example: list 1200 px, items ending at 900, footer needing 200: leftHeight is 300, so
        // the footer is 300 px tall; had the items ended at 1100, it would be 200.
        int leftHeight = recyclerViewHeight - itemsHeight;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                leftHeight >= placeHeight ? leftHeight : placeHeight);
        place.setLayoutParams(lp);
        setFooterView(place);
    }
}
