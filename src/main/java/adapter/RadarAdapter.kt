package adapter

import androidx.recyclerview.widget.RecyclerView
import app.learning.KeyValue
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.view.RadarChartView

/**
 * The ability radar of a corrected homework. As on the other ladder radars, every value is drawn
 * one step up so a zero score still shows; the rim is the highest value.
 */
class RadarAdapter(rv: RecyclerView) : SingleViewAdapter(rv, R.layout.item_homework_radar) {

    private val radarChart: RadarChartView = findViewById(R.id.radar_chart)

    fun bindData(data: List<KeyValue>) {
        val names = data.map { it.name.orEmpty() }.toMutableList()
        val values = data.map { (it.value ?: 0) + 1f }.toMutableList()
        radarChart.setData(names, values, values.maxOrNull() ?: 1f)
    }
}
