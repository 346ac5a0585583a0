/*
 * Implements MusicContract.Model by turning each query into a call on the MusicApi service taken
 * from the inherited mRepositoryManager. Every method then composes the same three transformers in
 * the same order: error resume, data unwrap, then schedulers, so each returned Observable is
 * shaped the same way before callers subscribe. Two methods first copy their parameters into a
 * request object; the rest pass their argument straight through. The presenter keeps no state of
 * its own, and each call builds a new chain.
 */
package music.presenter;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicBillboardItem;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicDetailInfo;
import com.brimemex.dls.marble.moudle.music.model.bean.net.MusicItem;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;

import io.reactivex.Observable;

import music.MusicAlbumItem;
import music.MusicBillboardData;
import music.MusicCategoryItem;
import music.MusicListRequest;
import music.MusicRanking;
import music.MusicianBillboardData;
import music.MusicianBoardRequest;
import music.MusicianListItem;
import music.MusicianListQuery;
import music.contract.MusicContract;

import java.util.List;

/**
 * @Description: MusicPresenter
 */
public class MusicPresenter extends RepositoryPresenter implements MusicContract.Model {

    /**
     * The service is looked up on every call rather than held in a field; the three compose steps
     * run in order, so moving one changes what the later steps receive.
     */
    @Override
    public Observable<List<MusicBillboardItem>> getBillboard(String url) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getBillboard(url)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * token goes to the service unchanged; the declared element type is what remains after
     * DataUnwrapTransformer.
     */
    @Override
    public Observable<MusicBillboardData> getMusicBillboardDetail(String token) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicBillboardDetail(token)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<MusicDetailInfo> getMusicDetail(String path) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicDetail(path)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Field names differ from parameter names: cate becomes the music type and orderTags the
     * importance list, while page, pageSize and type are copied unchanged.
     */
    @Override
    public Observable<MultiPage<MusicItem>> getMusicList(String cate, List<Integer> orderTags, String type, int page, int pageSize) {
        MusicListRequest request = new MusicListRequest();
        request.setMusicType(cate);
        request.setPage(page);
        request.setPageSize(pageSize);
        request.setType(type);
        request.setImportance(orderTags);
        // The filled request is the only argument to listMusicPage, and the result after
        // unwrapping is a MultiPage of MusicItem.
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .listMusicPage(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<MusicAlbumItem> getMusicPeriod(String url) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicPeriod(url)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * accept is the only value sent to the service for this list.
     */
    @Override
    public Observable<List<MusicAlbumItem>> getMusicPeriodsList(String accept) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicPeriodsList(accept)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<MusicCategoryItem> getMusicStyle(String url) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicStyle(url)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<List<MusicCategoryItem>> getMusicStylesList(String page) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicStylesList(page)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Same chain as getMusicalInstrumentsList below, differing only in the endpoint and the single
     * result item.
     */
    @Override
    public Observable<MusicCategoryItem> getMusicalInstrument(String request) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicalInstrument(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<List<MusicCategoryItem>> getMusicalInstrumentsList(String page) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicalInstrumentsList(page)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    @Override
    public Observable<MusicianListItem> getMusician(String request) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusician(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Parameters map by position, not by name: request becomes the board id, offset the order and
     * board the type. The language is always set to cn.
     */
    @Override
    public Observable<MusicianBillboardData> getMusicianBillboardDetail(String request, String offset, String board) {
        MusicianBoardRequest req = new MusicianBoardRequest();
        req.setBoardId(request);
        req.setOrder(offset);
        req.setType(board);
        req.setLanguage("cn");
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusicianBoardDetail(req)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

    /**
     * Takes a prebuilt MusicianListQuery and passes it on as is.
     */
    @Override
    public Observable<List<MusicRanking.MusicRankItem>> getMusiciansList(MusicianListQuery request) {
        return mRepositoryManager.getService(MarbleApiService.MusicApi.class)
                .getMusiciansList(request)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .compose(SchedulersTransformer.getInstance());
    }

}
