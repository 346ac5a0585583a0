/*
 * Loads the board's country list and uploads a user's country selection through the monument API
 * with the "cn" argument. loadCountries reports progress in status with the monument list's codes:
 * 1 loading, 0 success, -1 error, and stores the result in countries.
 */
package com.brimemex.dls.marble.moudle.monument.main.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import app.api2.MarbleApiService
import app.board.data.BannerData
import app.channel.ChannelFactory
import com.bratelor.dls.marble.basesdk.common.async
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager
import app.country.model.CountryLists
import app.country.model.ContinentCountryIndex

// 地区
@StabilityInferred(parameters = 0)
class CountryViewModel : BaseViewModel() {

    private val api = RetrofitManager.getInstance().getService(
        MarbleApiService.MonumentApi::class.java
    )

    val status = MutableLiveData<Int>()

    val countries = MutableLiveData<BannerData>()

    fun loadCountryList() {
        val fx = ChannelFactory.channelCache["monument"]
        // Nothing is sent when the cached "monument" channel or its country list is missing.
        val lists = fx?.value as CountryLists<ContinentCountryIndex.CountryItem, *>?
        lists?.countryList?.let { countryList ->
            val countries = ArrayList<ContinentCountryIndex.CountryItem>().also {
                it.addAll(countryList)
                // The first entry is dropped from the copy, so the list must hold at least one
                // item, and the cached list itself is left unchanged.
                it.removeAt(0)
            }
            val params = HashMap<String, List<ContinentCountryIndex.CountryItem>>()
            params["country"] = countries
            // The copied list goes under the key "country", and the response is not used.
            api.updateUserCountry("cn", params).async(
                successBlock = {

                }
            )
        }

    }

    fun loadCountries() {
        status.value = 1
        api.listBoardCountry("cn").setScope(this).async(
            errorBlock = {
                status.value = -1
            },
            successBlock = {
                status.value = 0
                countries.value = it
            }
        )
    }
}
