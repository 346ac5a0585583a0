/*
 * Loads book lists for one screen and reports progress through stateLiveData as PageSlot modes.
 * The list type, sort type, tags and region are set first, since setBookTag picks which tag field
 * to fill from listType and derives bookRegion from the tag. loadFirstPage and refreshBooks reset
 * pageNum and fill listView from page 1, and loadMoreBooks appends page pageNum + 1. loadFilters
 * fills FilterDataStore and, on a blocking load, records key-to-type pairs in bookService's map.
 */
package app.book;

import app.annotation2.NonNull;
import store.FilterDataStore;
import listing.ListCallback;
import app.book.presenter.BookListPresenter;
import app.netrx.BaseObserver;
import app.util.CollectionUtils;
import app.util.ResUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.common.base.PageSlot;
import com.brimemex.dls.marble.moudle.book.model.bean.BookFilterInfo;
import com.brimemex.dls.marble.moudle.book.model.bean.BookListResponse;
import com.brimemex.dls.marble.moudle.book.model.bean.BookNewInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AncientBookViewModel extends ViewModel {
    /**
     * Each value is written as the PageSlot mode by postState for observers to compare against;
     * the two error codes separate a failed full load from a failed load-more.
     */
    public static final int STATE_ERROR = -99488512;
    public static final int STATE_LOAD_MORE_ERROR = -99488511;
    public static final int STATE_EMPTY = -99488510;
    public static final int STATE_LOADING = 1621954704;
    public static final int STATE_SUCCESS = 1621954705;
    public static final int STATE_FILTER_DONE = -39845888;
    public int listType;
    public int sortType;
    public String foreignBookTag;
    public String cnBookTag = null;
    public String bookRegion = null;
    /**
     * Counts pages already loaded: it is 0 before the first success, and each request asks for
     * pageNum + 1 with 20 items, so after two successful loads the next request is page 3.
     */
    public int pageNum = 0;
    /**
     * onListRefresh replaces the items with a first page plus the total count, and onListIncrease
     * appends a later page.
     */
    public final ListCallback<BookNewInfo> listView = new ListCallback<>();
    public final MutableLiveData<PageSlot<Object>> stateLiveData = new MutableLiveData<>();
    public BookListPresenter bookService = new BookListPresenter();

    // List types -1236213760 and -1236213759 query by the Chinese-book tag, all others by the foreign one.
    private String currentTag() {
        return listType == -1236213760 || listType == -1236213759 ? cnBookTag : foreignBookTag;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setListType(int type) {
        listType = type;
    }

    /**
     * Unlike refreshBooks, this uses getAncientBookListByTag, which is not given bookRegion or
     * sortType. A response with a zero total still posts STATE_SUCCESS here.
     */
    public void loadFirstPage() {
        postState(STATE_LOADING);
        pageNum = 0;
        bookService.getAncientBookListByTag(
                currentTag(),
                pageNum + 1,
                20)
                .subscribe(new BaseObserver<BookListResponse>() {
                    @Override
                    public void onNext(@NonNull BookListResponse bookListResponse) {
                        listView.onListRefresh(bookListResponse.getContent(), bookListResponse.getTotalElements());
                        postState(STATE_SUCCESS);
                        // pageNum becomes 1 only after success, so loadMoreBooks then asks for
                        // page 2; on error it stays 0.
                        pageNum += 1;
                    }

                    @Override
                    public void onError(NetworkException e) {
                        postState(STATE_ERROR);
                    }
                });
    }

    /**
     * A blocking load passes an empty list to getBookFilter where a non-blocking one passes null.
     * Every filter's option list is stored under its key in store instance -110296975. Only a
     * blocking load also records key to type, stores a one-item list with the first option in
     * instance -110296976, and posts STATE_FILTER_DONE at the end.
     */
    public void loadFilters(boolean blockUI) {
        bookService.getBookFilter(bookRegion, blockUI ? new ArrayList<BookFilterInfo>() : null)
                .subscribe(new BaseObserver<List<BookFilterInfo>>() {
                    @Override
                    public void onNext(@NonNull List<BookFilterInfo> in) {
                        // A null list ends the callback with no state posted, even on a blocking
                        // load.
                        if (in == null) return;
                        for (BookFilterInfo info : in) {
                            FilterDataStore.getInstance(-110296975, info.getKey()).setValue(info.getValue());
                            if (blockUI) {
                                bookService.getKey2Type().put(info.getKey(), info.getType());
                                // Preselect the first option of each filter.
                                if (!CollectionUtils.isCollectionEmpty(info.getValue())) {
                                    List<String> li = new ArrayList<>();
                                    li.add(info.getValue().get(0));
                                    FilterDataStore.getInstance(-110296976, info.getKey()).setValue(li);
                                }
                            }
                        }
                        if (blockUI) {
                            postState(STATE_FILTER_DONE);
                        }
                    }
                });
    }

    public String getBookRegion() {
        return bookRegion;
    }

    public void refreshBooks() {
        postState(STATE_LOADING);
        pageNum = 0;
        // Unlike loadFirstPage, this request carries bookRegion and sortType and always asks for
        // page 1.
        bookService.getBookList(bookRegion, 1, 20, currentTag(),
                sortType).subscribe(new BaseObserver<BookListResponse>() {
            @Override
            public void onNext(@NonNull BookListResponse bookListResponse) {
                // A zero total posts STATE_EMPTY, leaves listView as it was and keeps pageNum at
                // 0.
                if (bookListResponse.getTotalElements() == 0) {
                    postState(STATE_EMPTY);
                } else {
                    listView.onListRefresh(bookListResponse.getContent(),
                            bookListResponse.getTotalElements());
                    postState(STATE_SUCCESS);
                    pageNum += 1;
                }
            }

            @Override
            public void onError(NetworkException e) {
                postState(STATE_ERROR);
            }
        });
    }

    public ListCallback<BookNewInfo> getListView() {
        return listView;
    }

    public String getCnBookTag() {
        return cnBookTag;
    }

    public Map<String, String> getKeyToTypeMap() {
        return bookService.getKey2Type();
    }

    public MutableLiveData<PageSlot<Object>> getStateLiveData() {
        return stateLiveData;
    }

    public int getListType() {
        return listType;
    }

    public String getForeignBookTag() {
        return foreignBookTag;
    }

    /**
     * List types other than the three cases do nothing. No loading state is posted here. On error
     * pageNum is unchanged, so a retry asks for the same page.
     */
    public void loadMoreBooks() {
        switch (listType) {
            case -1236213760:
            case -1236213759:
                bookService
                        .getBookList(bookRegion, pageNum + 1, 20, currentTag(), sortType)
                        .subscribe(new BaseObserver<BookListResponse>() {
                            @Override
                            public void onNext(@NonNull BookListResponse bookListResponse) {
                                listView.onListIncrease(bookListResponse.getContent());
                                pageNum += 1;
                            }

                            @Override
                            public void onError(NetworkException e) {
                                postState(STATE_LOAD_MORE_ERROR);
                            }
                        });
                break;
            case -1236213758:
                bookService.getAncientBookListByTag(currentTag(), pageNum + 1, 20)
                        .subscribe(new BaseObserver<BookListResponse>() {
                            @Override
                            public void onNext(@NonNull BookListResponse bookListResponse) {
                                listView.onListIncrease(bookListResponse.getContent());
                                pageNum += 1;
                            }

                            @Override
                            public void onError(NetworkException e) {
                                postState(STATE_LOAD_MORE_ERROR);
                            }
                        });
                break;
        }
    }

    /**
     * Type -1236213760 writes cnBookTag, while -1236213758 and -1236213759 write foreignBookTag. A
     * null tag still overwrites that field and then returns, leaving bookRegion as it was. A tag
     * matching none of the three string resources also keeps the previous region.
     */
    public void setBookTag(String tag) {
        if (listType == -1236213760) {
            cnBookTag = tag;
        }
        if (listType == -1236213758 || listType == -1236213759) {
            foreignBookTag = tag;
        }
        if (tag == null) {
            return;
        }
        if (tag.equals(ResUtils.getString(R.string.chinaBook))) {
            bookRegion = "ancient_cn";
        } else if (tag.equals(ResUtils.getString(R.string.foreignBook))) {
            bookRegion = "ancient_en";
        } else if (tag.equals(ResUtils.getString(R.string.ancientChar))) {
            bookRegion = "ancient_writing";
        }
    }

    /**
     * The same PageSlot instance is reused and only its mode changes, so an observer holding it
     * sees later modes. LiveData.setValue must run on the main thread.
     */
    public void postState(int state) {
        PageSlot<Object> value = stateLiveData.getValue();
        if (value == null) value = new PageSlot<>();
        value.setMode(state);
        stateLiveData.setValue(value);
    }
}
