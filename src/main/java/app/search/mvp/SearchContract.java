/*
 * Declares the two sides of a search screen, the view that shows history and item intros and
 * supplies the keyword, and the model that stores search history and serves lookups.
 */
package app.search.mvp;

import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.moudle.search.pub.model.bean.DynastySuggestion;
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

import com.brimemex.dls.marble.moudle.drareTec.model.bean.DrareTecBean;

public class SearchContract {


    public interface SearchView extends MvpView {

        /**
         * Receives the same search type and result id pair that the model uses to scope stored
         * history.
         */
        void showHistory(ArrayList<SearchRelatedInfo> searchRelatedInfos,
                         int searchtype, String resultid);

        String getKeyword();

        void showItemIntro(DrareTecBean drareTecBean);

        void setSearchText(String entityName);

        void onHistoryClicked(SearchRelatedInfo searchRelatedInfo);

    }


    /**
     * History is scoped by search type and result id. Lookups return Observable, while history
     * reads and writes return directly.
     */
    public interface SearchModel extends Presenter {
        List<SearchRelatedInfo> getSearchHistory(int searchtype,String resultId);

        /**
         * Hot words are requested by search type alone, without the result id that the history
         * methods take.
         */
        Observable<ArrayList<SearchRelatedInfo>> getHistoryHotWords(int searchtype);

        void deleteAllHistory(int searchtype,String resultId);

        void addSearchHistory(SearchRelatedInfo searchRelatedInfo);

        Observable<List<DynastySuggestion>> getDynastySuggestion(String keyword);

        Observable<List<SearchRelatedInfo>> getSuggestion(String item, int searchType, String dynastyCode);

        /**
         * Emits the DrareTecBean type that SearchView.showItemIntro accepts, so the result can be
         * passed to the view directly.
         */
        Observable<DrareTecBean> findItemIntroById(String id, String filterType);

        void deleteSearchHistory(SearchRelatedInfo currentItem);
    }

}
