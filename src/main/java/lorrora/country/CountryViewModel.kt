/*
 * Exposes the country list and a page state as LiveData, filled through LorroRaRepository, and
 * sends the user's country selection back through the same repository. pageStatus codes are 1
 * while loading, 2 when no selected countries come back, 0 with data, and -1 on error.
 */
package lorrora.country

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.request
import com.brimemex.dls.marble.common.base.BaseViewModel
import events.CountryList
import app.country.model.ContinentCountryIndex.CountryItem

class CountryViewModel : BaseViewModel() {

    val countryList = MutableLiveData<CountryList>()

    val pageStatus = MutableLiveData<Int>()


    private val model = LorroRaRepository()

    fun saveUserSelect(countryList: List<CountryItem>){

        // The success lambda is empty, so the reply is dropped and no LiveData changes.
        model.saveUserSelect(countryList).bindTo(this).request(
            success = {}

        )
    }

    fun fetchCountryList() {
        pageStatus.value = 1
        model.getCountryList().bindTo(this).request(
            success = { result->
                if (result.selectedCountries.isNullOrEmpty()){
                    pageStatus.value = 2
                }else{
                    pageStatus.value = 0
                    countryList.value = result
                }
            },
            error = {
                it.printStackTrace()
                pageStatus.value = -1
            }
        )
    }

}
