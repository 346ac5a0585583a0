/*
 * Binds a country period card. bind loads the card image as a 670 by 334 thumbnail with a light
 * placeholder and shows the period name, country name and description, and onClick opens
 * CountryActivity through actionStart with the country id, the card's refId and the country name.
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
 * 国家时期（_图文）
 */
class CountryPeriodViewHolder constructor(parent: ViewGroup) :
    HomepageViewHolder(parent, R.layout.item_home_page_country_period) {
    private val periodName: TextView = itemView.findViewById(R.id.tv_periodName)
    private val bgImage: RoundImageView = itemView.findViewById(R.id.img_bg)
    private val countryName: TextView = itemView.findViewById(R.id.tv_country_name)
    private val desc: TextView = itemView.findViewById(R.id.tv_desc)

    override fun bind(item: HomeCard) {
        ImageRequestBuilder(itemView.context)
            .url(item.imgUrl)
            .placeholderRes(R.drawable.shape_solid_f6f7f9)
            .thumbnailSize(670, 334)
            .into(bgImage)
            .load()

        periodName.text = item.name
        countryName.text = item.countryName
        desc.text = item.desc
    }

    override fun onClick() {
        // The event list card calls actionStartToEvent with the same three arguments; this card
        // uses actionStart instead.
        CountryActivity.actionStart(itemView.context,item.countryRefId, item.refId, item.countryName)
    }
}
