package presenter;

import app.api2.MarbleApiService;
import app.country.contract.CountryContracts;
import app.netrx.BaseObserver;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.integration.RetrofitManager;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.CountryOtherParam;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodChannelInfo;

/**
 * One channel of a period: its entrance types and its summary, loaded through the period channel
 * request with the channel as the tag.
 */
public class PoliticalLikePresenter extends BasePresenter<RepositoryPresenter, CountryContracts.CountryView> {

    private final String channel;
    private final String periodId;

    public PoliticalLikePresenter(CountryContracts.CountryView view, String channel, String periodId) {
        super(new RepositoryPresenter(), view);
        this.channel = channel;
        this.periodId = periodId;
    }

    public void loadData() {
        view.showLoading();
        CountryOtherParam param = new CountryOtherParam();
        param.setLanguage("cn");
        param.setPeriodId(periodId);
        param.setTag(channel);
        RetrofitManager.getInstance()
                .getService(MarbleApiService.CountryPeriodApi.class)
                .getPeriodChannel(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance())
                .subscribe(new BaseObserver<PeriodChannelInfo>() {
                    @Override
                    public void onNext(PeriodChannelInfo info) {
                        if (view == null) {
                            return;
                        }
                        view.showContent();
                        view.showEightEntrances(info);
                    }

                    @Override
                    public void onError(NetworkException e) {
                        if (view != null) {
                            view.showError();
                        }
                    }
                });
    }
}
