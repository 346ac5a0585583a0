/*
 * Loads one page of paintings for an entry from the list API and prepares it for display. The
 * response passes through error-resume and data-unwrap transformers, and the PaintingMain payload
 * is reduced to its painting list. Each item then gets a default color from a fixed cycle, before
 * the schedulers transformer is applied. The cycle position lives in currentIndex and carries
 * across calls, so later pages continue the cycle instead of restarting it.
 */
package com.brimemex.dls.marble.moudle.work.painting.model;

import app.api2.MarbleApiService;
import io.reactivex.functions.Function;
import paintingcontract.PaintingListContract;
import io.reactivex.Observable;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.util.CollectionUtils;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.work.painting.model.bean.PaintingInfo;
import com.brimemex.dls.marble.moudle.work.painting.model.bean.PaintingMain;

import java.util.List;

/**
 * 描述: 绘画作品列表的数据请求交互
 */
public class PaintingListModel extends RepositoryPresenter implements PaintingListContract.Model {

    /**
     * Values handed to setDefaultColor in order, wrapping after the eighth.
     */
    public static final int[] BG_COLORS = {

            -3612966,
            -1318927,
            -3026205,
            -1119786,
            -2956335,
            -1190728,
            -3352863,
            -1783357
    };
    /**
     * Next position in BG_COLORS. It is shared by every page loaded through this instance and is
     * never reset.
     */
    private int currentIndex = 0;

    /**
     * Static entry point used by the map function; the raw List is passed on as a list of
     * PaintingInfo.
     */
    public static void applyCustomColors(PaintingListModel presenter, List list) {
        presenter.addCustomColor(list);
    }

    /**
     * Lists that CollectionUtils reports empty leave the index unchanged. With 8 colors, a first
     * page of 5 uses positions 0-4 and a second page of 5 uses 5, 6, 7, 0, 1.
     */
    private void addCustomColor(List<PaintingInfo> collection) {
        if (CollectionUtils.isCollectionEmpty(collection)) {
            return;
        }

        int colorsSize = BG_COLORS.length;

        for (int i = 0; i < collection.size(); i++) {

            collection.get(i).setDefaultColor(BG_COLORS[currentIndex % colorsSize]);
            currentIndex++;
        }

    }

    /**
     * Sends the fixed "cn" argument together with entryId, pageNum, pageSize and sortType.
     */
    @Override
    public Observable<List<PaintingInfo>> getPaintingList(String entryId,
                                                           int pageNum, int pageSize, int sortType) {
        Observable<List<PaintingInfo>> paintingListApi =
                mRepositoryManager.getService(MarbleApiService.ListApi.class)
                        .listPaintingMain("cn", entryId, pageNum, pageSize, sortType)
                        .compose(ErrorResumeTransformer.getInstance())
                        .compose(DataUnwrapTransformer.getInstance())
                        .map(new Function<PaintingMain, List<PaintingInfo>>() {
                            @Override
                            public List<PaintingInfo> apply(PaintingMain main) {

                                // Colors are set in place on the payload's list, and a second
                                // getPaintingInfos() call then returns that list.
                                List<PaintingInfo> paintingList = main.getPaintingInfos();
                                applyCustomColors(PaintingListModel.this,paintingList);

                                return main.getPaintingInfos();
                            }
                        })
                        .compose(SchedulersTransformer.getInstance());

        return paintingListApi;
    }
}
