/*
 * Loads a page of image search results and gives each image a placeholder background color.
 * getSearchImage packs the keyword, page and size into a SearchParam and calls the search API. It
 * then unwraps the response data, colors the list in place and applies the shared scheduler
 * transformer.
 */
package com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model;

import app.util.CollectionUtils;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.MAIN.model.bean.SearchParam;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.image.model.bean.SearchImageInfo;

import image.ImageColorListProvider;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.functions.Function;

import app.netrx.DataUnwrapTransformer;
import app.netrx.SchedulersTransformer;
import app.netrx.ErrorResumeTransformer;

import app.api2.MarbleApiService;

import app.search.image.contract.SearchImageContract;

public class SearchImagePresenter extends RepositoryPresenter implements SearchImageContract.Presenter {

    /**
     * Counts the images this presenter instance has colored so far. It is never reset, so the
     * colors keep cycling across pages instead of restarting with each call.
     */
    private int count = 0;

    private void addCustomColor(List<SearchImageInfo> images) {
        if (CollectionUtils.isCollectionEmpty(images)) {
            return;
        }
        int colorCount = ImageColorListProvider.BG_COLORS.length;
        int index;
        for (int i = 0; i < images.size(); i++) {
            SearchImageInfo imageInfo = images.get(i);
            // Colors are picked round-robin. If BG_COLORS held 3 colors and the first page had 4
            // images, they would get indices 0, 1, 2, 0, and the next page would start at index 1.
            index = count % colorCount;
            imageInfo.setDefaultColor(ImageColorListProvider.BG_COLORS[index]);
            count++;
        }
    }

    @Override
    public Observable<List<SearchImageInfo>> getSearchImage(String keyword, int page, int pageSize) {
        SearchParam param = new SearchParam();
        param.setKeyword(keyword);
        param.setPage(page);
        param.setSize(pageSize);
        return mRepositoryManager.getService(MarbleApiService.SearchApi.class)
                .searchImage(param)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance())
                .map(new Function<List<SearchImageInfo>, List<SearchImageInfo>>() {
                    @Override
                    public List<SearchImageInfo> apply(List<SearchImageInfo> data) {
                        // This step runs after DataUnwrapTransformer, so it receives the list
                        // itself. It changes the items in place and passes the same list on.
                        addCustomColor(data);
                        return data;
                    }
                })
                .compose(SchedulersTransformer.getInstance());
    }
}
