/*
 * Fills a recycler section with up to three related-reading rows under a header that counts the
 * whole list. bindRelatedReadings sets the header first. It then binds the three fixed item views
 * from list positions 0 to 2, and each bound row gets a click that opens a web page for that
 * reading's id. Last, it posts a callback that reports the section's measured height through
 * onContentHeightChanged.
 */
package app.rentafen.cell

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.RelatedReading
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.RelatedReadingItemView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.ui.widget.TitleWithNumView
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.relatedReading.ui.RelatedReadingListActivity
import com.brimemex.dls.marble.moudle.webview.model.H5Builder

/**
 * 相关阅读列表
 * 展示最多 3 条相关阅读，标题中的「全部N」入口打开完整列表。
 */
class RelatedReadingsSection(
    val recyclerView: RecyclerView,
    val onContentHeightChanged: (Int) -> Unit,
) : SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_relatedreadings) {

    /**
     * The three item views are fixed slots in the layout, so at most three readings are ever shown
     * here, however long the list is.
     */
    private val titleView: TitleWithNumView = findViewById(R.id.tnv_relatedReadings)
    private val first: RelatedReadingItemView = findViewById(R.id.relatedReadingItemView1)
    private val second: RelatedReadingItemView = findViewById(R.id.relatedReadingItemView2)
    private val third: RelatedReadingItemView = findViewById(R.id.relatedReadingItemView3)

    fun bindRelatedReadings(relatedReadings: List<RelatedReading>) {
        val title = ResUtils.getString(R.string.related_readings)
        // The count uses the full list size, not the number shown: five readings give a count of 5
        // while only three rows appear.
        val numText = String.format(ResUtils.getString(R.string.all_with_num), relatedReadings.size)
        // The flag is true only above three items: a list of 5 gives true and a list of 3 gives
        // false. The lambda opens the full list screen with every reading.
        titleView.setData(title, numText, relatedReadings.size > 3) {
            RelatedReadingListActivity.actionStart(recyclerView.context, relatedReadings as ArrayList<RelatedReading>)
        }

        // getOrNull keeps a short list from going out of bounds. With two readings, slots one and
        // two are bound and slot three is set to GONE.
        if (relatedReadings.getOrNull(0) != null) {
            first.setRelatedReading(relatedReadings[0])
            first.bindReadingClick(relatedReadings[0].id)
        } else {
            first.visibility = View.GONE
        }
        if (relatedReadings.getOrNull(1) != null) {
            second.setRelatedReading(relatedReadings[1])
            second.bindReadingClick(relatedReadings[1].id)
        } else {
            second.visibility = View.GONE
        }
        if (relatedReadings.getOrNull(2) != null) {
            third.setRelatedReading(relatedReadings[2])
            third.bindReadingClick(relatedReadings[2].id)
        } else {
            third.visibility = View.GONE
        }

        // Posting defers the read to a later main-thread turn, so measuredHeight can reflect the
        // rows bound above rather than the previous content. Nothing is reported if the view is
        // null.
        view?.apply {
            post {
                onContentHeightChanged(measuredHeight)
            }
        }
    }

    /**
     * The extension gives each row its own click that opens a web page through H5Builder, keyed by
     * the reading's id.
     */
    private fun View.bindReadingClick(id: String) {
        setOnClickListener {
            H5Builder.from(recyclerView.context)
                .id(2, id)
                .start()
        }
    }
}
