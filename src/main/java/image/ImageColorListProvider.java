/*
 * Fetches a page of images from the image API and gives each returned item a background color,
 * taken in turn from a fixed palette. The counter that picks the next color is kept on the
 * instance, so later pages continue the rotation instead of restarting it. An absent list reaches
 * the caller as an empty one.
 */
package image;

import app.api2.MarbleApiService;
import app.netrx.DataUnwrapTransformer;
import app.netrx.ErrorResumeTransformer;
import app.netrx.SchedulersTransformer;
import app.util.CollectionUtils;

import com.brimemex.dls.marble.common.mvp.RepositoryPresenter;
import com.brimemex.dls.marble.moudle.media.image.model.bean.ImagesInfo;
import com.brimemex.dls.marble.moudle.media.image.model.bean.SingleImageInfo;

import image.list.ImageListContract;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class ImageColorListProvider extends RepositoryPresenter implements ImageListContract.ImageListRepository {

    /** 内置色卡, 供轮询拿色 */
    public static final int[] BG_COLORS = new int[]{
            0xFFC8DEDA,
            0xFFEBDFF1,
            0xFFD1D2E3,
            0xFFEEE9D6,
            0xFFD2E3D1,
            0xFFEDD4B8,
            0xFFCCD6E1,
            0xFFE4C9C3,
    };

    /** 下一个颜色下标 */
    private int currentIndex = 0;

    /**
     * Walks the list in order, assigning BG_COLORS[currentIndex % 8] and advancing the counter
     * once per item; if a first page of 5 takes colors 0 to 4, a second page of 5 takes 5, 6, 7, 0
     * and 1.
     */
    private void addCustomColor(List<SingleImageInfo> infoList) {
        if (CollectionUtils.isCollectionEmpty(infoList)) {
            return;
        }
        int length = BG_COLORS.length;
        for (int i = 0; i < infoList.size(); i++) {
            infoList.get(i).setDefaultColor(BG_COLORS[currentIndex % length]);
            currentIndex++;
        }
    }

    @Override
    public Observable<List<SingleImageInfo>> getImageList(final String orderType, final String type, final int page, final int pageSize) {
        return mRepositoryManager.getService(MarbleApiService.ImageApi.class).listImages(orderType, type, page, pageSize, 0)
                .compose(ErrorResumeTransformer.getInstance())
                .compose(DataUnwrapTransformer.getInstance()).map((ImagesInfo imagesInfo) -> {
                    final List<SingleImageInfo> list = imagesInfo.getImageInfoList();
                    addCustomColor(list);
                    // A null item list becomes an empty ArrayList, so subscribers get an empty
                    // list rather than null.
                    return list != null ? list : new ArrayList<SingleImageInfo>();
                }).compose(SchedulersTransformer.getInstance());
    }
}
