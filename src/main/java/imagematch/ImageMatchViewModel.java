/*
 * Loads pages of paintings that match an image URL from ImageMatchRepository, sends the items to
 * listModel, and publishes a status code through resultLiveData. refresh starts over at page 1 and
 * sets currentPage back to 0. loadNextPage asks for currentPage + 1, and each successful response
 * moves the counter up by one. Both requests send the URL that setImageUrl last stored, along with
 * pageSize.
 */
package imagematch;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.base.PageSlot;
import com.brimemex.dls.marble.moudle.allPainting.landeZa.model.data.bean.Painting;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;

import app.annotation2.NonNull;
import listing.ListCallback;
import app.netrx.BaseObserver;
import repository.ImageMatchRepository;

public class ImageMatchViewModel extends ViewModel {

    /**
     * Status codes that postState writes as the PageSlot mode. Observers of resultLiveData compare
     * the mode against these constants.
     */
    public static final int STATE_LOADING = 1621954704;
    public static final int STATE_SUCCESS = 1621954705;
    public static final int STATE_ERROR = -99488512;
    public static final int STATE_EMPTY = -99488510;

    public ImageMatchRepository repository;

    public final ListCallback listModel = new ListCallback();
    public final MutableLiveData<PageSlot<Object>> resultLiveData = new MutableLiveData<>();
    /**
     * Number of the last page that loaded, with 0 meaning none. After refresh succeeds it is 1, so
     * the next loadNextPage asks for page 2.
     */
    public int currentPage = 0;
    public int pageSize = 15;
    public String imageUrl = null;

    public ImageMatchViewModel() {
        repository = new ImageMatchRepository();
    }

    public ListCallback getListModel() {
        return listModel;
    }

    public void refresh() {
        postState(STATE_LOADING);
        // The counter is reset as soon as refresh is called, before the response arrives, so a
        // failed refresh leaves it at 0.
        currentPage = 0;
        repository.getImageMatchV2(1, pageSize, getImageUrl())
                .subscribe(new BaseObserver<MultiPage<Painting>>() {
                    @Override
                    public void onError(NetworkException e) {
                        postState(STATE_ERROR);
                    }

                    @Override
                    public void onNext(@NonNull MultiPage<Painting> paintingMultiPage) {
                        // A null or empty first page posts EMPTY and leaves both listModel and the
                        // counter as they were.
                        if (paintingMultiPage.getList() == null || paintingMultiPage.getList().size() == 0) {
                            postState(STATE_EMPTY);
                        } else {
                            // The server's total count goes to the list model along with the first
                            // page of items.
                            getListModel().onListRefresh(paintingMultiPage.getList(), paintingMultiPage.getTotalElements());
                            postState(STATE_SUCCESS);
                            currentPage++;
                        }
                    }
                });
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public MutableLiveData<PageSlot<Object>> getResultLiveData() {
        return resultLiveData;
    }

    /**
     * Asks for the page after currentPage. The page counter advances only after a successful
     * response, so a failed page is requested again next time.
     */
    public void loadNextPage() {
        repository.getImageMatchV2(currentPage + 1, pageSize, getImageUrl())
                .subscribe(new BaseObserver<MultiPage<Painting>>() {
                    @Override
                    public void onError(NetworkException e) {
                        postState(STATE_ERROR);
                    }

                    @Override
                    public void onNext(@NonNull MultiPage<Painting> paintingMultiPage) {
                        // A successful next page appends items and posts no state, so
                        // resultLiveData keeps its previous mode.
                        getListModel().onListIncrease(paintingMultiPage.getList());
                        currentPage++;
                    }
                });
    }

    public void setImageUrl(String imageUrl) {
        // A null argument is ignored and the previous URL is kept.
        if (imageUrl != null) {
            this.imageUrl = imageUrl.replace("https://", "");
        }
    }

    public void postState(int state) {
        // Reuses the current PageSlot so that any other data it holds is kept, and creates one
        // only on the first call. setValue requires the main thread, as LiveData specifies.
        PageSlot pageSlot = resultLiveData.getValue();
        if (pageSlot == null) {
            pageSlot = new PageSlot();
        }
        pageSlot.setMode(state);
        resultLiveData.setValue(pageSlot);
    }

}
