/*
 * Fetches one evolution event's detail and a list of period events, and publishes each outcome to
 * LiveData as a DataChangeStatus whose mode tells observers what happened. The detail path uses
 * STATE_SUCCESS with the bean, or STATE_ERROR without one. The period path funnels into
 * postPeriodEvents with mode 0 for a non-empty list, 3 for a null or empty list and 2 on error;
 * postLoadedPeriodEvents applies the same rule to lists obtained elsewhere. Publishing uses
 * setValue, which LiveData allows only on the main thread.
 */
package app.territory;

import androidx.lifecycle.MutableLiveData;

import app.netrx.BaseObserver;
import app.netrx.SchedulersTransformer;
import app.territory.EvolveEventDetailBean;
import app.util.CollectionUtils;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.base.BaseViewModel;
import com.brimemex.dls.marble.common.base.DataChangeStatus;
import com.brimemex.dls.marble.moudle.territoryEvolution.bean.PeriodEventInfoBean;
import com.brimemex.dls.marble.moudle.territoryEvolution.model.EvolveEventModel;
import com.brimemex.dls.marble.moudle.territoryEvolution.model.TerritoryEvolutionModel;

import java.util.List;

import app.annotation2.NonNull;

public class TerritoryEventViewModel extends BaseViewModel {
    /**
     * Created once in the constructor and used only by loadEventDetail; loadPeriodEvents builds a
     * new TerritoryEvolutionModel on each call.
     */
    public EvolveEventModel repository;
    public MutableLiveData<DataChangeStatus<EvolveEventDetailBean>> eventDetailData;
    public MutableLiveData<DataChangeStatus<List<PeriodEventInfoBean>>> periodEventsData;
    /**
     * Only the detail path uses these constants; the period-event path writes its modes as plain
     * numbers.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_SUCCESS = 1;

    public TerritoryEventViewModel() {
        periodEventsData = new MutableLiveData<>();
        eventDetailData = new MutableLiveData<>();
        repository = new EvolveEventModel();
    }

    public MutableLiveData<DataChangeStatus<EvolveEventDetailBean>> getEventDetailLiveData() {
        return eventDetailData;
    }

    public void loadEventDetail(String id) {
        repository.getEvolveEventDetail(id).subscribe(new BaseObserver<EvolveEventDetailBean>() {
            @Override
            public void onNext(@NonNull EvolveEventDetailBean storedEvolveEventBean) {
                DataChangeStatus<EvolveEventDetailBean> eventDetailBeanDataChangeStatus = new DataChangeStatus<>();
                eventDetailBeanDataChangeStatus.setMode(STATE_SUCCESS);
                eventDetailBeanDataChangeStatus.setValue(storedEvolveEventBean);
                eventDetailData.setValue(eventDetailBeanDataChangeStatus);
            }

            @Override
            public void onError(@NonNull NetworkException error) {
                DataChangeStatus<EvolveEventDetailBean> eventDetailBeanDataChangeStatus = new DataChangeStatus<>();
                // No value is set, so observers must check the mode before reading one.
                eventDetailBeanDataChangeStatus.setMode(STATE_ERROR);
                eventDetailData.setValue(eventDetailBeanDataChangeStatus);

            }
        });
    }

    public void loadPeriodEvents(String fromId) {
        new TerritoryEvolutionModel().getPeriodEventList(fromId)
                .compose(SchedulersTransformer.getInstance())
                .subscribe(new BaseObserver<List<PeriodEventInfoBean>>() {
                    @Override
                    public void onError(@NonNull NetworkException error) {
                        postPeriodEvents(2, null);
                    }

                    @Override
                    public void onNext(@NonNull List<PeriodEventInfoBean> data) {
                        // A null list also counts as empty and is still attached; for example, an
                        // empty list gives mode 3 with that list, and a list of two gives mode 0.
                        if (CollectionUtils.isCollectionEmpty(data)) {
                            postPeriodEvents(3, data);
                        } else {
                            postPeriodEvents(0, data);
                        }
                    }

                });
    }

    /**
     * Same mapping as onNext above, for a list that did not come from loadPeriodEvents.
     */
    public void postLoadedPeriodEvents(List<PeriodEventInfoBean> data) {
        if (!CollectionUtils.isCollectionEmpty(data)) {
            postPeriodEvents(0, data);
        } else {
            postPeriodEvents(3, data);
        }
    }

    /**
     * A new status object is built per call, so each observer update carries its own mode and
     * list; data may be null, as on the error path.
     */
    public final void postPeriodEvents(int state, List<PeriodEventInfoBean> data) {
        DataChangeStatus<List<PeriodEventInfoBean>> status = new DataChangeStatus<>();
        status.setMode(state);
        status.setValue(data);
        periodEventsData.setValue(status);
    }

    public MutableLiveData<DataChangeStatus<List<PeriodEventInfoBean>>> getPeriodEventsLiveData() {
        return periodEventsData;
    }
}
