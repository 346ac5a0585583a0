/*
 * Sets the spacing around the rows of the community feed list and draws separator bands between
 * them in the color_F7F7F7 colour. getItemOffsets gives adapter position 0 a top and bottom gap
 * only while the view model holds banners. It gives card rows cardSpacing gaps and other rows an
 * itemSpacing bottom gap. onDraw paints a band below each middle row from the same spacing values,
 * so the two methods must change together.
 */
package app.recommend2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.community.viewmodel.CommunityViewModel
import app.util.ResUtils
import com.folioreader.R
import com.brimemex.dls.marble.moudle.cards.CardViewHolder

@StabilityInferred(parameters = 0)
class FeedItemDecoration(
    val viewModel: CommunityViewModel
) : RecyclerView.ItemDecoration() {

    private val cardSpacing = ResUtils.roundDpToPx(16.0f)
    private val headerSpacing = ResUtils.roundDpToPx(16.0f)
    private val itemSpacing = ResUtils.roundDpToPx(8.0f)
    /**
     * Stroke width equals itemSpacing, so each line fills a band as tall as the gap left below a
     * non-card row.
     */
    private val dividerPaint = Paint().apply {
        color = ResUtils.getColor(R.color.color_F7F7F7)
        strokeWidth = itemSpacing.toFloat()
        isAntiAlias = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapterPosition = parent.getChildAdapterPosition(view)

        if (adapterPosition == 0) {
            if (!viewModel.bannerList.value.isNullOrEmpty()) {
                outRect.top = headerSpacing
                outRect.bottom = headerSpacing
            }
        } else {
            val viewHolder = parent.getChildViewHolder(view)
            if (viewHolder is CardViewHolder) {
                // A card with visible false gets no side inset but still keeps its top and bottom
                // gaps.
                if (viewHolder.visible) {
                    outRect.right = cardSpacing
                    outRect.left = cardSpacing
                }
                outRect.bottom = cardSpacing
                outRect.top = cardSpacing
            } else {
                outRect.bottom = itemSpacing
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.left.toFloat()
        val right = parent.right.toFloat()
        val childCount = parent.childCount
        
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(child)
            
            // Skips the first row, views with NO_POSITION (-1) and the last row; with a null
            // adapter the right side compares against null and is true, so every row past the
            // first gets a line.
            if (adapterPosition > 0 && adapterPosition != parent.adapter?.itemCount?.minus(1)) {
                // With itemSpacing 16 px the band is centred at child.bottom+8 and spans +0..+16;
                // a card with cardSpacing 32 px moves it to +32..+48, just past the card's own
                // bottom gap.
                var offset = (itemSpacing / 2).toFloat() + child.bottom
                if (parent.getChildViewHolder(child) is CardViewHolder) {
                    offset += cardSpacing.toFloat()
                }
                canvas.drawLine(left, offset, right, offset, dividerPaint)
            }
        }
    }
}
