/*
 * Ends a refresh on a HistoryContinueFragment; when items were updated, it scrolls the list and
 * shows a count toast that hides itself after a delay.
 */
package com.brimemex.dls.marble.moudle.historyContinue.homepage.ui

import android.view.View
import com.brimemex.dls.marble.R
import app.recycler.index.scrollToOffsetAndRefresh

class ShowUpdateToastAction(private val adapter:HistoryContinueFragment,private val updateSize:Int,private val position:Int)
{
    suspend fun invoke()
    {

        adapter.mViewBinding.refreshLayout.finishRefresh(true)
        // With zero or negative updateSize only the refresh finishes; there is no scroll and no
        // toast.
        if(updateSize>0)
            adapter.mViewBinding.recyclerView.scrollToOffsetAndRefresh(position,0)
        if(updateSize>0)
        {
            adapter.mViewBinding.toastText.visibility = View.VISIBLE
            adapter.mViewBinding.toastText.text = adapter.requireContext().resources.getString(R.string.ghnow_toast_update, updateSize)
            // Hides the toast 2000 ms (2 s) later, posted on the toast view itself.
            adapter.mViewBinding.toastText.postDelayed( {hideUpdateToast(adapter)},2000)
        }

    }

    companion object
    {
        fun hideUpdateToast(fragment:HistoryContinueFragment)
        {
            fragment.mViewBinding.toastText.visibility = View.GONE
        }
    }
}
