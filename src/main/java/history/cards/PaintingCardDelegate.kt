/*
 * Renders history-list cards whose payload is a PaintingBean, as one delegate of an
 * AdapterDelegate-based RecyclerView adapter. isForViewType claims the position.
 * onCreateViewHolder inflates the painting layout into a PaintingViewHolder that finds its child
 * views once. onBindViewHolder fills the image and text, the author and channel rows, the
 * analytics key-values and the click handlers, and shows a favorite footer instead when the bean
 * has a collectType. Every bind shares the lifecycleOwner and tabName given at construction for
 * its analytics calls.
 */
package history.cards

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import app.view.setVisibleOrGone
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.router.routes.PaintingRoute
import com.brimemex.dls.marble.moudle.allPainting.artist.ui.ArtistActivity
import com.brimemex.dls.marble.moudle.allPainting.paintingHome.ui.PaintingHomeActivity
import com.brimemex.dls.marble.moudle.cards.CardBean
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.painting.PaintingBean
import com.brimemex.dls.marble.moudle.user.favorite.FavorFooter
import image3.ImageLoader
import image3.*

/**
 * 历史记录中的作品卡片
 */
internal class PaintingCardDelegate(val lifecycleOwner: LifecycleOwner, val tabName: String) :
    AdapterDelegate<List<CardBean>>() {
    // Inflates without attaching to the parent (third argument false), since RecyclerView adds the
    // view itself.
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.history_item_painting, parent, false)
        return PaintingViewHolder(view)
    }

    // The choice rests only on the runtime type of infoObj, so this delegate handles any CardBean
    // carrying a PaintingBean.
    override fun isForViewType(items: List<CardBean>, position: Int): Boolean {
        return items[position].infoObj is PaintingBean
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(
        items: List<CardBean>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast relies on this delegate's onCreateViewHolder having built the holder for every
        // position that isForViewType accepted.
        val viewHolder = holder as PaintingViewHolder
        val bean = items[position].infoObj as PaintingBean
        val id = bean.id
        // orManMade may be null; the key-value array below maps null to an empty string, so it
        // never holds a null value.
        val type = items[position].orManMade

        //打点所需内容
        viewHolder.setKeyValues(
            *arrayOf(
                "dataType", "4",
                "ID", id,
                "orManMade", if (type == null) {
                    ""
                } else {
                    type
                },
                "tabName", tabName,
                "cardType", "4",
                "position", position.toString()
            )
        )

        // When the image URL is null or blank, the loader is not started; the view only gets the
        // loading drawable.
        val coverImage = bean.image
        //图片部分
        if (!coverImage.isNullOrBlank()) {
            // The same loading drawable is shown as the placeholder while loading and as the error
            // image.
            ImageLoader
                .newRequest(viewHolder.context)
                .setCache(true, true)
                .load(bean.image)
                .into(viewHolder.paintingImage)
                .placeholder(R.drawable.image_loading)
                .error(R.drawable.image_loading)
                .start()
        } else {
            // Clears any request bound to this recycled ImageView before the static drawable is
            // set, so an earlier card's image does not land here.
            ImageLoader.newRequest(viewHolder.context)
                .clear(viewHolder.paintingImage)
            viewHolder.paintingImage.setImageResource(R.drawable.image_loading)
        }

        //标题
        viewHolder.titleText.text = bean.name

        //创作介绍
        viewHolder.descText.text = bean.summary
        //获取作者名字
        val painterName = bean.authorName
        // The author row is shown only when both name and id are non-blank, because its click
        // handler opens the artist page with authorId.
        val painterID = bean.authorId

        //检测是否有作者信息
        if (painterName.isNullOrBlank() || painterID.isNullOrBlank()) {
            //没有作者信息，隐藏作者栏目
            viewHolder.painterContainer.setVisibleOrGone(false)
        } else {
            // Visibility is set in both branches because the holder may have shown a different
            // card before.
            viewHolder.painterContainer.setVisibleOrGone(true)
            viewHolder.painterTailText.text = bean.authorName
            //图标
            viewHolder.painterAvatar.setImageResource(R.drawable.history_icon_author_label)
            //右侧箭头隐藏
            viewHolder.painterArrow.visibility = View.GONE
        }
        // The channel row always shows the same fixed string and icon; only its visibility depends
        // on collectType further down.
        viewHolder.allPaintingTailText.text = ResUtils.getString(R.string.all_painting)
        //头像
        viewHolder.allPaintingAvatar.setImageResource(R.drawable.history_icon_channel_label)


        //"全部名画"标签跳转至绘画二级菜单
        viewHolder.allPaintingContainer.setOnClickListener {
            //点击类型二级菜单
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder as AnalysisModInfo,
                "tail",
                "type", "5",
                "channelName", ResUtils.getString(R.string.all_painting)
            )
            // Each click handler records its analytics event before it navigates.
            PaintingHomeActivity.start(viewHolder.context)
        }
        
        //作者简介跳转至作者详情页面
        viewHolder.painterContainer.setOnClickListener {
            //点击作者作品详情
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder as AnalysisModInfo,
                "tail",
                "type", "3",
                "tailID", bean.authorId
            )
            // This row can only be clicked while it is visible, which the check above allows only
            // when authorId is non-blank.
            ArtistActivity.actionStart(
                viewHolder.context,
                bean.authorId,
                null
            )
        }

        //卡片点击跳转至作品详情页面
        viewHolder.itemView.setOnClickListener {
            //点击作品详情
            AnalysisApi.clickHolderItem(
                lifecycleOwner,
                holder as AnalysisModInfo,
                "allCardClick-alone"
            )
            // Throws ClassCastException if the view's context is not an ActivityContext.
            PaintingRoute(bean.id).start(viewHolder.context as ActivityContext)
        }

        // These rows are looked up again through getView; include_painter and include_all_painting
        // are the same views as painterContainer and allPaintingContainer.
        val painterLayout = viewHolder.getView<ConstraintLayout>(R.id.include_painter)
        val channelPaintingLayout =
            viewHolder.getView<ConstraintLayout>(R.id.include_all_painting)
        val favorFooter = viewHolder.getView<FavorFooter>(R.id.favor_footer)
        val collectType = bean.collectType
        // Favorite cards show the footer in place of both the author and channel rows. Cards
        // without collectType hide the footer and show the channel row again.
        if (collectType.isNullOrEmpty()) {
            // Only the channel row is restored here; the author row keeps the visibility that the
            // author check above gave it.
            channelPaintingLayout.visibility = View.VISIBLE
            favorFooter.visibility = View.GONE
        } else {
            // This overrides the author check above, so a favorite card never shows the author
            // row, even when author data exists.
            painterLayout.visibility = View.GONE
            channelPaintingLayout.visibility = View.GONE
            favorFooter.apply {
                visibility = View.VISIBLE
                // collectTimestamp is converted with toLong(), and position is the one current at
                // bind time.
                bindFavor(
                    id,
                    collectType,
                    bean.collectTimestamp.toLong(),
                    position
                )
                // On unfavoring, the item at the bound position is removed from the adapter's list
                // and the whole adapter is refreshed; that is why the NotifyDataSetChanged lint
                // warning is suppressed.
                onUnFavored = {
                    (items as MutableList<CardBean>).removeAt(position)
                    holder.bindingAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    // The painter row and the all-painting row are two includes that share child ids, so each
    // child is found through its include container first.
    class PaintingViewHolder(itemView: View) : CardViewHolder(itemView) {
        val paintingImage: ImageView = itemView.findViewById(R.id.iv_painting)
        val titleText: TextView = itemView.findViewById(com.folioreader.R.id.tv_title)
        val descText: TextView = itemView.findViewById(R.id.tv_desc)

        val painterAvatar: ImageView =
            itemView.findViewById<View>(R.id.include_painter).findViewById(R.id.circleImageView)

        val painterTailText: TextView =
            itemView.findViewById<View>(R.id.include_painter).findViewById(R.id.tv_tail)

        val painterArrow: ImageView =
            itemView.findViewById<View>(R.id.include_painter).findViewById(R.id.iv_right_arrow)
        val allPaintingAvatar: ImageView =
            itemView.findViewById<View>(R.id.include_all_painting).findViewById(R.id.circleImageView)

        val allPaintingTailText: TextView =
            itemView.findViewById<View>(R.id.include_all_painting).findViewById(R.id.tv_tail)

        val allPaintingArrow: ImageView =
            itemView.findViewById<View>(R.id.include_all_painting).findViewById(R.id.iv_right_arrow)

        val painterContainer: View = itemView.findViewById(R.id.include_painter)
        val allPaintingContainer: View = itemView.findViewById(R.id.include_all_painting)
    }
}
