/*
 * Loads the country list through the model and moves the view between loading, content and error
 * states. The constructor creates the model, and loadCountries subscribes to the model's country
 * stream, binds it to the view's lifecycle, shows loading on subscribe, then on each item hands
 * the data to the view and shows the content, or shows an error on failure.
 */
package app.country2;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.CountryInfo;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;

import io.reactivex.disposables.Disposable;

import country.CountryContract;

import com.trello.rxlifecycle3.LifecycleProvider;

public class CountryListPresenter extends BasePresenter<CountryContract.Model, CountryContract.View2> {

    public CountryListPresenter(CountryContract.View2 countryView) {
        super(countryView);
        model = new CountryModel();
    }

    public void loadCountries() {
        // The view is cast to LifecycleProvider, so any view passed to the constructor must
        // implement it or this call throws ClassCastException.
        model.getAllCountries()
                .compose(RxViewUtils.<CountryInfo>bindUntilDestroy((LifecycleProvider<?>) view))
                .doOnSubscribe(disposable->showLoadingView(disposable)) //显示loading
                .subscribe(new BaseObserver<CountryInfo>() {
                    @Override
                    public void onNext(CountryInfo info) {
                        // Data is handed over before showContent so the view is filled when it
                        // becomes visible.
                        view.onCountriesLoaded(info);//添加数据
                        view.showContent();//显示内容
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * Shows the loading view when the request is subscribed.
     */
    public final void showLoadingView(Disposable disposable) throws Exception {
            // The disposable is not used; subscribing only switches the view into its loading
            // state.
            view.showLoading(); //显示Loading
    }
}
