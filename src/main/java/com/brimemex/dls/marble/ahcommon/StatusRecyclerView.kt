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

    val rv_list: RecyclerView = bind.rvList

    val erro_view: ErrorView = bind.erroView

    /**
     * Each state hides the other two views first, so only one child is visible at a time.
     */
    fun showContent() {
        bind.apply {
            erroView.visibility = View.GONE
            emptyView.visibility = View.GONE
            rvList.visibility = View.VISIBLE
        }
    }

    /**
     * Loading reuses emptyView. There is no separate empty state.
     */
    fun showLoading() {
        bind.apply {
            erroView.visibility = View.GONE
            rvList.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        }
    }

    fun showError() {
        bind.apply {
            emptyView.visibility = View.GONE
            rvList.visibility = View.GONE
            erroView.visibility = View.VISIBLE
        }
    }

}
