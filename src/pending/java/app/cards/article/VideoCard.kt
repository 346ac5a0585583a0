/*
 * Renders article cards that carry a video as a large thumbnail with a duration and a play icon.
 * On attach, it makes sure one helper fragment with the tag "PostArticleHelper" exists in the
 * activity and stores it in videoFragment. Tapping the play icon records a click and passes a
 * FeedCard built from the item to that fragment's showCard. The callback given to showCard
 * performs a click on the card's itemView. videoFragment is lateinit, so onViewAttachedToWindow
 * must run before any play click reads it.
 */
package app.cards.article

import app.view.inflateView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.postArticle.fragment.PostArticleCardFragment
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.PostArticleCardInfo
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment
import image3.ImageLoader
import time.DurationFormatter
import app.video.state.VideoModel

class VideoCard(lifecycleOwner: LifecycleOwner, tabName: String) :
    BaseArticleCard(lifecycleOwner, tabName) {

    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        val infoObj = items[position].infoObj
        return infoObj is PostArticleCardInfo &&
                infoObj.video != null &&
                !infoObj.title.isNullOrEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CardViewHolder(parent.inflateView(R.layout.card_v2_text_big_video))
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The holder's context must be a FragmentActivity, or this cast throws.
        val fragmentActivity = holder.itemView.context as FragmentActivity
        // Reuse the helper fragment if it is already attached, otherwise add it
        val postArticleCardFragment =
            fragmentActivity.supportFragmentManager.findFragmentByTag("PostArticleHelper")
        // Looking up the tag first keeps one helper per activity, so later attaches of any holder
        // reuse it.
        if (postArticleCardFragment is PostArticleCardFragment) {
            this.videoFragment = postArticleCardFragment
        } else {
            this.videoFragment = PostArticleCardFragment()

            // commitNow adds the fragment at once, so the next attach finds it by tag. The
            // lifecycle is capped at STARTED, so the helper never reaches RESUMED.
            fragmentActivity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, videoFragment, "PostArticleHelper")
                .setMaxLifecycle(this.videoFragment, Lifecycle.State.STARTED)
                .show(videoFragment)
                .commitNow()
        }

    }

    /**
     * Shared by every holder of this card instance. Each attach sets it again, to the tagged
     * fragment of the attaching holder's activity.
     */
    lateinit var videoFragment: PostArticleCardFragment


    override fun renderItem(
        cardBean: CardBean,
        lifecycleOwner: LifecycleOwner,
        holder: CardViewHolder,
        info: PostArticleCardInfo,
        position: Int,
    ) {
        // On this layout, desc and type are always hidden, while duration, play icon and thumbnail
        // are always shown.
        holder.setVisibility(R.id.tv_desc, View.GONE)
        holder.setVisibility(R.id.tv_type, View.GONE)

        holder.setVisibility(R.id.tv_duration, View.VISIBLE)
        holder.setVisibility(R.id.iv_icon_video, View.VISIBLE)
        holder.setVisibility(R.id.imageView, View.VISIBLE)

        val video = info.video
        holder.setText(
            R.id.tv_duration,
            DurationFormatter.formatDuration((video.duration ?: 0).toLong())
        )
        val imageView = holder.getView<ImageView>(R.id.imageView)
        ImageLoader.newRequest(holder.context)
            .load(video.videoThumb)
            .setCache(true, true)
            .placeholder(R.color.color_f6f8f9)
            .error(R.color.color_f6f8f9)
            .into(imageView)
            .start()

        // The id joins the card id and the video URL as one string, so the same video in two cards
        // gets two ids. Missing sizes default to 0, and index is the adapter position.
        val videoModel = VideoModel(
            cardBean.id + video.videoUrl,
            video.videoUrl,
            video.videoThumb,
        )
        videoModel.height = video.height ?: 0
        videoModel.index = position
        videoModel.width = video.width ?: 0
        videoModel.title = info.title
        // Only the play icon opens the video. A tap elsewhere goes to the item click set in
        // bindContent.
        holder.setOnClickListener(R.id.iv_icon_video) {
            onVideoClick(
                lifecycleOwner,
                holder,
                this@VideoCard,
                cardBean,
                info,
                videoModel,
                it
            )
        }

    }

    private fun onVideoClick(
        lifecycleOwner: LifecycleOwner,
        holder: CardViewHolder,
        videoCard: VideoCard,
        cardBean: CardBean,
        info: PostArticleCardInfo,
        videoModel: VideoModel,
        it: View
    ) {
        AnalysisApi.clickHolderItem(lifecycleOwner, holder, "postVideo")

        // The lambda given to showCard calls clickItemView, which replays a tap on the card.
        videoCard.videoFragment.showCard(
            HomeVideoFragment.FeedCard(
                cardBean.id,
                "",
                info.authorName.orEmpty(),
                info.authorAvatar.orEmpty(),
                info.title.orEmpty(),
                videoModel, info.content
            )
        ) {
            clickItemView(holder)
        }
    }

    /**
     * performClick runs whatever click listener itemView holds, as if the user had tapped the
     * card.
     */
    private fun clickItemView(holder: CardViewHolder) {
        holder.itemView.performClick()
    }
}
