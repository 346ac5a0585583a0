package app.country2;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.CountryInfo;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import country.CountryContract;
import io.reactivex.Observable;

/**
 * Loads the all-countries list (language "cn", as the app's other language-keyed requests).
 */
public class CountryModel extends RepositoryPresenter implements CountryContract.Model {

    @Override
    public Observable<CountryInfo> getAllCountries() {
        return mRepositoryManager
                .getService(MarbleApiService.AllCountryApi.class).getAllCountries("cn")
                .compose(ErrorResumeTransformer.create())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.create());
    }
}
