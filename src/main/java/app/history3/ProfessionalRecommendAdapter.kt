/*
 * Binds a recommendation list in which entries without a title use an empty layout and titled
 * entries show the title with a tag. getItemViewType picks the layout by checking the title for
 * null. getLayoutId returns the view type unchanged, so the view type is itself the layout
 * resource.
 */
package app.history3

import app.util.ResUtils
import app.view.setMargins
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.taldeMex.taldeMexHome.model.bean.ProfessionalHistoryRecommendItem

class ProfessionalRecommendAdapter : SingleLayoutAdapter<ProfessionalHistoryRecommendItem>() {
    /**
     * One drawable is shared by every row. Its bounds are fixed at 12sp because
     * setCompoundDrawables uses the existing bounds.
     */
    val arrowIcon = ResUtils.getDrawable(R.drawable.more_right_gray_6d).also {
        val size = ResUtils.spToPx(12f).toInt()
        it.setBounds(0, 0, size, size)
    }
    override fun getLayoutId(layoutId: Int): Int {
        return layoutId
    }

    override fun viewBindData(holder: RecyclerViewHolder, datas: MutableList<ProfessionalHistoryRecommendItem>, position: Int) {
        val item = datas[position]
        // Untitled entries use the empty layout, which has no views to fill.
        if (item.title == null) {
            return;
        }
        val titleView = holder.getView<TextView>(com.folioreader.R.id.tv_title)
        titleView.text = item.title
        // Only the last entry shows the arrow.
        if (position + 1 == itemCount) {
            titleView.setCompoundDrawables(null, null, arrowIcon, null)
        } else {
            titleView.setCompoundDrawables(null, null, null, null)
        }
        // Both branches below set the tag text again.
        holder.setText(R.id.tv_tag, item.icon)
        val tagView = holder.getView<TextView>(R.id.tv_tag)
        // Top-100 entries show the label through the background image, so the text is cleared.
        // They also use a smaller 3dp gap after the title, against 6dp for a normal text tag.
        if (item.top100Item != null) {
            tagView.text = null
            tagView.visibility = View.VISIBLE
            titleView.setMargins(end = ResUtils.dpToPxInt(3f))
            tagView.setBackgroundResource(R.drawable.tips_top100_tag_with_text)
        } else {
            tagView.text = item.icon
            titleView.setTextColor(ResUtils.getColor(com.folioreader.R.color.text_3))
            titleView.setMargins(end = ResUtils.dpToPxInt(6f))
            tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tagView.setBackgroundResource(R.drawable.bg_tag_red)
        }
    }

    override fun getItemViewType(position: Int, item: ProfessionalHistoryRecommendItem): Int {
        return if (item.title == null) R.layout.item_professional_recommend_empty else R.layout.item_professional_recommend
    }
}
