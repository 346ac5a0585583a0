/*
 * Binds AskItem rows into a RecyclerView that uses two layouts: question and answer items share a
 * text layout, and every other type uses an image layout. getItemViewType returns each item's own
 * type, getLayoutId picks the layout from that type, and viewBindData fills the views the same
 * way. Text rows show either the teacher's answer block or the waiting block, depending on status.
 * Image rows size the image by its aspect ratio, load it asynchronously, and open an image browser
 * over the item's answer images when tapped.
 */
package app.knowledge.detail

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.browseimage.BrowseImageBuilder
import listener.ImageLoadListener
import app.stairs.AskItem
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import image3.ImageLoader
import image3.*

class LadderAskDetailAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView,
    list: MutableList<AskItem>?
) :
    SingleLayoutAdapter<AskItem>(list) {
    // Only TYPE_QUESTION and TYPE_ANSWER get the text layout; TYPE_IMAGE, TYPE_SUBMIT and any
    // unknown type fall to the image layout.
    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == TYPE_QUESTION || viewType == TYPE_ANSWER) {
            R.layout.item_ladder_ask_detail
        } else {
            R.layout.item_ladder_ask_detail_image
        }
    }

    override fun viewBindData(
        holder: RecyclerViewHolder?,
        data: MutableList<AskItem>?,
        position: Int
    ) {
        // A null list ends binding without touching the views, so a recycled row keeps its
        // previous content.
        val currentItem = data?.get(position) ?: return
        if (currentItem.type == TYPE_QUESTION || currentItem.type == TYPE_ANSWER) {
            // 第一项没有margin
            if (position != 0) {
                // Rows are recycled across positions, so the margin is written in both branches
                // instead of only for non-first rows.
                val layoutParams = holder?.itemView?.layoutParams as RecyclerView.LayoutParams
                layoutParams.topMargin = ResUtils.roundDpToPx(12f)
            } else {
                (holder?.itemView?.layoutParams as? RecyclerView.LayoutParams)?.topMargin = 0
            }
            val clContent =
                holder?.itemView?.findViewById<ConstraintLayout>(R.id.answer_content)
            //根据是否有回复资源，添加圆角
            if (!currentItem.answerImgs.isNullOrEmpty()) {
                // A plain white fill is used when answer images exist; otherwise the
                // bottom-rounded white shape resource is applied.
                clContent?.setBackgroundColor(ResUtils.getColor(R.color.white))
            } else {
                clContent?.setBackgroundResource(R.drawable.shape_white_bottom_8_dp)
            }
            holder?.itemView?.findViewById<TextView?>(R.id.tv_question)?.text =
                currentItem.questionContent
            val ivStatus = holder?.itemView?.findViewById<ImageView>(R.id.iv_status)
            val llContent = holder?.itemView?.findViewById<LinearLayout>(R.id.ll_content)
            // Status 1 shows the waiting icon and the ll_content block; any other status value
            // counts as answered and shows the answer block in clContent.
            if (currentItem.status != 1) {
                ivStatus?.setImageResource(R.drawable.icon_has_answer)
                clContent?.visibility = View.VISIBLE
                llContent?.visibility = View.GONE
            } else {
                ivStatus?.setImageResource(R.drawable.icon_wait_for_answer)
                clContent?.visibility = View.GONE
                llContent?.visibility = View.VISIBLE
            }
            val ivAvatar = holder?.itemView?.findViewById<ImageView>(R.id.iv_avtar)
            if (holder?.context != null && ivAvatar != null) {
                // The teacher avatar URL is loaded circle-cropped through Glide with the holder's
                // context.
                Glide.with(holder.context!!).load(currentItem.replayTeacherImage).circleCrop().into(ivAvatar)
            }
            val tvName = holder?.itemView?.findViewById<TextView?>(R.id.tv_name)
            tvName?.text = currentItem.replayTeacherName ?: ""
            // Fake bold makes the paint draw the name bold without needing a bold typeface.
            tvName?.paint?.isFakeBoldText = true
            holder?.itemView?.findViewById<TextView?>(R.id.tv_sub_title)?.text =
                currentItem.replayTeacherTitle ?: ""
            holder?.itemView?.findViewById<TextView?>(R.id.tv_content)?.text =
                currentItem.answerContent ?: ""
            holder?.itemView?.findViewById<TextView?>(R.id.tv_submit_content)?.text =
                currentItem.submitContent ?: ""
        } else {
            var url = currentItem.image?.url
            // Only TYPE_SUBMIT rows get the white bottom-rounded background; other image rows are
            // set to transparent, which also clears a background left by a recycled view.
            if (currentItem.type != TYPE_SUBMIT) {
                holder?.itemView?.setBackgroundColor(
                    ResUtils.getColor(
                        com.folioreader.R.color.transparent
                    )
                )
            } else {
                holder?.itemView?.background = ResUtils.getDrawable(R.drawable.shape_white_bottom_8_dp)
            }
            val iv = holder?.itemView?.findViewById<ImageFilterView>(R.id.iv_image_answer)
            if (holder?.context != null && iv != null) {
                val layoutParams = iv.layoutParams as ConstraintLayout.LayoutParams
                // Missing dimensions default to 1, so an item without size data gets a 1:1 ratio.
                // For example, width 800 and height 600 give "800:600", and ConstraintLayout sizes
                // the view to that ratio before the image arrives.
                val width = currentItem.image?.width ?: 1
                val height = currentItem.image?.height ?: 1
                layoutParams.dimensionRatio = "$width:$height"
                // The placeholder shows until ImageLoadCallback receives the drawable and sets it
                // on the view.
                ImageLoader.newRequest(holder.itemView.context)
                    .url(url)
                    .placeholderRes(R.drawable.icon_stair_detail_default)
                    .callback(ImageLoadCallback(iv, currentItem))
                    .load()
            }

            // Collects the URLs of all answer images for the browser; a null URL becomes an empty
            // string, so list positions stay aligned with answerImgs.
            val answerImages = ArrayList<String>()
            currentItem.answerImgs!!.forEach { answerImages.add(it.url ?: "") }
            // The throttled listener passes this item and its URL list to onImageClick.
            iv?.setOnClickListener(ThrottleClickListener(View.OnClickListener { v ->
                onImageClick(currentItem, answerImages, v)
            }))
        }
    }

    // A null item or a null type is treated as a question.
    override fun getItemViewType(position: Int, data: AskItem?): Int {
        return data?.type ?: TYPE_QUESTION
    }

    // Casts the tapped view's context to BaseActivity and opens the image browser over the URL
    // list, with no enter or exit transition.
    private fun onImageClick(currentItem: AskItem, answerImages: ArrayList<String>, v: View) {
        val baseActivity = v.context as BaseActivity
        val builder =
            BrowseImageBuilder.fromActivity(baseActivity).setNeedTransformIn(false)
                .setNeedTransformOut(false)
        // Browsing starts at the item's imageInnerPosition, or at the first image when that is
        // null.
        builder.setFirstPosition(currentItem.imageInnerPosition ?: 0)
            .setUrlList(answerImages).show()
    }

    // View-type values, compared directly with AskItem.type.
    companion object {
        const val TYPE_QUESTION = 0
        const val TYPE_IMAGE = 1
        const val TYPE_ANSWER = 2
        const val TYPE_SUBMIT = 3
    }


    // Forwards a successful load to the ImageFilterView; a failed load changes nothing here.
    class ImageLoadCallback(private val view: ImageFilterView, private val item: AskItem) :
        ImageLoadListener {
        override fun onLoadFail(fallback: Drawable?) {

        }

        override fun onLoadSuccess(drawable: Drawable) {
            view.setImageDrawable(drawable)
            item.image
        }

    }
}
