/*
 * Builds request streams on the service taken from the inherited repository manager. getCardList
 * and getDateList pass each response through the error-resume, data-unwrap and scheduler
 * transformers, in that order, to yield the unwrapped lists. The two ten-day methods return the
 * service's NetworkResultHandler directly, with no transformers applied.
 */
package valvitor.presenter;

import com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean;

import java.util.ArrayList;
import java.util.List;

import app.api2.MarbleApiService;
import app.history2.CalendarContract;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.network.callback.NetworkResultHandler;
import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import io.reactivex.Observable;

/**
 * Supplies the today-in-history data through the repository's ValviTorApi. Every request
 * here passes "cn" as its first argument.
 */
public class ValviTorPresenter extends RepositoryPresenter implements CalendarContract.Model {



    @Override
    public Observable<ArrayList<CardBean>> getCardList(String date) {
        return mRepositoryManager.getService(MarbleApiService.ValviTorApi.class)
                .getTodayCards("cn",date)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<ArrayList<String>> getDateList(int year) {
        return mRepositoryManager.getService(MarbleApiService.ValviTorApi.class)
                .listTodayDates("cn",year)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Passes the date with "PRE" and 10 to listTodayCards; unlike the methods above, the result is
     * not composed with any transformer.
     */
    public NetworkResultHandler<List<CardBean>> getCardListBeforeTenDay(String date) {
        return mRepositoryManager.getService(MarbleApiService.ValviTorApi.class).listTodayCards("cn", date, "PRE", 10);
    }

    /**
     * The same call as getCardListBeforeTenDay, with "NEXT" in place of "PRE".
     */
    public NetworkResultHandler<List<CardBean>> getCardListAfterTenDay(String date) {
        return mRepositoryManager.getService(MarbleApiService.ValviTorApi.class).listTodayCards("cn", date, "NEXT", 10);
    }
}
