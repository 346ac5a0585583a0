/*
 * Binds a country event list card. bind loads the header image as a 670 by 502 thumbnail, writes
 * up to four event strings into four fixed text rows and sets the description, and onClick opens
 * CountryActivity through actionStartToEvent with the country id, the card's refId and the country
 * name.
 */
package app.home.viewholder

import android.view.ViewGroup
import android.widget.TextView
import app.homepage.list.HomepageViewHolder
import com.bratelor.dls.marble.baseui.view.RoundImageView
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.country.main.ui.CountryActivity
import com.brimemex.dls.marble.moudle.homepage.homepage.model.bean.HomeCard
import image3.ImageRequestBuilder

/**
 * 国家事件list（_图文）
 */
class CountryEventListViewHolder constructor(parent: ViewGroup) :
    HomepageViewHolder(parent, R.layout.item_home_page_country_event_list) {
    private val desc: TextView = itemView.findViewById(R.id.tv_desc)
    private val bgImage: RoundImageView = itemView.findViewById(R.id.img_bg)
    private val desc1: TextView = itemView.findViewById(R.id.tv_desc1)
    private val desc2: TextView = itemView.findViewById(R.id.tv_desc2)
    private val desc3: TextView = itemView.findViewById(R.id.tv_desc3)
    private val desc4: TextView = itemView.findViewById(R.id.tv_desc4)

    override fun bind(item: HomeCard) {
        ImageRequestBuilder(itemView.context)
            .url(item.imgUrl)
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(670, 502)
            .into(bgImage)
            .load()

        // All four rows are cleared first because a reused holder may still show the previous
        // card's events. A card with two events leaves rows three and four empty.
        desc1.text = null
        desc2.text = null
        desc3.text = null
        desc4.text = null

        // Events past index 3 match no when branch and are dropped, and a null list leaves every
        // row blank.
        item.countryPeriodEvents?.forEachIndexed { index, s ->
            when (index) {
                0 -> desc1.text = s
                1 -> desc2.text = s
                2 -> desc3.text = s
                3 -> desc4.text = s
            }
        }

        desc.text = item.desc
    }

    override fun onClick() {
        CountryActivity.actionStartToEvent(itemView.context,item.countryRefId, item.refId, item.countryName)
    }
}
