/*
 * Manages one embedded web preview for an activity: a lazily built container view hosting a lazily
 * built WebFragment, which attachPreview places into a host layout and loadUrl fills. The fragment
 * transaction runs once, guarded by fragmentAdded, and currentUrl stops the same address from
 * being reloaded. openCodePreview shows a dialog whose Compose content passes this manager and
 * currentUrl to CodeAiWebPreview next to a close button; both ways of closing end in closePreview,
 * which calls a page function and resets previewVisible. uploadBitmap captures graphicsLayer as a
 * bitmap and uploads it, returning the file URL or null.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.detail.manager

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.r
import androidx.compose.foundation.layout.w
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.compose.support.TextSizes
import com.brimemex.dls.marble.compose.support.clickableWithoutRipple
import com.brimemex.dls.marble.moudle.aiLadder.ui.CodeAiWebPreview
import com.brimemex.dls.marble.moudle.literatureAndHistory.ui.fragment.ViewDialogFragment
import com.brimemex.dls.marble.moudle.webview.ui.WebFragment
import com.brimemex.dls.marble.other.upload.UploadViewModel

import okhttp3.RequestBody.Companion.toRequestBody
import kotlin.coroutines.cancellation.CancellationException
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth

/**
 * AI 代码运行的 Web 预览与截图上传管理。
 *
 * 负责 Fragment 容器、URL 加载、JS 调用、预览弹窗及其生命周期，以及截图上传。
 */
class CodeAiRunManager(
    val activity: FragmentActivity,
    var graphicsLayer: GraphicsLayer? = null,
) {

    private class LifecycleObserver : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }
    }

    /**
     * activity.viewModels() scopes the instance to the activity. It is created on first access,
     * which happens in uploadBitmap.
     */
    private val uploadViewModel: UploadViewModel by activity.viewModels()

    // Web 预览是否可见
    val previewVisible = mutableStateOf(false)

    /**
     * The setup in createWebFragment runs on first use, from loadUrl, clearPreview or evaluateJs.
     */
    private val webFragment: WebFragment by lazy { createWebFragment() }
    /**
     * attachPreview puts this container in the view hierarchy before loadUrl commits the
     * transaction that targets its id.
     */
    val frameParent: FragmentContainerView by lazy { createFrameParent() }
    /**
     * Nothing here resets this flag, so the fragment transaction runs at most once per manager and
     * later calls only load URLs.
     */
    private var fragmentAdded = false
    /**
     * Null until the first load, so the first loadUrl always loads. The dialog also reads this
     * value as its starting address.
     */
    private var currentUrl: String? = null

    init {
        // 监听 Activity 生命周期
        activity.lifecycle.addObserver(LifecycleObserver())
    }

    /**
     * 将 codeAiManager 的预览容器挂到目标 FrameLayout，并加载对应 URL。
     *
     * 说明：
     * - 这里不管理 UI 结构，只负责把 Fragment 容器视图插入宿主布局。
     */
    fun attachPreview(codeAiManager: CodeAiRunManager, targetFrameLayout: FrameLayout, url: String) {
        // The container comes from the codeAiManager argument, while the URL load below goes
        // through this instance.
        val frameParentView = codeAiManager.frameParent
        // The as? cast gives null when the container is detached or its parent is not a ViewGroup;
        // in that case the removeView call is skipped.
        val currentParent = frameParentView.parent as? ViewGroup
        // When the container already sits in the target, the re-parenting is skipped and only
        // the URL is loaded.
        if (currentParent == targetFrameLayout) {
            loadUrl(url)
            return
        }
        // A view can have only one parent, so addView would throw IllegalStateException if the
        // container were still attached elsewhere.
        currentParent?.removeView(frameParentView)
        targetFrameLayout.addView(frameParentView)
        // This runs after addView so that the container id exists in the hierarchy when the
        // fragment transaction looks for it.
        loadUrl(url)
    }

    /**
     * 清空预览（加载 about:blank）。
     */
    fun clearPreview() {
        // Recording about:blank here means a later loadUrl("about:blank") is skipped, while any
        // other URL loads.
        currentUrl = "about:blank"
        webFragment.loadUrl(currentUrl.orEmpty())
    }

    /**
     * 关闭预览。
     *
     * 说明：
     * - 这里只负责通知 Web 页面收起 UI（约定 JS 方法名）。
     * - 弹窗的关闭/销毁不在这里处理。
     */
    fun closePreview() {
        // With no params this evaluates the string "closeCodePreview()".
        evaluateJs("closeCodePreview")
        previewVisible.value = false
    }

    private fun loadUrl(url: String) {
        if (!fragmentAdded) {
            activity.supportFragmentManager
                .w()
                .g(R.id.code_ai_frame_parent, webFragment, "CodeAIGenerateLayoutWeb")
                .t()
            fragmentAdded = true
        }
        // Calling loadUrl("a") twice loads the page only once. The second call only repeats the
        // fragmentAdded check.
        if (currentUrl != url) {
            webFragment.loadUrl(url)
            currentUrl = url
        }
    }

    fun evaluateJs(functionName: String, vararg params: String) {
        // Params are inserted verbatim, so evaluateJs("f", "1", "'x'") runs "f(1,'x')". String
        // arguments must carry their own quotes.
        val method = "$functionName(${params.joinToString(",")})"
        webFragment.evaluateJavascript(method)
    }

    /**
     * 使用 DialogFragment 承载 Web 预览，弹窗销毁时关闭预览。
     */
    fun openCodePreview() {
        previewVisible.value = true
        val dialog = ViewDialogFragment()
        // The observer is added before show, so it covers the dialog's whole lifecycle, including
        // destruction caused by the host.
        dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // 无论是用户手动关闭/还是 Host 销毁，都要通知页面收起 UI
                closePreview()
                super.onDestroy(owner)
            }
        })
        dialog.show(
            activity.supportFragmentManager,
            "AICodeRunDialog",
            object : ViewDialogFragment.ViewProvider {
                override fun createView(): View {
                    return ComposeView(activity).apply {
                        setContent {
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .background(Color.Green),
                                contentAlignment = Alignment.Center
                            ) {
                                ConstraintLayout(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .fillMaxHeight()
                                        .background(Color.White)
                                ) {
                                    val (closeRef, webViewRef) = createRefs()

                                    // currentUrl is read when this content composes, and an empty
                                    // string is passed if nothing has been loaded.
                                    CodeAiWebPreview(
                                        this@CodeAiRunManager,
                                        currentUrl.orEmpty(),
                                        true,
                                        true,
                                        false,
                                    )

                                    Image(
                                        painter = painterResource(R.drawable.icon_close_circle),
                                        contentDescription = "关闭",
                                        modifier = Modifier
                                            .r((27 * TextSizes.scaleRatio()).dp)
                                            .size((28 * TextSizes.scaleRatio()).dp)
                                            .constrainAs(closeRef) {
                                                s().linkTo(parent.m())
                                                G().linkTo(parent.q())
                                            }
                                            .clickableWithoutRipple {
                                                // dismissAllowingStateLoss does not throw when state
                                                // is already saved. The onDestroy observer calls
                                                // closePreview again, so on this path the page
                                                // receives closeCodePreview() twice.
                                                dialog.dismissAllowingStateLoss()
                                                closePreview()
                                            }
                                    )
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 将 graphicsLayer 截图生成图片并上传，返回图片地址。
     * - 失败/异常统一返回 null。
     */
    suspend fun uploadBitmap(): String? {
        return try {
            // Each elvis return exits with null when there is no layer or no image.
            val layer = graphicsLayer ?: return null
            val bitmap = (layer.toImageBitmap() ?: return null).asAndroidBitmap() ?: return null
            // The result is the response's fileUrl, or null if uploadImage returns null.
            uploadViewModel.uploadImage(
                gd.c_2.bitmap2Bytes(bitmap).toRequestBody()
            )?.fileUrl
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            null
        }
    }

    private fun createWebFragment(): WebFragment {
        // This configuration runs once, before the fragment is first added in loadUrl.
        return WebFragment().also { fragment ->
            // 对所有 URL 都返回 true
            fragment.setUrlFilter { _ -> true }
            fragment.enableEmbeddedMode()
            fragment.disableTitleBar()
        }
    }

    private fun createFrameParent(): FragmentContainerView {
        // 创建 FragmentContainerView 容器，id 供 Fragment 事务使用
        return FragmentContainerView(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // This id must match the container id that loadUrl passes to the fragment transaction.
            id = R.id.code_ai_frame_parent
        }
    }

    companion object
}
