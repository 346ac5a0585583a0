/*
 * Adapts the generic country selection view to this screen. Any selection change closes the host
 * activity. Items convert between the two country types by copying only the image URL.
 */
package com.brimemex.dls.marble.moudle.channel.ui

import app.channel.CountrySelectView
import app.country.model.ContinentCountryIndex.CountryItem
import app.country.model.ContinentCountryIndex.ContinentGroup.ContinentCountry
import com.brimemex.dls.marble.moudle.channel.bean.CountryChooseConfig

class ChannelPresenter(val activity: ChannelActivity, countryChooseConfig: CountryChooseConfig) : CountrySelectView<CountryItem,ContinentCountry>(activity, countryChooseConfig) {


    override fun notifySelectionChanged() {
        // The screen closes on every selection change.
        activity.finish()
    }

    /**
     * Only imgUrl is carried over; every other field keeps the default of a new CountryItem, and
     * the same holds for toAllCountry.
     */
    override fun toShowCountry(allItem: ContinentCountry): CountryItem {
        return CountryItem().apply {
            this.imgUrl = allItem.imgUrl
        }
    }

    override fun toAllCountry(showItem: CountryItem): ContinentCountry {
        return ContinentCountry().apply {
            this.imgUrl = showItem.imgUrl
        }
    }
}
