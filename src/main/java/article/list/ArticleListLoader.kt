/*
 * A list adapter that draws its rows through delegates; bindDelegate should add each delegate
 * before any items are shown.
 */
package article.list

import article.model.ArticleItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

class ArticleListLoader : ListDelegationAdapter<List<ArticleItem>>() {

    fun bindDelegate(delegate: AdapterDelegate<List<ArticleItem>>) {
        delegatesManager.addDelegate(delegate)
    }

}
