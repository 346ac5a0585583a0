/*
 * Binds each ArticleBean into the ArticleItemView of the item layout whose id is passed to the
 * constructor.
 */
package app.search.article2;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.search.mainSearch.searchResult.overall.ui.widges.ArticleItemView;

import app.search.overall.ArticleBean;

public class SearchArticleAdapter extends PreloadingRecyclerAdapter<ArticleBean> {
    public SearchArticleAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, ArticleBean item, int position) {
        // The layout passed to the constructor must contain an ArticleItemView with id
        // articleItemView.
        ArticleItemView view = (ArticleItemView) holder.getView(R.id.articleItemView);
        view.bindArticle(item, false);
    }
}
