/*
 * Binds one list of image options into a nested two-column grid inside a single inflated view,
 * with no outer list of rows. bind loads the data and click handler into its own PicOptionAdapter
 * before attaching that adapter. Cell spacing is added once, with edges that depend on
 * optionClickable.
 */
package app.question.adapter

import android.content.res.Resources
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.decoration.GridSpacingItemDecoration
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.enableHorizontalTouchIntercept
import com.brimemex.dls.marble.common.im.click.ItemClickEvent
import com.brimemex.dls.marble.moudle.question.entity.QuestionDetailOptionItem

internal class PicOptionsHolder(
    val recyclerView: RecyclerView
) : SingleViewAdapter(recyclerView, R.layout.view_question_item_pic_options) {
    /**
     * The initializer sets the field directly and skips this setter; later assignments also update
     * the inner adapter's cell sizing.
     */
    var optionClickable: Boolean = true
        set(value) {
            field = value
            optionImgAdapter.optionClickable = value
        }
    var optionImgAdapter: PicOptionAdapter = PicOptionAdapter(optionClickable)

    init {
        setNeedContainer(false)
    }

    fun bind(
        data: List<QuestionDetailOptionItem>?,
        itemClickEvent: ItemClickEvent<QuestionDetailOptionItem>?,
    ) {
        // If the layout has no options RecyclerView, bind returns without loading the data or the
        // handler.
        val optionsRecyclerView = findViewById<RecyclerView>(R.id.rv_view_question_options)
            ?: return

        optionsRecyclerView.enableHorizontalTouchIntercept()

        optionsRecyclerView.layoutManager = optionsRecyclerView.run {
            GridLayoutManager(this.context, 2)
        }

        // The data and the handler are set before the adapter is attached, so the first layout
        // already has both.
        optionImgAdapter.run {
            this.updateAll(data)
            this.setItemClickEvent(itemClickEvent)
            optionsRecyclerView.adapter = this@run
        }

        // Adding the decoration only when none exists keeps repeated bind calls from stacking
        // spacing. The edge size is fixed by optionClickable as it stands at the first bind.
        if (optionsRecyclerView.itemDecorationCount <= 0) {
            //recyclerView 间距 单位：px dp转px
            val space =             TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
            ).toInt()
            val spaceVerticalSpace =             TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
            ).toInt()
            //recyclerView 边距 单位：px dp转px
            val edge =             TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, if (optionClickable) {
                    16f
                } else {
                    12f
                }, Resources.getSystem().displayMetrics
            ).toInt()
            optionsRecyclerView.addItemDecoration(GridSpacingItemDecoration(2, space, spaceVerticalSpace, edge))

        }
    }
}
