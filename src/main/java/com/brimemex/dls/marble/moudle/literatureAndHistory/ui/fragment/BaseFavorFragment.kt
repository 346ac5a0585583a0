/*
 * Adds and removes favorites for the current ladder through FavorViewModel. Each call is launched
 * in the lifecycle scope and reports success through a callback. Removal can go through
 * ConfirmDialogFragment: a listener is registered on the activity's fragment manager under a
 * request key, and the dialog posts a boolean "result" there. unCollectQuestion is called only
 * when that result is true.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.literatureAndHistory.vm.FavorViewModel
import kotlinx.coroutines.launch
import teen.fragment.BaseTeenFragment
import privorio.PrivoRioPrefs
import androidx.viewbinding.ViewBinding as b_2

abstract class BaseFavorFragment<Binding : b_2> : BaseTeenFragment<Binding>() {

    companion object {
        const val LADDER_ID_KEY = "ladderId"
    }

    /**
     * Read under LADDER_ID_KEY with 0L as the fallback, and passed as the ladder to every add and
     * delete call.
     */
    val ladderId by typedPropertyKeyWithValue(LADDER_ID_KEY, 0L)

    private val viewModel by lazy {
        FavorViewModel()
    }

    /**
     * A null id does nothing. The tips flag is cleared and the callback runs only when addFavorite
     * returns true.
     */
    fun collectQuestion(questionId: Long?, collectionSuccess: () -> Unit) {
        if (questionId == null) return
        lifecycleScope
            .launch {
                if (viewModel.addFavorite(ladderId, questionId)) {
                    PrivoRioPrefs.putBooleanAndCommit("showWsFavorTips", false)
                    collectionSuccess()
                }
            }
    }

    protected open fun onFavorReady() {

    }

    protected fun showCancelFavorDialog(questionId: Long?, unCollectionSuccess: () -> Unit) {
        val cancelFavorKey = "WS_LADDER_CANCEL_FAVOR"
        // Registered on the activity's manager because the dialog posts its result there. A later
        // call replaces the listener for this key.
        requireActivity().supportFragmentManager.setFragmentResultListener(cancelFavorKey, this) { _, result ->
            val confirmed = result.getBoolean("result")
            if (confirmed) {
                unCollectQuestion(questionId, unCollectionSuccess)
            }
        }

        showFragment(ConfirmDialogFragment.newInstance(cancelFavorKey), true)
    }

    fun unCollectQuestion(questionId: Long?, unCollectionSuccess: () -> Unit) {
        if (questionId == null) return
        lifecycleScope
            .launch {
                if (viewModel.deleteFavorite(ladderId, questionId)) {
                    unCollectionSuccess()
                }
            }
    }
}
