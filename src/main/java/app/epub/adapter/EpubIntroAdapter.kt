/*
 * Shows the book summary in one cell that can be expanded and collapsed. The item count is always
 * 1, so the cell is inflated even before `showDetail` supplies a book, and it is filled only once
 * a book is set. `bindIntro` sets the text, registers a one-shot pre-draw listener that hides the
 * toggle for short summaries, and installs a click handler. The handler switches `maxLines`
 * between 6 and 99 and reports the new state through analytics.
 */
package app.epub.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.binding.CellEpubDetailIntroductionBinding
import app.book2.BookInfo2
import app.knowledge.detail.SimpleViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.setImageRes
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics

class EpubIntroAdapter(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) : RecyclerView.Adapter<SimpleViewHolder>(),
    StudyPlanAnalytics {

    var detail: BookInfo2? = null
    /**
     * It is set to 1 when the summary expands and 0 when it collapses, and is sent as the event's
     * `state`. A rebind does not reset it, so it keeps the last toggled value.
     */
    var expandState: Int = 1

    override fun anlsLifecycleOwner(): LifecycleOwner = lifecycleOwner

    override fun getItemViewType(position: Int): Int {
        return R.layout.cell_epub_detail_introduction
    }

    override fun getItemCount() = 1

    fun showDetail(detail: BookInfo2) {
        this.detail = detail
        this.notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        detail?.run {
            bindIntro(this, holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return SimpleViewHolder(inflater.inflate(R.layout.cell_epub_detail_introduction, parent, false))
    }

    fun bindIntro(detail: BookInfo2, root: View) {
        this.detail = detail
        val binding = CellEpubDetailIntroductionBinding.bind(root)
        binding.introductionContent.text = detail.summary
        // A fresh listener is added on every bind and removes itself after its first pre-draw. It
        // therefore runs once per bind, after the new summary has been measured, so `lineCount`
        // reflects the new text.
        binding.openIntroduction.viewTreeObserver.addOnPreDrawListener(
            IntroPreDrawListener(binding)
        )
        // Toggles the summary between collapsed and expanded
        binding.openIntroduction.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            // The branch reads the current `maxLines`, not `expandState`. Any value below 10, such
            // as 6 after a collapse, counts as collapsed and expands to 99; anything else
            // collapses back to 6.
            if (binding.introductionContent.maxLines < 10) {
                expandState = 1
                binding.introductionContent.maxLines = 99
                binding.introductionStatus.setImageRes(R.drawable.icon_close_introduction)
                // The cover is transparent while the summary is expanded and shows a white
                // gradient over the cut-off text while it is collapsed.
                binding.cover.setBackgroundResource(com.folioreader.R.color.transparent)
            } else {
                expandState = 0
                binding.introductionContent.maxLines = 6
                binding.introductionStatus.setImageRes(R.drawable.icon_open_introduction)
                binding.cover.setBackgroundResource(R.drawable.shape_white_gradient)
            }
            // The event is logged after the toggle, so `state` carries the state just entered.
            anlsClick("bookDetails", "") {
                it["albumID"] = detail.id.orEmpty()
                it["albumName"] = detail.title.orEmpty()
                it["state"] = expandState
            }
        }))
    }

    // Hides the expand toggle when the summary fits in three lines, then unregisters itself
    class IntroPreDrawListener(private val binding: CellEpubDetailIntroductionBinding) :
        ViewTreeObserver.OnPreDrawListener {

        override fun onPreDraw(): Boolean {
            // The count is taken under the current `maxLines`. A summary of 3 lines hides the
            // toggle, arrow and cover, and one of 4 lines shows them.
            if (binding.introductionContent.lineCount <= 3) {
                binding.openIntroduction.isVisible = false
                binding.introductionStatus.isVisible = false
                binding.cover.isVisible = false
            } else {
                binding.openIntroduction.isVisible = true
                binding.introductionStatus.isVisible = true
                binding.cover.isVisible = true
            }
            binding.openIntroduction.viewTreeObserver.removeOnPreDrawListener(this)
            // Returning false cancels this drawing pass, so no frame is drawn with the previous
            // toggle visibility.
            return false
        }

    }
}
