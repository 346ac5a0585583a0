/*
 * Each row of this outer list holds a nested two-column grid of image options, and all rows share
 * one PicOptionAdapter. Binding a row points the nested RecyclerView at that shared adapter and
 * replaces its data with the row's list, so selection state and the click handler live in the
 * inner adapter. Selected ids are read from the inner adapter as well.
 */
package app.question.adapter

import app.view.inflateView
import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.GridSpacingItemDecoration
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.common.im.recyclerview.BaseImAdapter
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem

internal class PicOptionGroupAdapter : BaseImAdapter<List<QuestionDetailOptionItem>>() {

    /**
     * The initializer sets the field directly and skips this setter, which matters because
     * optionImgAdapter is not built yet at that point. Later assignments push the flag to the
     * inner adapter, which changes its cell width.
     */
    var optionClickable: Boolean = true
        set(value) {
            field = value
            optionImgAdapter.optionClickable = value
        }

    var optionImgAdapter: PicOptionAdapter = PicOptionAdapter(optionClickable)

    var itemChoiceClickEvent: ItemClickEvent<QuestionDetailOptionItem>? = null

    override fun createViewHolderInternal(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerViewHolder {
        val layout = parent.inflateView(R.layout.view_question_item_pic_options)

        return ModuleItemHolder(
            layout,
            parent.context, "messageDialogue_show",
            HashMap()
        )
    }

    fun getSelectedOptionIds(): List<Long>? {
        return optionImgAdapter.getSelectedOptionIds()
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val data = mDatas.get(position) ?: return

        val optionsRecyclerView = holder.getViewTry<RecyclerView>(R.id.rv_view_question_options)
            ?: return

        optionsRecyclerView.enableHorizontalTouchIntercept()

        // A fresh two-column manager is set on every bind.
        optionsRecyclerView.layoutManager = optionsRecyclerView.run {
            GridLayoutManager(this.context, 2)
        }

        optionsRecyclerView.adapter = optionImgAdapter

        // The decoration is added only once per view, so rebinding does not stack spacing. The
        // edge of 16dp or 12dp comes from optionClickable at that first bind, and later changes do
        // not update it.
        if (optionsRecyclerView.itemDecorationCount <= 0) {
            //recyclerView 间距 单位：px dp转px
            val space = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
            ).toInt()
            val spaceVerticalSpace = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
            ).toInt()
            //recyclerView 边距 单位：px dp转px
            val edge = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, if (optionClickable) {
                    16f
                } else {
                    12f
                }, Resources.getSystem().displayMetrics
            ).toInt()
            optionsRecyclerView.addItemDecoration(
                GridSpacingItemDecoration(
                    2,
                    space,
                    spaceVerticalSpace,
                    edge
                )
            )

        }

        // Every bind replaces the shared adapter's whole data set with this row's options.
        optionImgAdapter.updateAll(data)
    }

    fun setItemClickEvent(itemChoiceClickEvent: ItemClickEvent<QuestionDetailOptionItem>?) {
        optionImgAdapter.setItemClickEvent(itemChoiceClickEvent)
    }
}
