/*
 * Feeds a RecyclerView a list of CardBean cards and hands each card to one of many
 * AdapterDelegates registered in init. getItemViewType asks the AdapterDelegatesManager which
 * delegate claims a card. onCreateViewHolder then stores that type in cardTypes under the result
 * of getRealType and passes that result to the manager, whose overridden lookup maps it back to
 * the delegate. dataList is the only backing store, and items points at it. The mutators notify
 * RecyclerView in different ways, and setCardList leaves notification to its caller.
 */
package com.brimemex.dls.marble.moudle.cards

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import android.util.SparseIntArray
import android.view.ViewGroup
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cards.banner.WaistBannerDelegate
import cardadapter.UserJoinCardAdapter
import app.homepage.cards.CardCircleRecommendAdapter
import com.brimemex.dls.marble.common.analysis.ExposureTracker
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.moudle.cards.book.BookCardDelegate
import com.brimemex.dls.marble.moudle.cards.recommendUser.RecommendUserCard
import com.brimemex.dls.marble.moudle.cards.recommendUser.RecommendUserBannerCard
import com.brimemex.dls.marble.moudle.homepage.square.recommend.C33HotTopicAdapterDelegate
import app.cards.entry.EntryCardDelegate
import app.decor.HotTopicCardDelegate
import app.favorite3.FavorVideoAdapter
import app.ui.allanex.AllaNexDelegate
import app.history.cards.HistoryCardsAdapter
import community.hotcircle.HotCircleCardBinder
import cards.ui.LoadingDelegate
import history.music.ZalreVioAdapter
import history.cards.PaintingCardDelegate
import app.card.post.PostPictureAdapter
import app.card.post.PostTextAdapter
import app.card.post.PostVideoCard
import app.card.post.VotePostCard
import app.recommend.RecommendCardDelegate
import app.favor.relation.FavorRelationAdapter
import app.taldatia.TaldaTiaAdapterDelegate
import square.topic.SquareTopicBoardAdapter
import com.brimemex.dls.marble.moudle.cards.premium.TabCardDelegate
import topiccard.TopicMoreAdapter
import topiccard.TopicTitleAdapter
import homepage.widgets.Loading1CardDelegate
import homepage.widgets.Loading2CardDelegate

@StabilityInferred(parameters = 0)
class CardAdapter(
    val lifecycleOwner: LifecycleOwner,
    val tabName: String = "",
    val host: BaseViewBindFragment<*>? = null
) : GroupItem<RecyclerView.ViewHolder>() {
    private val dataList: MutableList<CardBean> = mutableListOf()

    /**
     * Picks the delegate that shows each card, as a delegation adapter does; [items] is the list shown.
     * In a ConcatAdapterBase a holder's itemViewType is the list's view type, not this adapter's, so
     * the manager is handed list types only and finds each delegate by the card type in [cardTypes].
     */
    private val cardTypes = SparseIntArray()
    /**
     * Delegates added with addDelegate get their view types from the library in the order they are
     * added, and getItemViewType asks them in that order, so a card that two delegates could claim
     * goes to the one registered first.
     */
    private val delegatesManager = object : AdapterDelegatesManager<List<CardBean>>() {
        // get(viewType, viewType) returns the card type stored for a list type, or the value
        // itself when nothing was stored. For example, if onCreateViewHolder received 5 and
        // getRealType gave 12, a later lookup of 12 finds the delegate registered as type 5.
        override fun getDelegateForViewType(viewType: Int) = super.getDelegateForViewType(cardTypes.get(viewType, viewType))
    }
    /**
     * getItemCount and the bind methods read this. The mutators below change dataList, so their
     * changes show here only while items still points at it.
     */
    var items: List<CardBean> = dataList

    /**
     * Almost every delegate gets lifecycleOwner and tabName, and only two also get host. The three
     * loading delegates and UnsupportedCardDelegate get no arguments.
     */
    init {
        delegatesManager.addDelegate(PostPictureAdapter(lifecycleOwner,tabName))
        delegatesManager.addDelegate(VotePostCard(lifecycleOwner,tabName))
        delegatesManager.addDelegate(PostTextAdapter(lifecycleOwner,tabName))
        delegatesManager.addDelegate(PostVideoCard(lifecycleOwner,tabName))

        delegatesManager.addDelegate(RecommendUserCard(lifecycleOwner,tabName))
        delegatesManager.addDelegate(RecommendUserBannerCard(lifecycleOwner,tabName))

        delegatesManager.addDelegate(BookCardDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(EntryCardDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(AllaNexDelegate(lifecycleOwner,tabName))


        delegatesManager.addDelegate(HotTopicCardDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(TabCardDelegate(lifecycleOwner,tabName))
        delegatesManager.addDelegate(ZalreVioAdapter(lifecycleOwner,tabName))
        delegatesManager.addDelegate(HistoryCardsAdapter(lifecycleOwner,tabName))

        delegatesManager.addDelegate(WaistBannerDelegate(lifecycleOwner,tabName))
        delegatesManager.addDelegate(PaintingCardDelegate(lifecycleOwner,tabName))
        delegatesManager.addDelegate(RecommendCardDelegate(lifecycleOwner,tabName))
        delegatesManager.addDelegate(CardCircleRecommendAdapter(lifecycleOwner,tabName))
        delegatesManager.addDelegate(C33HotTopicAdapterDelegate(lifecycleOwner,tabName))
        delegatesManager.addDelegate(UserJoinCardAdapter(lifecycleOwner,tabName))
        delegatesManager.addDelegate(FavorRelationAdapter(lifecycleOwner,tabName))
        delegatesManager.addDelegate(SquareTopicBoardAdapter(lifecycleOwner,tabName))
        delegatesManager.addDelegate(HotCircleCardBinder(lifecycleOwner, tabName))

        delegatesManager.addDelegate(FavorVideoAdapter(lifecycleOwner,tabName,host))
        delegatesManager.addDelegate(TaldaTiaAdapterDelegate(lifecycleOwner,tabName,host))

        delegatesManager.addDelegate(Loading1CardDelegate())
        delegatesManager.addDelegate(Loading2CardDelegate())

        delegatesManager.addDelegate(LoadingDelegate())

        delegatesManager.addDelegate(TopicTitleAdapter(lifecycleOwner, tabName))
        delegatesManager.addDelegate(TopicMoreAdapter(lifecycleOwner, tabName))


        // Added last, so it is asked only after every other delegate has declined a card.
        delegatesManager.addDelegate(UnsupportedCardDelegate())
        items = dataList
    }
    override fun getItemCount(): Int = items.size

    /**
     * The result is the delegate's view type from the manager, not a field of the card, and
     * position indexes items.
     */
    override fun getItemViewType(position: Int): Int = delegatesManager.getItemViewType(items, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getRealType is inherited, and its result, not viewType, is what the manager receives.
        val listType = getRealType(viewType)
        // Stored before creation so that the manager's getDelegateForViewType, which runs inside
        // onCreateViewHolder, can map listType back to viewType. A later card type that yields the
        // same listType overwrites the entry.
        cardTypes.put(listType, viewType)
        return delegatesManager.onCreateViewHolder(parent, listType)
    }

    /**
     * The manager finds the delegate from the holder's view type through the overridden lookup, so
     * binding reaches the delegate that created the holder only if that type maps through
     * cardTypes.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        delegatesManager.onBindViewHolder(items, position, holder)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) =
        delegatesManager.onBindViewHolder(items, position, holder, payloads)

    /**
     * This callback and the ones below forward to the delegate found from the holder's view type,
     * through the same cardTypes mapping.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) = delegatesManager.onViewRecycled(holder)

    /**
     * Returns whatever the matched delegate answers.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        delegatesManager.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = delegatesManager.onViewAttachedToWindow(holder)

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) =
        delegatesManager.onViewDetachedFromWindow(holder)

    /**
     * Removes only the first card equal to bean and redraws the whole list, even when no card
     * matched.
     */
    fun removeBean(bean: CardBean) {
        dataList.remove(bean)
        notifyDataSetChanged()
    }
    fun addAll(list: List<CardBean>) {
        // With 10 cards and 3 new ones, posStart is 10, so positions 10 to 12 are announced as
        // inserted. An empty list announces a zero-length range.
        val posStart: Int = dataList.size
        dataList.addAll(list)
        notifyItemRangeInserted(posStart, list.size)
    }
    /** Shows list's cards without notifying: a differ's result, whose dispatched updates then tell the list what changed. */
    fun setCardList(list: List<CardBean>) {
        // No notify call here, so the list shows the new cards only once the caller dispatches
        // updates.
        dataList.clear()
        dataList.addAll(list)
    }
    /**
     * Unlike setCardList, this notifies a full data change.
     */
    fun clearAll() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Lets cards draw past their own bounds inside the list.
        recyclerView.clipChildren = false
        // The same CardScrollListener is added here and removed in onDetachedFromRecyclerView.
        recyclerView.addOnScrollListener(CardScrollListener)
        // Each attach hands the list and lifecycleOwner to ExposureTracker.
        ExposureTracker.track(recyclerView, lifecycleOwner)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(CardScrollListener)
    }

    /**
     * Replaces every card and redraws the whole list, whereas setCardList replaces the cards
     * without notifying.
     */
    fun updateAll(list: List<CardBean>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
