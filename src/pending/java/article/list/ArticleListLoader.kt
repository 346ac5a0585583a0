package article.list

import article.model.ArticleItem
import nb.AdapterDelegate
import nb.ListDelegationAdapter

class ArticleListLoader : ListDelegationAdapter<List<ArticleItem>>() {

    /**
     * Adds the delegate to delegatesManager. ArticleAdapter is one such delegate.
     */
    fun bindDelegate(delegate: AdapterDelegate<List<ArticleItem>>) {
        delegatesManager.c(delegate)
    }

}
