/*
 * Pairs the view and presenter contracts for a country screen: the presenter returns an observable
 * summary, and the view receives it through showEightEntrances.
 */
package app.country.contract;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.PeriodSummary;

import io.reactivex.Observable;

public class CountryContracts {

	public interface CountryView extends MvpView {
		void showEightEntrances(PeriodSummary periodSummarys);
	}

	public interface CountryPresenter extends Presenter {
		Observable<PeriodSummary> getCountryEightEntrances(String language, String countryId);



	}
}
