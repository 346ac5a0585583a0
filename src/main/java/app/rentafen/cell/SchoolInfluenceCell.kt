/*
 * Builds the school-influence cell of a node detail page. The header text depends on
 * philosophyType, and the body is a pie chart with one slice per influence entry. The colour list
 * and the chart entries are built in one pass. Each slice starts with a transparent 40dp
 * placeholder icon, and its circular avatar is fetched asynchronously. When an avatar arrives,
 * InfluenceAvatarLoader swaps it into the slice's EntryData and redraws the chart.
 */
package app.rentafen.cell

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.binding.SchoolInfluenceBinding
import app.community.article.ReferencedItem
import app.util.ResUtils
import app.util.ViewUtils
import app.view.dpToPx
import chart.CustomPieChartRenderer
import chart.pie.PieChartManager
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.github.mikephil.charting.data.PieEntry
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.v2.NodeDetailV2
import image3.ImageLoader
import listener.ImageLoadListener

class SchoolInfluenceCell(
    recyclerView: RecyclerView,
    detail: NodeDetailV2
) :
    SingleViewAdapter(recyclerView, R.layout.cell_nodedetail_schoolinfluence) {

    init {
        val binding = SchoolInfluenceBinding.bind(view)
        // Only types 1 and 0 set the header; any other value leaves the layout's own text.
        if (detail?.philosophyType == 1) {
            binding.tvSchoolInfluenceCellName.text =
                ResUtils.getString(R.string.school_philosophy_influence)
        } else if (detail?.philosophyType == 0) {
            binding.tvSchoolInfluenceCellName.text =
                ResUtils.getFormattedString(R.string.somebody_influence_in_school, detail?.itemName)
        }

        binding.tvDataSource.text = detail.schoolOrigin
        ViewUtils.setViewHeight(binding.pieChartSchoolInfluence, 381f.dpToPx())
        PieChartManager(
            binding.pieChartSchoolInfluence,
            detail.school
        ).apply {
            val colors = listOf(
                ResUtils.getColor(R.color.color_E63F44),
                ResUtils.getColor(R.color.color_EC5E67),
                ResUtils.getColor(R.color.color_FF7E86),
                ResUtils.getColor(R.color.color_F2A133),
                ResUtils.getColor(R.color.color_FFBE66),
                ResUtils.getColor(R.color.color_FFD268),
                ResUtils.getColor(R.color.color_24699A),
                ResUtils.getColor(R.color.color_33A6C0),
                ResUtils.getColor(R.color.color_6CDBE5),
            )
            // Filled as a side effect of mapping the entries. Kotlin evaluates arguments left to
            // right, so it holds one colour per slice by the time it is passed.
            val listColors = ArrayList<Int>()
            setChartData(
                ArrayList(detail.influence.map {
                    PieEntry(it.percentage)
                        .apply {
                            // Placeholder icon, 40dp square, so the slice has an icon slot to draw
                            // before its avatar arrives.
                            val entryData = CustomPieChartRenderer.EntryData(
                                it,
                                ColorDrawable(ResUtils.getColor(com.folioreader.R.color.transparent)),
                                ResUtils.roundDpToPx(40f),
                                ResUtils.roundDpToPx(40f)
                            )
                            entryData.labelY = ResUtils.roundDpToPx(3f)
                            data = entryData
                            // Colours cycle through the nine-entry palette. Slice index 9 reuses
                            // the first colour and index 10 the second.
                            listColors.add(colors[listColors.size % colors.size])
                            ImageLoader.newRequest(recyclerView.context)
                                .load(it.avatarUrl)
                                .circleCrop()
                                .size(ResUtils.roundDpToPx(40f), ResUtils.roundDpToPx(40f))
                                .listener(InfluenceAvatarLoader(entryData, binding)).start()
                        }
                }),
                listColors
            )
            // The first slice is highlighted as soon as the data is set.
            highlightIndex(0)

            // Slice labels show the itemName of the ReferencedItem stored in each slice's
            // EntryData. Any other payload yields a null label.
            binding.pieChartSchoolInfluence.data
                .dataSet
                .setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                    (entry?.data as? CustomPieChartRenderer.EntryData<*>)?.data.let {
                        (it as? ReferencedItem)?.itemName
                    }
                }
        }


    }

    /**
     * Holds the slice's EntryData and the binding so a finished load can update that slice and
     * redraw the shared chart view.
     */
    class InfluenceAvatarLoader(private val entry:CustomPieChartRenderer.EntryData<ReferencedItem>, private val binding: SchoolInfluenceBinding): ImageLoadListener {
        override fun onLoadSuccess(drawable: Drawable) {
            entry.icon = drawable
            binding.pieChartSchoolInfluence.invalidate()
        }

        /**
         * On failure the transparent placeholder stays as the slice icon.
         */
        override fun onLoadFail(drawable: Drawable?) {

        }
    }
}
