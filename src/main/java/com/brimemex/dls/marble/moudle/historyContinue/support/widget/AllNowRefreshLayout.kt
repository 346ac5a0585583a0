/*
 * Refresh layout that installs the custom header and footer and turns off automatic loading at the
 * end of the list. It also keeps the footer following the content once no more data remains.
 */
package com.brimemex.dls.marble.moudle.historyContinue.support.widget

import android.content.Context
import android.util.AttributeSet
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomFooter
import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.CustomHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class AllNowRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    init {

        setRefreshHeader(CustomHeader(context))
        setRefreshFooter(CustomFooter(context))
        setEnableAutoLoadMore(false)
        setEnableFooterFollowWhenNoMoreData(true)
    }

}
