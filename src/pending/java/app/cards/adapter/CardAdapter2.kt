/*
 * Lists feed cards of many kinds by handing each CardBean to one of the registered delegates, each
 * built with the same lifecycle owner and tab name. The adapter keeps one mutable dataList as its
 * items. removeCard, addAll, clearAll and updateAll change that list in place and then notify the
 * RecyclerView, so items and dataList stay the same list.
 */
package app.cards.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.cards.article.PostArticleImageCard
import app.cards.article.PostArticleTextDelegate
import app.cards.article.SingleImageCard
import app.cards.article.VideoCard
import app.cards.circle.CircleRecommendDelegate
import app.cards.hotchannel.HotChannelCardDelegate
import app.cards.user.RecommendUserCardAdapter
import app.card.adapter.HistoryDividerAdapter
import app.card.adapter.LoadingCardAdapter
import com.brimemex.dls.marble.moudle.cards.book.BookCardDelegate
import app.homepage.history.AlbumCardDelegate
import app.homepage.history.AlbumCardDelegate2
import app.homepage.history.BoardCardDelegate
import app.homepage.history.CollectionBannerCardDelegate
import app.homepage.history.CollectionCardDelegate
import app.homepage.history.CollectionCardDelegate2
import app.homepage.history.CollectionConvergeDelegate
import app.homepage.history.HistoryCardDelegate
import app.homepage.history.SingleImageCardAdapter
import app.homepage.history.ValviTorDelegate
import channel.ChannelCardAdapter
import app.music.card.MusicCardDelegate
import allanex.AllaNexCardDelegate
import hottopic.HotTopicAdapter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import singlelayout.SingleLayoutCardDelegate

import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.UnsupportedCardDelegate

@StabilityInferred(parameters = 0)
class CardAdapter2(val lifecycleOwner: LifecycleOwner, val tabName: String = ""): ListDelegationAdapter<List<CardBean>>() {
    /**
     * Backing list shared with items; the public methods here mutate it in place and never replace
     * it.
     */
    private val dataList: MutableList<CardBean> = mutableListOf()

    /**
     * The delegates manager asks delegates in the order they were added and uses the first one
     * that accepts an item, so moving a registration can change which delegate draws a card.
     */
    init {
        delegatesManager.addDelegate(SingleImageCard(lifecycleOwner,tabName))

        delegatesManager.addDelegate(PostArticleTextDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(VideoCard(lifecycleOwner,tabName))

        delegatesManager.addDelegate(PostArticleImageCard(lifecycleOwner,tabName))

        delegatesManager.addDelegate(RecommendUserCardAdapter(lifecycleOwner,tabName))

        delegatesManager.addDelegate(BookCardDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(AllaNexCardDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(HotChannelCardDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(HotTopicAdapter(lifecycleOwner,tabName))

        delegatesManager.addDelegate(MusicCardDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(CircleRecommendDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(ChannelCardAdapter(lifecycleOwner,tabName))

        delegatesManager.addDelegate(ValviTorDelegate(lifecycleOwner,tabName))

        // 收藏--新入藏
        delegatesManager.addDelegate(CollectionCardDelegate2(lifecycleOwner,tabName))
        // 收藏--承前启后
        delegatesManager.addDelegate(CollectionBannerCardDelegate(lifecycleOwner,tabName))

        //收藏--->
        delegatesManager.addDelegate(CollectionCardDelegate(lifecycleOwner,tabName))

        //史话
        delegatesManager.addDelegate(HistoryCardDelegate(lifecycleOwner,tabName))

        //遺物
        delegatesManager.addDelegate(SingleImageCardAdapter(lifecycleOwner,tabName))

        //合集--经典聚合
        delegatesManager.addDelegate(CollectionConvergeDelegate(lifecycleOwner,tabName))

        //专辑
        delegatesManager.addDelegate(AlbumCardDelegate(lifecycleOwner,tabName))

        //首页,新入藏,专辑
        delegatesManager.addDelegate(AlbumCardDelegate2(lifecycleOwner,tabName))

        //专题
        delegatesManager.addDelegate(BoardCardDelegate(lifecycleOwner,tabName))

        delegatesManager.addDelegate(LoadingCardAdapter())
        delegatesManager.addDelegate(HistoryDividerAdapter(lifecycleOwner,tabName))

        delegatesManager.addDelegate(SingleLayoutCardDelegate(lifecycleOwner,tabName))
        // Registered last, so it only receives items that no earlier delegate accepted.
        delegatesManager.addDelegate(UnsupportedCardDelegate())
        // Starts with dataList so removeCard, addAll and clearAll work on the shown list before
        // any data arrives.
        items = dataList
    }

    fun removeCard(card: CardBean){
        // Removes the first element equal to card. A full refresh follows, so the removed position
        // is never needed.
        dataList.remove(card)
        notifyDataSetChanged()
    }

    fun addAll(add:List<CardBean>){
        // The size before adding is the first inserted position: 4 cards plus 3 new ones notify 3
        // insertions starting at position 4.
        val curSize =dataList.size
        dataList.addAll(add)
        notifyItemRangeInserted(curSize, add.size)
    }

    fun clearAll(){
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Lets card contents draw outside their own bounds within the list.
        recyclerView.clipChildren = false
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun updateAll(list: List<CardBean>){
        // Replaces the contents in place, so items still refers to the same list.
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }
}
