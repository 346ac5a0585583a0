/*
 * Shows a list of RelatedReading items that arrives whole in the Intent, with a count header above
 * it. actionStart puts the list under the "list" key, and initDatas reads it back into
 * relatedReadings or shows the empty state. initViews then hands relatedReadings to the adapter
 * and formats the count, so it depends on initDatas having run first.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.relatedReading.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.RelatedReading
import app.binding.RelatedReadingsBinding
import related.RelatedReadingAdapter
import app.util.ResUtils

class RelatedReadingListActivity : BaseViewBindActivity<RelatedReadingsBinding>() {
    override fun getTopbarID(): Int = R.id.topbar

    /**
     * Stays empty when the incoming list is empty, so initViews then shows a count of zero and no
     * rows.
     */
    val relatedReadings = mutableListOf<RelatedReading>()

    override fun initDatas(bundle: Bundle?) {
        // The "list" extra must be present, because a null result fails this cast to a non-null
        // list.
        val readings = intent.getSerializableExtra("list") as ArrayList<RelatedReading>
        if (readings.isEmpty()) {
            showEmpty()
        } else {
            relatedReadings.addAll(readings)
        }
    }

    override fun initViews(bundle: Bundle?) {
        bind.rvRelatedReadings.run {
            layoutManager = LinearLayoutManager(this@RelatedReadingListActivity, LinearLayoutManager.VERTICAL, false)
            val adapter = RelatedReadingAdapter()
            this.adapter = adapter
            // The adapter gets the list once here; nothing in this activity adds rows later.
            adapter.updateAll(relatedReadings)
        }
        // The all_with_num format takes the item count as its argument, e.g. five readings give
        // the format filled with 5.
        bind.tvCount.text =
            String.format(
                ResUtils.getString(R.string.all_with_num),
                relatedReadings.size
            )
    }

    companion object {
        @JvmStatic
        fun actionStart(context: Context, list: ArrayList<RelatedReading>) {
            context.startActivity(Intent(context, RelatedReadingListActivity::class.java).apply {
                // Passed as a Serializable extra, which is why initDatas reads it with
                // getSerializableExtra under the same key.
                putExtra("list", list)
            })
        }
    }
}
