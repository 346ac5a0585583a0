/*
 * Hides the panel container and all four bottom panels, reporting each panel's prior visibility to
 * trackPanelToggle. It can then refocus the web view and open the soft keyboard.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

import android.view.View
import app.binding.WebArticleEditorBinding
import com.brimemex.dls.marble.common.extensions.showSoftKeyboard
import kotlinx.coroutines.delay

suspend fun WebArticleEditorActivity.showNonePanelsCoroutine(binding: WebArticleEditorBinding, isNeedShowKeyboard: Boolean, activity: WebArticleEditorActivity) {
    binding.llPanelContainer.visibility = View.GONE
    val panelBindings = listOf(
        binding.panelImage,
        binding.panelTextType,
        binding.panelTitleType,
        binding.panelSearch
    )
    // The list index serves as the panel type: image 0, text type 1, title type 2, search 3.
    // Reordering the list changes the types that get reported.
    panelBindings.forEachIndexed { index, panelBinding ->
        val view = panelBinding.root
        val panelType = index
        trackPanelToggle(panelType, view.visibility == View.VISIBLE, false)
        view.visibility = View.GONE
    }
    // When no keyboard is wanted, the function returns with the panels hidden and focus left
    // unchanged.
    if (!isNeedShowKeyboard) return

    delay(100)
    webView.requestFocus()
    showSoftKeyboard(binding.containerWebView.getChildAt(0))
}
