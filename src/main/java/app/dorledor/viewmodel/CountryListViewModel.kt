/*
 * Loads the book country lists, caches them in a LiveData supplied by ChannelFactory for
 * BOOK_TYPE, and sends the user's country selection back. loadCountries always fetches, while
 * loadCountriesOrCache reuses the cached lists when they exist. Both set pageStatus to 1 first. On
 * a non-null response, they store the result of buildCountryData and set pageStatus to 0.
 * saveCountries posts the countryList of whatever is cached.
 */
package app.dorledor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bratelor.dls.marble.basesdk.common.launch
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.common.base.BaseViewModel
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountryGroups
import com.brimemex.dls.marble.moudle.dorleDor.bean.CountrySelection
import app.country.model.CountryLists
import app.channel.ChannelFactory
import app.api2.MarbleApiService

class CountryListViewModel : BaseViewModel() {

    private val api = RetrofitManager.getInstance().getService(MarbleApiService.TimeAxisApi::class.java)

    /**
     * ChannelFactory is asked for the LiveData on every call rather than the view model holding it
     * in a field.
     */
    private fun getCountryCache() =
        ChannelFactory.createLiveData<CountryGroups.ShowCountry, CountryGroups.ContinentGroup.ContinentCountry>(ChannelFactory.BOOK_TYPE)

    val pageStatus = MutableLiveData<Int>()

    private fun onSaveError(error: NetworkException) {
        pageStatus.value = -1
    }

    private fun onSaveLoaded(countryGroups: CountryGroups?) {
        // A null CountryGroups sets the error page state.
        if (countryGroups == null) {
            pageStatus.value = -1
            return
        }
        getCountryCache().value = buildCountryData(countryGroups)
        pageStatus.value = 0
    }

    private fun onSaveResult(unit: Unit) {
    }

    private fun onCountriesError(error: NetworkException) {
        pageStatus.value = -1
    }

    private fun onCountriesLoaded(countryGroups: CountryGroups?) {
        if (countryGroups == null) {
            pageStatus.value = -1
            return
        }
        getCountryCache().value = buildCountryData(countryGroups)
        pageStatus.value = 0
    }

    private fun buildCountryData(countryGroups: CountryGroups)  = CountryLists<CountryGroups.ShowCountry, CountryGroups.ContinentGroup.ContinentCountry>().apply {
        countryList = countryGroups.show
        // Flattens every continent group's countries into one list in group order, e.g. groups [x,
        // y] and [z] give [x, y, z]; a null all leaves allCountryList null.
        allCountryList = countryGroups.all?.let { groups ->
            ArrayList<CountryGroups.ContinentGroup.ContinentCountry>().also { list ->
                for (group in groups) {
                    list.addAll(group.list)
                }
            }
        }
    }
    fun loadCountries() {
        pageStatus.value = 1
        // Handled by the onSave handlers, whose bodies match the onCountries handlers used by
        // loadCountriesOrCache.
        api.listBookCountries("cn").bindTo(this).launch(
            onException = {onSaveError(it)},
            onSuccess = {onSaveLoaded(it)}
        )
    }

    fun saveCountries() {
        // Nothing is sent when no country lists are cached yet.
        val list = getCountryCache().value ?: return
        api.updateCountryUser(CountrySelection(list.countryList)).launch(
            onSuccess = {
                onSaveResult(it)
            }
        )
    }

    fun loadCountriesOrCache() {
        // Both the cached value and its countryList must be non-null to skip the request.
        if (getCountryCache().value != null && getCountryCache().value?.countryList != null) {
            pageStatus.value = 0
            // Reassigning the same value notifies observers, so the screen renders the cached
            // lists without a request.
            getCountryCache().value = getCountryCache().value
            return
        }
        pageStatus.value = 1
        api.listBookCountries("cn").bindTo(this).launch(
                onException = {onCountriesError(it)},
                onSuccess = {onCountriesLoaded(it)}
        )

    }
}
