/*
 * Adapter row that shows a question's video preview image and sends taps on the preview or the
 * play icon to one callback.
 */
package app.question.holder

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.google.android.material.imageview.ShapeableImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.im.extensions.loadBigPic
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetail

class VideoViewHolder(val recyclerView: RecyclerView) : SingleViewAdapter(recyclerView, R.layout.item_question_anls_video) {
    private var imgPreview: ShapeableImageView? = findViewById<ShapeableImageView>(R.id.iv_anls_preview)
    private var iv_play: ImageView? = findViewById<ImageView>(R.id.iv_play)

    fun bind(data: QuestionDetail?, function: ((QuestionDetail) -> Unit)? = null) {
        // With null data nothing is rebound, so a recycled row keeps its old image and listeners.
        data ?: return
        imgPreview?.run {
            loadBigPic(data.resolutionVideo)
            // Each bind replaces the listener, and ThrottleClickListener wraps it; with no
            // function the tap does nothing.
            setOnClickListener(ThrottleClickListener(View.OnClickListener {
                function?.invoke(data)
            }))
        }
        iv_play?.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            function?.invoke(data)
        }))
    }
}
