package music.contract;

import com.brimemex.dls.marble.common.mvp.MvpView;
import com.brimemex.dls.marble.common.mvp.Presenter;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import java.util.List;

import io.reactivex.Observable;
import music.MusicAlbumItem;
import music.MusicBillboardData;
import music.MusicCategoryItem;
import music.MusicRanking;
import music.MusicianBillboardData;
import music.MusicianListItem;
import music.MusicianListQuery;
import musicdata.MusicContract.MusicDataView;

/**
 * The music screens and the model that loads their data.
 */
public interface MusicContract {

    /** A music screen: takes the loaded data through its MusicDataView callbacks. */
    interface View extends MvpView, MusicDataView {
    }

    interface Model extends Presenter {
        Observable<List<MusicBillboardItem>> getBillboard(String url);

        Observable<MusicBillboardData> getMusicBillboardDetail(String token);

        Observable<MusicDetailInfo> getMusicDetail(String path);

        Observable<MultiPage<MusicItem>> getMusicList(String cate, List<Integer> orderTags, String type, int page, int pageSize);

        Observable<MusicAlbumItem> getMusicPeriod(String url);

        Observable<List<MusicAlbumItem>> getMusicPeriodsList(String accept);

        Observable<MusicCategoryItem> getMusicStyle(String url);

        Observable<List<MusicCategoryItem>> getMusicStylesList(String page);

        Observable<MusicCategoryItem> getMusicalInstrument(String request);

        Observable<List<MusicCategoryItem>> getMusicalInstrumentsList(String page);

        Observable<MusicianListItem> getMusician(String request);

        Observable<MusicianBillboardData> getMusicianBillboardDetail(String request, String offset, String board);

        Observable<List<MusicRanking.MusicRankItem>> getMusiciansList(MusicianListQuery request);
    }
}
