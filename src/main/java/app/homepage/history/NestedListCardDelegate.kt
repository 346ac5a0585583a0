/*
 * Shows each page, a list of CardItem, in its own nested RecyclerView of up to four rows. The
 * outer adapter creates holders whose rv_data list uses the shared recycled pool. On each bind it
 * swaps in a new NestedTextAdapter for that page. The inner adapter keeps a reference to the outer
 * one to read extraTag, lifecycleOwner and modHolder when binding and logging clicks. Row 0 uses
 * an image layout with two image loads, and later rows show text with an optional rounded label
 * span.
 */
package app.homepage.history

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cards.entry.RoundedBackgroundSpan
import app.deeplink.DeepLinkRouter2
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.orDefault
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.analysis.AnalysisModInfo
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.moudle.cards.CardViewHolder
import com.brimemex.dls.marble.moudle.cards.v2.delegate.bean.CardItem
import imageloader.ImageLoader

/**
 * Adapter whose items are lists of [CardItem]; each list is shown in a nested RecyclerView.
 */
class NestedListCardDelegate(
    val recycledPool: RecyclerView.RecycledViewPool,
    val lifecycleOwner: LifecycleOwner,
    private val pageHeight: (Int) -> Unit,
    val modHolder: AnalysisModInfo,
    val extraTag: String?
) : PreloadingRecyclerAdapter<List<CardItem>>(R.layout.history_card_item_recyclerview) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        super.onCreateViewHolder(parent, viewType).also {
            // The pool is set when the holder is created, so every nested list from this delegate
            // draws row views from the same pool.
            it.getView<RecyclerView>(R.id.rv_data).setRecycledViewPool(recycledPool)
        }

    override fun viewBindData(holder: RecyclerViewHolder?, data: List<CardItem>?, position: Int) {
        holder ?: return
        val rvData = holder.getView<RecyclerView>(R.id.rv_data)
        // Passing true removes the rows of the previous page's adapter and returns them to the
        // pool, so no row keeps state from an earlier page.
        rvData.swapAdapter(NestedTextAdapter(data, this), true)
    }

    companion object {

        /**
         * NestedTextAdapter uses type 1 for the first row and type 2 for every later row.
         */
        const val VIEW_TYPE_ON_IMAGE = 1

        const val VIEW_TYPE_NO_IMAGE = 2
    }

    /**
     * One instance serves one page and is rebuilt on every outer bind rather than updated.
     */
    class NestedTextAdapter(
        data: List<CardItem>?,
        private val cardDelegate: NestedListCardDelegate
    ) : PreloadingRecyclerAdapter<CardItem>(
        R.layout.history_card_item_text_no_image,
        data
    ) {

        /**
         * The type from getItemViewType picks the layout. Any type other than 1 gets the no-image
         * layout, the same one given to the base adapter.
         */
        override fun createViewHolderInternal(parent: ViewGroup, viewType: Int) =
            when (viewType) {
                VIEW_TYPE_ON_IMAGE -> CardViewHolder(
                    parent,
                    R.layout.history_card_item_text_on_image
                )
                else -> CardViewHolder(parent, R.layout.history_card_item_text_no_image)
            }

        override fun viewBindData(
            holder: RecyclerViewHolder?,
            item: CardItem?,
            position: Int
        ) {
            item ?: return
            holder ?: return
            // Row 0 binds titles, the extraTag label and two image loads, which is why it needs
            // the on-image layout. Other rows bind text only.
            if (position == 0) {
                val riv = holder.getView<ImageView>(R.id.riv_cover)
                val riv_image = holder.getView<ImageView>(R.id.riv_image)
                val tv_1 = holder.getView<TextView>(R.id.tv_mainTitle)
                val tv_2 = holder.getView<TextView>(R.id.tv_secondTitle)
                val tv_label = holder.getView<TextView>(R.id.tv_label)
                // Visibility is set in both branches because holders are reused. A null or empty
                // extraTag hides the label.
                if (cardDelegate.extraTag.isNullOrEmpty()) {
                    tv_label.visibility = View.GONE
                } else {
                    tv_label.text = cardDelegate.extraTag
                    tv_label.visibility = View.VISIBLE
                }
                tv_1.text = item.title
                tv_2.text = item.subTitle
                // The same URL loads into two views. riv_image goes through SetBackgroundListener,
                // while riv gets cover options and a listener that changes nothing.
                ImageLoader.withContext(holder.context)
                    .load(item.image?.url)
                    .listener(SetBackgroundListener(riv_image))
                    .into(riv_image)

                ImageLoader.withContext(holder.context)
                    .load(item.image?.url)
                    .applyCoverOptions()
                    .listener(NoopRequestListener())
                    .into(riv)
            } else {
                val tv_mainTitle = holder.getView<TextView>(R.id.tv_mainTitle)
                val tv_second = holder.getView<TextView>(R.id.tv_secondTitle)
                // Later rows show subText as their second line, while row 0 shows subTitle.
                tv_second.text = item.subText
                if (item.labelInfo != null) {
                    val labelInfo = item.labelInfo!!
                    // Missing label colors fall back to the given strings before parsing.
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    val span = RoundedBackgroundSpan.Builder()
                        .setBackgroundColor(
                            Color.parseColor(
                                labelInfo.backgroundColor.orDefault("#FFFEEDED")
                            )
                        )
                        .setTextColor(Color.parseColor(labelInfo.fontColor.orDefault("#FFF75252")))
                        .setRadius(ResUtils.dpToPx(4f))
                        .setPaddingLeft(ResUtils.dpToPx(4f))
                        .setMarginRight(ResUtils.dpToPx(6f))
                        .setPaddingRight(ResUtils.dpToPx(4f))
                        .setTextSize(ResUtils.spToPx(12f))
                        .setPaddingTop(ResUtils.dpToPx(1f))
                        .setPaddingBottom(ResUtils.dpToPx(1f))
                        .build()
                    val builder = SpannableStringBuilder().append(labelInfo.name)
                    builder.append(item.title)
                    // The span covers only the label name, which precedes the title. For example,
                    // a name of length 2 gives span [0,2), and the title starts at index 2.
                    builder.setSpan(span, 0, labelInfo.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tv_mainTitle.text = builder
                } else {
                    tv_mainTitle.text = item.title
                }
            }
            // The divider is hidden on the first row and on the fourth, the last row getItemCount
            // allows. It is shown on all others, and both cases are set because holders are
            // reused.
            if (position == 0 || position == 3) {
                holder.getView<View>(com.folioreader.R.id.line)?.visibility = View.GONE
            } else {
                holder.getView<View>(com.folioreader.R.id.line)?.visibility = View.VISIBLE
            }
            // The click is logged first, then the link is opened. A link that resolves to null
            // opens nothing. holder.context must implement ActivityContext or the cast throws.
            holder.setOnClickListener {
                AnalysisApi.clickHolderItem(
                    cardDelegate.lifecycleOwner, cardDelegate.modHolder,
                    "allModule",
                    "ID", item.id,
                    "linkUrl", item.linkUrl,
                    "contentTitle", item.title,
                    "position", position.toString()
                )
                DeepLinkRouter2.resolveString(item.linkUrl)
                    ?.start(
                        holder.context as ActivityContext
                    )
            }
        }

        override fun getItemCount(): Int {
            // Caps each page at four rows. For example, six items show rows 0 to 3 only.
            return data.size.coerceAtMost(4)
        }

        override fun getItemViewType(position: Int) =
            when (position) {
                0 -> VIEW_TYPE_ON_IMAGE
                else -> VIEW_TYPE_NO_IMAGE
            }


        override fun onViewRecycled(holder: RecyclerViewHolder) {
            super.onViewRecycled(holder)
            // Only row 0 loads images, so only its holder cancels pending loads and drops both
            // drawables on recycling. This keeps an old picture from appearing when the holder is
            // reused.
            if (holder.bindingAdapterPosition == 0) {
                val riv = holder.getView<ImageView>(R.id.riv_cover)
                val riv_image = holder.getView<ImageView>(R.id.riv_image)
                ImageLoader.withContext(holder.context).clear(riv)
                ImageLoader.withContext(holder.context).clear(riv_image)
                riv.setImageDrawable(null)
                riv_image.setImageDrawable(null)
            }
        }

        /**
         * Returning false from both methods lets the loader apply the image or the error to the
         * target as usual.
         */
        private class NoopRequestListener : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

        }

        /**
         * On success, clears the view's background to transparent and returns false so the
         * drawable is still set on the target. A failed load leaves the background as it was.
         */
        private class SetBackgroundListener(private val view: ImageView) : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                view.setBackgroundColor(ResUtils.getColor(com.folioreader.R.color.transparent))
                return false
            }

        }
    }
}
