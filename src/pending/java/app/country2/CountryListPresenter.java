package app.country2;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.model.bean.CountryInfo;

import app.netrx.BaseObserver;
import app.netrx.RxViewUtils;

import rxcore.LifecycleEvent;

import countrycontract.CountryContract;

import countrymodel.CountryModel;

import lifecycle.LifecycleProvider;

public class CountryListPresenter extends BasePresenter<CountryContract.Model, CountryContract.View2> {

    public CountryListPresenter(CountryContract.View2 countryView) {
        super(countryView);
        model = new CountryModel();
    }

    public void loadCountries() {
        // The view must implement LifecycleProvider or the cast throws; the subscription lasts
        // until the view is destroyed.
        model.getAllCountries()
                .r0(RxViewUtils.bindUntilDestroy((LifecycleProvider)view))
                .Y1(v->showLoadingView(v)) //显示loading
                .b(new BaseObserver<CountryInfo>() {
                    @Override
                    public void onNext(CountryInfo info) {
                        // Each emitted info is shown, then the content view.
                        view.showCountryInfo(info);//添加数据
                        view.showContent();//显示内容
                    }

                    @Override
                    public void onError(NetworkException e) {
                        view.showError();
                    }
                });
    }

    /**
     * The lifecycle event is ignored; any event shows the loading view.
     */
    public final void showLoadingView(LifecycleEvent v) throws Exception {
            view.showLoading(); //显示Loading
    }
}
