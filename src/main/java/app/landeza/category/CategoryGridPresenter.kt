/*
 * Loads the category attributes for a grid screen and drives the activity's loading, content and
 * error states. loadData first shows loading and then requests attributes for categoryId. On
 * success it shows content and passes the list and the index to the activity. On a network error
 * it shows the error state instead. getScreeningTitle maps a range type to its localized title.
 */
package app.landeza.category

import app.landeza.bean.ColumnInfo
import app.api2.MarbleApiService
import app.netrx.BaseObserver
import app.netrx.DataUnwrapTransformer
import app.netrx.ErrorResumeTransformer
import app.netrx.RxViewUtils
import app.netrx.SchedulersTransformer
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.common.net.NetworkException
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.integration.RetrofitManager
import com.brimemex.dls.marble.moudle.allPainting.categoryGridList.ui.CategoryGridListActivity

class CategoryGridPresenter(val activity: CategoryGridListActivity, var categoryId: String?) {

    /**
     * The subscription is bound to the activity's destroy, so results arriving after destroy no
     * longer reach the activity. Each call starts a new request.
     */
    fun loadData() {
        activity.showLoading()
        RetrofitManager.getInstance()
            .getService(MarbleApiService.PaintingApi::class.java)
            .getAttrs(categoryId, "cn")
            .compose(ErrorResumeTransformer.create())
            .compose(DataUnwrapTransformer.getInstance())
            .compose(SchedulersTransformer.create())
            .compose(RxViewUtils.bindUntilDestroy(activity))
            .subscribe(object : BaseObserver<ColumnInfo>() {
                override fun onNext(categoryGridListResponse: ColumnInfo) {
                    activity.showContent()
                    // The list fills the grid, while the index is bound separately after it.
                    activity.showCategories(categoryGridListResponse.list)
                    activity.bindCategories(categoryGridListResponse.index)
                }

                override fun onError(e: NetworkException) {
                    activity.showError()
                }
            })
    }

    fun getScreeningTitle(categoryRangeType: String?): String {
        // Null or any unknown type gives an empty title.
        return when (categoryRangeType) {
            "THEME" -> ResUtils.getString(R.string.landeZa_allscreening_theme)
            "STYLE" -> ResUtils.getString(R.string.landeZa_allscreening_style)
            "MATERIAL" -> ResUtils.getString(R.string.landeZa_allscreening_material)
            else -> ""
        }
    }
}
