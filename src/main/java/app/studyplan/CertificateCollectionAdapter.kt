/*
 * Binds certificate items into grid cells, each showing a cover image with a loading placeholder
 * and the course title. Acquired certificates hide the cover shadow; the rest keep it and get a
 * faded title colour. View holders are ModuleItemHolder instances tagged "certificateModule", and
 * each bind writes the item's title and URL into that holder's modParams map.
 */
package app.studyplan

import app.view.inflateView
import androidx.lifecycle.LifecycleOwner
import app.study.CertificateItem
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.ModuleItemHolder
import android.view.View
import android.view.ViewGroup
import java.util.HashMap

class CertificateCollectionAdapter(
    val lifecycleOwner: LifecycleOwner
) : PreloadingRecyclerAdapter<CertificateItem>(R.layout.item_certificate_collection) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        // Each holder gets its own empty HashMap, so the params written in viewBindData belong to
        // one cell and are overwritten when that cell is rebound.
        return ModuleItemHolder(
            parent.inflateView(R.layout.item_certificate_collection,
                false
            ), parent.context, "certificateModule", HashMap()
        )
    }

    override fun viewBindData(holder: RecyclerViewHolder?, item: CertificateItem?, position: Int) {
        holder?.apply {
            setImageUrlVisibleWithPlaceHolder(
                R.id.riv_certificate_cover,
                item?.certificateUrl,
                R.drawable.image_loading_small
            )

        }

        holder?.apply {
            setText(R.id.tv_certificate_name, item?.courseTitle)
        }

        // A null item, or one not yet acquired, takes the else branch and shows the shadow
        // overlay.
        if (item != null && item.acquired) {
            holder?.setVisibility(R.id.riv_certificate_cover_shadow, View.GONE)

            holder?.setTextColor(R.id.tv_certificate_name, com.folioreader.R.color.color_999999)
        } else {
            holder?.setVisibility(R.id.riv_certificate_cover_shadow, View.VISIBLE)
            holder?.setTextColor(R.id.tv_certificate_name, R.color.color_999999_trans_60)
        }

        holder?.let {
            if (it is ModuleItemHolder) {
                // A null title or URL is stored as an empty string, so both keys are present after
                // a ModuleItemHolder is bound.
                it.modParams["courseTitle"] = item?.courseTitle ?: ""
                it.modParams["certificateUrl"] = item?.certificateUrl ?: ""
            }

        }

        holder?.setOnClickListener {

        }


    }
}
