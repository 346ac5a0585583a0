/*
 * Shows one certificate category as a titled, non-scrolling three-column grid. Each bindData call
 * builds a fresh CertificateCollectionAdapter and replaces the grid's spacing decoration with one
 * sized from the screen's short side. It then swaps the new adapter in and loads the category's
 * certificate list into it.
 */
package app.studyplan

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.grid.GridSpacingItemDecoration
import app.study.StudyCertificateResult
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.setScrollEnabled

class CertificateCollectionCell(
    val lifecycleOwner: LifecycleOwner,
    val recyclerView: RecyclerView
) :
    SingleViewAdapter(recyclerView, R.layout.cell_certificate_collection) {
    val tvCategoryTitle: TextView = findViewById<TextView>(R.id.tv_category_title)
    val rvCollection: RecyclerView = findViewById<RecyclerView>(R.id.rv_certificate)

    fun bindData(studyCertificateResult: StudyCertificateResult) {
        tvCategoryTitle.text = studyCertificateResult.categoryName
        val layoutManager = GridLayoutManager(rvCollection.context, 3)
        val certificateCollectionAdapter = CertificateCollectionAdapter(lifecycleOwner)
        rvCollection.layoutManager = layoutManager

        // 3 列、每列 105dp，除去两侧共 32dp 后的列间距
        val itemHorizontalMargin =
            (ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(105f) * 3 - ResUtils.roundDpToPx(
                32f
            )) / 2
        // The gap is the width left after three 105 dp columns and 32 dp of side padding, split
        // over the two gaps between columns. With a 1080 px short side at 3 px per dp, (1080 − 945
        // − 96) / 2 gives about 19 px. Old spacing decorations are removed from the last index
        // down, so removals don't shift indices still to visit; without this, each rebind would
        // stack another spacing.
        for (i in rvCollection.itemDecorationCount - 1 downTo 0) {
            if (rvCollection.getItemDecorationAt(i) is GridSpacingItemDecoration) {
                rvCollection.removeItemDecorationAt(i)
            }
        }
        rvCollection.addItemDecoration(
            GridSpacingItemDecoration(itemHorizontalMargin, true)
        )
        // Passing true recycles the views held for the previous adapter.
        rvCollection.swapAdapter(certificateCollectionAdapter, true)
        rvCollection.setScrollEnabled()
        certificateCollectionAdapter.updateAll(studyCertificateResult.certificateList)
    }
}
