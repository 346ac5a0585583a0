/*
 * Supplies the question title header for a RecyclerView, by default one row showing the title and
 * the first image, which opens a full-screen preview on tap. setQuestion rebinds at once.
 * setQuestionSilently and setItemCount only store values, which appear on the next bind or after
 * the caller notifies the adapter.
 */
package dorbelor

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DorbeLorTestTitleBinding
import app.browseimage.BrowseImageBuilder
import app.knowledge.detail.SimpleViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.moudle.question.entity.Question1

class TeenQuestionTitleAdapter : RecyclerView.Adapter<SimpleViewHolder>() {

    /**
     * Starts at 1, so the header row shows before any question is set, with an empty title and a
     * hidden image.
     */
    private var itemCount = 1

    private var question: Question1? = null

    fun setQuestion(question: Question1?) {
        this.question = question
        notifyDataSetChanged()
    }

    /**
     * Stores the question without notifying, so rows already on screen keep the old title until
     * they are bound again.
     */
    fun setQuestionSilently(question: Question1?) {
        this.question = question
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    fun setItemCount(count: Int) {
        itemCount = count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_teen_ladder_test_title, parent, false)
        return SimpleViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The binding is made again on every bind; a null question or title leaves the title
        // empty.
        val viewBinding = DorbeLorTestTitleBinding.bind(holder.itemView)
        viewBinding.tvTitle.text = question?.question?.title ?: ""

        if (question?.question?.imageUrls?.isNotEmpty() == true) {
            viewBinding.questionSetmPic.visibility = View.VISIBLE
        } else {
            viewBinding.questionSetmPic.visibility = View.GONE
        }

        val imgClick: String? = question?.question?.imageUrls?.firstOrNull()
        // The image view shows when a first URL exists, and the preview click is attached only
        // when that URL is not empty.
        viewBinding.questionSetmPic.visibility = if (imgClick != null) View.VISIBLE else View.GONE
        viewBinding.questionSetmPic.loadBigPic(imgClick)
        if (imgClick != null && imgClick.isNotEmpty()) {
            viewBinding.questionSetmPic.setOnClickListener{
                showImagePreview(viewBinding.questionSetmPic, imgClick, it)
            }
        }
    }

    fun getQuestion() = question


    fun getItemTotal() = itemCount

    companion object {
        private fun showImagePreview(
            image: ShapeableImageView,
            urls: String,
            clickedView: View,
        ) {

            // The image view's context must be an Activity or the cast throws; the preview gets
            // the single URL, opens at position 0 and skips the open and close transitions.
            val builder = BrowseImageBuilder(image.context as Activity)
            builder.setSourceImage(image)
            builder.setUrls(urls)
            builder.setFirstPosition(0)
            builder.setNeedTransformIn(false)
            builder.setNeedTransformOut(false)
            builder.show()
        }
    }
}
