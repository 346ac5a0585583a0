package repository

import app.api2.MarbleApiService
import app.country.period.PeriodScreen
import app.country.screen.PeriodScreenRequest
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.SchedulersTransformer
import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean.Continent
import io.reactivex.Observable

/**
 * The continents with their countries, and the periods of chosen countries, for the country-period
 * screen. The calls are returned unwrapped and on the main thread, without subscribing to them.
 */
class CountryPeriodRepository : RepositoryPresenter() {

    private val api: MarbleApiService.AllCountryApi
        get() = mRepositoryManager.getService(MarbleApiService.AllCountryApi::class.java)

    fun getAllCountriesByContinent(): Observable<List<Continent>> = api.listContinents("cn").unwrap()

    fun getAllPeriodsByCountries(request: PeriodScreenRequest): Observable<List<PeriodScreen>> =
        api.listPeriodScreen(request).unwrap()

    private fun <T> Observable<NetBaseBean<T>>.unwrap(): Observable<T> =
        compose(ErrorResumeTransformer.create<T>())
            .compose(DataUnwrapTransformer.getInstance<T>())
            .compose(SchedulersTransformer.create<T>())
}
