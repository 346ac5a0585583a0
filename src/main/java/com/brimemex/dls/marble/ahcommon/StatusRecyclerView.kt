/*
 * Frame holding a RecyclerView, an empty view and an ErrorView from one binding. Each show method
 * hides the other two before revealing its own, leaving exactly one visible. Callers switch state
 * with a single call and need not track the previous one. rv_list and erro_view expose the list
 * and error view for direct setup.
 */
package com.brimemex.dls.marble.ahcommon

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusRecyclerviewLayoutBinding
import com.brimemex.dls.marble.common.status_handler.ErrorView

class StatusRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val bind: StatusRecyclerviewLayoutBinding = StatusRecyclerviewLayoutBinding.inflate(LayoutInflater.from(context), this)

    val rv_list: RecyclerView = bind.recyclerView

    val erro_view: ErrorView = bind.errorView

    fun showContent() {
        bind.apply {
            errorView.visibility = View.GONE
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        bind.apply {
            errorView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            // The loading state reuses emptyView rather than a separate progress view.
            emptyView.visibility = View.VISIBLE
        }
    }

    fun showError() {
        bind.apply {
            emptyView.visibility = View.GONE
            recyclerView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
        }
    }

}
