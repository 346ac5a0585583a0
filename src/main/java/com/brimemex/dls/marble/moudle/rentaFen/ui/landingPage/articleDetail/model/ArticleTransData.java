/*
 * Supplies the article ids that a swipe-through article detail view pages through, by extending
 * TransData with an inner ArticleDataRequester. The requester is built lazily on first use and
 * asks FeaturedArticleRepository for the next page, using the node query or the item query
 * depending on pageType. It then turns each ItemArticleDTO into an ArticleID that carries this
 * object's itemId. A loading flag drops overlapping requests, and hasMore turns false once the
 * server total is reached. The requester is transient, so after deserialization a fresh one is
 * built, and it starts again with hasMore true.
 */
package com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.model.bean.ArticleID;
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.detail.model.bean.ItemArticleDTO;
import com.brimemex.dls.marble.moudle.net.bean.MultiPage;
import com.brimemex.dls.marble.moudle.translationScroll.TransData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.annotation2.NonNull;
import app.knowledge.featured.FeaturedArticleRepository;
import app.netrx.BaseObserver;

/**
 * 文章详情滑动数据源
 *
 */
public class ArticleTransData extends TransData<ArticleID> implements Serializable {
    private String id;
    private final String itemId;
    private int pageType;
    /**
     * Not serialized with the outer object, so it is null after deserialization until
     * getDataRequester rebuilds it.
     */
    private transient ArticleDataRequester requester;

    public ArticleTransData(String id, String itemId, int pageType) {
        this.id = id;
        this.itemId = itemId;
        this.pageType = pageType;
    }

    /**
     * These accessors read the fields at request time, so changes made through setId or
     * setPageType apply to the next page request.
     */
    static String idOf(ArticleTransData articleTransData) {
        return articleTransData.id;
    }

    static String itemIdOf(ArticleTransData articleTransData) {
        return articleTransData.itemId;
    }

    static int pageTypeOf(ArticleTransData articleTransData) {
        return articleTransData.pageType;
    }

    @Override
    public DataRequester<ArticleID> getDataRequester() {
        // Lazy creation keeps one requester per instance, so its hasMore and loading state persist
        // across calls.
        if (requester == null) {
            requester = new ArticleDataRequester();
        }
        return requester;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public class ArticleDataRequester implements DataRequester<ArticleID> {

        /**
         * Starts true so the first request can proceed; nothing sets it back to true on the same
         * requester.
         */
        private boolean hasMore = true;
        private final FeaturedArticleRepository model = new FeaturedArticleRepository();
        private boolean loading = false;

        private ArticleDataRequester() {
        }

        @Override
        public boolean hasMoreData() {
            return hasMore;
        }

        @Override
        public void requestNextData(int nowSize, DataCallback<ArticleID> listener) {
            // While a request is in flight, later calls return at once and their listener is never
            // called.
            if (loading) {
                return;
            }
            loading = true;
            // Page type 161 loads featured articles by node id, other pages by item id
            (pageTypeOf(ArticleTransData.this) == 161
                    ? model.getNodeFeaturedArticles(idOf(ArticleTransData.this), 2, nowSize)
                    : model.getNewItemFeaturedArticles(itemIdOf(ArticleTransData.this), 2, nowSize))
                    .subscribe(new BaseObserver<MultiPage<ItemArticleDTO>>() {
                @Override
                public void onNext(@NonNull MultiPage<ItemArticleDTO> multiArticle) {
                    loading = false;
                    // Paging ends when the items seen cover the total; with a total of 5, pages of
                    // 2 at nowSize 0 and 2 give 2 and 4, so paging continues, and a page of 1 at
                    // nowSize 4 gives 5 <= 5, which sets hasMore to false.
                    if (multiArticle.getTotalElements() <= multiArticle.getList().size() + nowSize) {
                        hasMore = false;
                    }
                    List<ArticleID> ids = new ArrayList<>();
                    for (ItemArticleDTO article : multiArticle.getList()) {
                        ArticleID articleID = new ArticleID();
                        articleID.setArticleId(article.getId());
                        // The item id comes from the outer object, not from the DTO, and ugcId is
                        // left unset.
                        articleID.setItemId(itemIdOf(ArticleTransData.this));
                        ids.add(articleID);
                    }
                    listener.onDataLoaded(ids);
                }

                @Override
                public void onError(@NonNull NetworkException e) {
                    // On failure only the flag is cleared; hasMore is unchanged and the listener
                    // is not told, so a caller can simply request again.
                    loading = false;
                }
            });
        }
    }

}
