/*
 * Shows the screen that follows a posted article. newInstance stores a boolean flag in the
 * arguments, and onBindingCreated reads it to hide or relabel buttons and to choose which
 * ArticleEditorViewModel call the check button makes. That view model is activity-scoped, so these
 * calls change state shared with the rest of the activity. onResume reports a page-show event.
 */
package com.brimemex.dls.marble.moudle.ugc.article.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseVMFragment
import com.brimemex.dls.marble.common.base.argument
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.question.QuestionViewModel2
import com.brimemex.dls.marble.moudle.studyplan.trackClick
import com.brimemex.dls.marble.moudle.studyplan.trackPageShow
import com.brimemex.dls.marble.moudle.ugc.article.ArticleEditorViewModel
import app.binding.FragmentArticlePostSuccessBinding
import app.util.ResUtils

/**
 * 文章发布成功页面
 * - 展示发帖成功UI，提供查看和返回功能
 */
class PostSuccessFragment : BaseVMFragment<FragmentArticlePostSuccessBinding, QuestionViewModel2>() {

    // 与文章发布共享的ViewModel
    private val articleViewModel by activityViewModels<ArticleEditorViewModel>()

    // 是否来自编辑流程
    var fromDetailEdit by argument<Boolean?>()

    override fun onBindingCreated(binding: FragmentArticlePostSuccessBinding) {
        // 如果来自编辑流程，隐藏返回按钮，将"查看"改为"返回"
        if (fromDetailEdit == true) {
            binding.tvBack.visibility = View.GONE
            binding.tvCheck.text = ResUtils.getString(R.string.all_history_back)
        }
        binding.apply {
            // This handler is reachable only when the flag is not true, because the button is
            // hidden otherwise; unlike check, it sends no click event.
            tvBack.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                // 点击返回按钮，清除缓存
                articleViewModel.clearLocalImageMap()
            }))
            // 查看按钮
            tvCheck.setOnClickListener(ThrottleClickListener(View.OnClickListener {
                // 埋点：点击查看
                trackClick(
                    "check",
                    "文章发布成功页点击查看"
                )
                // Example: after newInstance(true), check calls clearLocalImageMap; after
                // newInstance(), it calls clearSelectedArticleType instead. Each tap makes exactly
                // one of the two calls.
                if (fromDetailEdit == true) {
                    articleViewModel.clearLocalImageMap()
                } else {
                    // 默认流程，发送选择文章类型事件
                    articleViewModel.clearSelectedArticleType()
                }
            }))
        }
    }

    override fun onResume() {
        // This runs on every resume, so coming back to this page records another exposure event.
        super.onResume()
        // 埋点：页面曝光
        trackPageShow("publishCompletePage", "文章发布成功页曝光")
    }

    /**
     * Returns the fragment itself rather than its view lifecycle owner.
     */
    override fun anlsLifecycleOwner(): LifecycleOwner = this

    // 页面自身作用域的 ViewModel
    override fun createViewModel(): QuestionViewModel2 {
        // The local delegate resolves lazily on the return, giving a fragment-scoped instance
        // separate from articleViewModel.
        val questionViewModel: QuestionViewModel2 by viewModels()
        return questionViewModel
    }

    companion object {
        /**
         * 创建实例
         * @param fromDetailEdit 是否来自编辑流程，默认为false
         */
        fun newInstance(fromDetailEdit: Boolean = false): PostSuccessFragment {
            val fragment = PostSuccessFragment()
            val bundle = Bundle()
            // The key string matches the property name fromDetailEdit.
            bundle.putBoolean("fromDetailEdit", fromDetailEdit)
            fragment.arguments = bundle
            return fragment
        }
    }
}
