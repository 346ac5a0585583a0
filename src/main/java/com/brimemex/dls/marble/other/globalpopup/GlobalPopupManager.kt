/*
 * Fetches popup descriptions from the backend and shows each one as either a redeem-result drawer
 * or a full-screen image message, built over the given or topmost activity. obtainNewPopup
 * requests the dialogs off the main thread, then hands each entry to showPopup on the main thread,
 * which turns the payload into a typed bean and routes by type. The redeem drawer reveals its
 * cards, privilege items and tips one by one through a NodeChain whose nodes are attached in
 * display order and started after the panel opens. The message popup sizes its image from a first
 * bitmap load, reports open, click and close events, and dismisses itself when the activity stops.
 */
package com.brimemex.dls.marble.other.globalpopup

import activity.ActivityTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.api2.MarbleApi
import app.binding.CardGlobalPopupRedeemBinding
import app.binding.GlobalPopupMessageWindowBinding
import app.binding.GlobalPopupRedeemItemBinding
import app.binding.ItemGlobalPopupRedeemTipsBinding
import app.binding.RedeemFinalTipsBinding
import app.binding.RedeemPopupBinding
import app.chain.Chain
import app.chain.Completion
import app.chain.NodeChain
import com.alibaba.fastjson.JSONObject
import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.closeMod
import com.brimemex.dls.marble.common.extensions.getDecorLayout
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.common.extensions.isViewShown
import com.brimemex.dls.marble.common.extensions.loadGif
import com.brimemex.dls.marble.common.extensions.loadImageWithPlaceholder
import com.brimemex.dls.marble.common.extensions.openMod
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.extensions.workOnMain
import com.brimemex.dls.marble.common.integration.SuspendServiceFlow
import com.brimemex.dls.marble.moudle.payment.model.bean.RedeemCodeListResult
import com.brimemex.dls.marble.other.globalpopup.bean.Message
import drawer.DrawerPanel
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.commons.lang.IllegalClassException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.popup2.PopupWindowHelper
import app.util.BarUtils
import app.util.ResUtils
import com.bumptech.glide.Glide

/**
 * 弹窗机制
 */
object GlobalPopupManager : KoinComponent {

    /**
     * Injected lazily by Koin on first access, so the first request resolves the dependency.
     */
    private val service: SuspendServiceFlow<MarbleApi> by inject()

    /**
     * Type strings compared against each dialog's type in showPopup; any other value is silently
     * ignored there.
     */
    const val REDEEM_CODE_TYPE = "REDEEM_CODE"
    const val MESSAGE_TYPE = "MESSAGE"


    /**
     * 发起请求，接收通过位置的弹窗
     *
     * @param position 弹窗位置
     */
    fun obtainNewPopup(position: String = "", activity: Activity? = null) {

        // The request runs on a throwaway Default-dispatcher scope, so it is not cancelled with
        // any activity and outlives the caller.
        CoroutineScope(Dispatchers.Default).launch {
            // Request failures are only printed by the catch below and no popup is shown; collect
            // then receives nothing.
            service.launch { getUserNotifyDialogs(position) }
                .catch { e -> e.printStackTrace() }
                .collect {
                    // Views must be built on the main thread, so every dialog of a response is
                    // shown from inside this block.
                    workOnMain {
                        // A null response body or dialog list shows nothing; toList iterates a
                        // snapshot of the dialogs.
                        it.data?.dialogs?.toList()?.forEach {
                            showPopup(it.type, it.data, activity)
                        }
                    }
                }
        }
        // Runs right after the request is launched, without waiting for the popups.
        IPAlarmManager.checkIPAlarm()
    }

    /**
     * 按类型解析数据并展示弹窗
     */
    fun showPopup(type: String, data: Any, activity: Activity? = null) {
        // Any exception from parsing or building a popup, including a missing activity, is printed
        // here and does not reach the caller.
        try {
            when (type) {
                REDEEM_CODE_TYPE -> {
                    // Accepts either an already typed bean or a fastjson JSONObject from the raw
                    // response, converted with toJavaObject; any other payload throws
                    // IllegalClassException, which the catch below handles.
                    val redeemResult = when (data) {
                        is RedeemCodeListResult.RedeemResult -> data
                        is JSONObject -> data.toJavaObject(RedeemCodeListResult.RedeemResult::class.java)
                        else -> throw IllegalClassException(RedeemCodeListResult.RedeemResult::class.java, data)
                    }

                    showRedeemPopup(redeemResult, activity)
                }

                MESSAGE_TYPE -> {
                    val message = when (data) {
                        is Message -> data
                        is JSONObject -> data.toJavaObject(Message::class.java)
                        else -> throw IllegalClassException(Message::class.java, data)
                    }
                    showMessagePopup(message, activity)
                }
            }
        } catch (e: Exception) {
            // A failure in one dialog leaves the rest of the forEach in obtainNewPopup unaffected,
            // since each call has its own try.
            e.printStackTrace()
        }
    }

    /**
     * 展示兑换码结果
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showRedeemPopup(result: RedeemCodeListResult.RedeemResult, activityNullable: Activity?) {
        // Falls back to the topmost tracked activity; if there is none, the !! below throws, which
        // showPopup catches.
        val activity = activityNullable ?: ActivityTracker.getInstance().getTopActivity()
        // Inflated against the decor layout only for layout params and not attached (attachToRoot
        // false); DrawerPanel displays it.
        val rootBinding = RedeemPopupBinding.inflate(LayoutInflater.from(activity), activity!!.getDecorLayout(), false).apply {

            txtTitle.text = result.title
            btn.text = result.buttonText
            btn.setOnClickListener {
                result.buttonLinkUrl?.handleLink2()
                close.performClick()
                AnalysisApi.trackItem("exchangeSuccessModule", "confirmButton", "state", result.buttonText)
            }
            // Pads the bottom by the navigation bar height, kept at least 1 px, so a zero height
            // still gives the spacer a size.
            bottomMargin.layoutParams.height = max(BarUtils.getCachedNavigationBarHeight(), 1)
        }

        //Chain
        val chain = NodeChain()
        //入场动画
        rootBinding.btn.visibility = View.INVISIBLE
        // Swallowing every touch blocks scrolling during the entrance animation so the reveal
        // order can't be skipped; the Completion below removes this listener.
        rootBinding.scrollView.setOnTouchListener { _, _ -> true }
        // Registered as the chain's end handler; its onShown shows the confirm button and restores
        // scrolling.
        chain.setNext(object : Completion {
            override fun onShown() {
                rootBinding.btn.visibility = View.VISIBLE
                rootBinding.scrollView.setOnTouchListener(null)
            }
        })
        //结果卡片
        result.cards?.forEach { cardData ->
            val cardBinding = CardGlobalPopupRedeemBinding.inflate(LayoutInflater.from(activity), rootBinding.llResult, false)
                .apply {
                    // Nodes are attached in display order: a card, then its privilege items, then
                    // its tips, then the next card, and the final tips last, so the chain reveals
                    // them top to bottom.
                    chain.attachNode(object : Chain.Node {
                        override fun prepare() {
                            root.visibility = View.INVISIBLE
                        }

                        // Fades the card in over 650 ms but proceeds at 600 ms, so the next node
                        // starts 50 ms before the fade ends; if the view is not on screen the
                        // chain is cancelled.
                        override fun execute(chain: Chain) {
                            root.visibility = View.VISIBLE
                            if (root.isViewShown()) {
                                root.alpha = 0f
                                root.animate().alpha(1f).setDuration(650).start()
                                root.postDelayed({ chain.proceed() }, 600)
                            } else chain.cancel()
                        }

                        override fun complete() {
                            root.visibility = View.VISIBLE
                        }
                    })
                    title.text = cardData.title
                    //兑换码的结果
                    cardData.privilegeInfos?.forEach { privilegeData ->
                        val itemBinding = GlobalPopupRedeemItemBinding.inflate(LayoutInflater.from(activity), privilege, false)
                            .apply {
                                title.text = privilegeData.text
                                subtitle.isVisible = !privilegeData.subText.isNullOrEmpty()
                                subtitle.text = privilegeData.subText

                                // An empty or null icon hides the image view, though the load is
                                // still issued.
                                icon.isVisible = !(privilegeData.icon.isNullOrEmpty())
                                icon.loadImageWithPlaceholder(privilegeData.icon)
                                // Node for one privilege row, attached after its card's node, so
                                // it runs once the card has begun fading in.
                                chain.attachNode(object : Chain.Node {
                                    override fun prepare() {
                                        root.visibility = View.INVISIBLE
                                    }

                                    // Timeline from the start of execute: rocket at 0 ms, content
                                    // scales and fades in from 200 to 1000 ms, tick animation at
                                    // 500 ms, static tick at 1300 ms, next node at 300 ms; rows
                                    // therefore overlap, each starting 300 ms after the previous.
                                    override fun execute(chain: Chain) {
                                        root.visibility = View.VISIBLE
                                        if (root.isViewShown()) {
                                            content.scaleX = 0f
                                            content.alpha = 0f
                                            tick.visibility = View.INVISIBLE
                                            //火箭动画
                                            rocket.playAnimation()
                                            // Content starts at scaleX 0 and alpha 0, set above,
                                            // so this grows it horizontally while fading it in.
                                            root.postDelayed({ //内容的缩放动画
                                                content.animate().scaleX(1f).setDuration(800).alpha(1f).setDuration(800).start()
                                            }, 200)
                                            root.postDelayed({ //√勾的动画
                                                tickAnimation.playAnimation()
                                            }, 500)
                                            root.postDelayed({ //√勾的样式
                                                tick.visibility = View.VISIBLE
                                            }, 1100 + 200)
                                            // Hands over well before this row's own animations
                                            // finish.
                                            root.postDelayed({//路由到下一个Item
                                                chain.proceed()
                                            }, 300)
                                        } else chain.cancel()
                                    }

                                    override fun complete() {
                                        root.visibility = View.VISIBLE
                                    }
                                })
                            }
                        privilege.addView(itemBinding.root)
                    }
                    //兑换码的提示
                    if (!cardData.tips.isNullOrEmpty()) {
                        // Tips are added to the same privilege container after the items, so they
                        // appear below them.
                        val tipsBinding = ItemGlobalPopupRedeemTipsBinding.inflate(LayoutInflater.from(activity), privilege, false)
                        tipsBinding.root.text = cardData.tips
                        privilege.addView(tipsBinding.root)

                        //Chain
                        chain.attachNode(object : Chain.Node {
                            override fun prepare() {
                                tipsBinding.root.visibility = View.INVISIBLE
                            }

                            // Tips have no animation; a shown view proceeds at once, a hidden one
                            // cancels the chain.
                            override fun execute(chain: Chain) {
                                tipsBinding.root.visibility = View.VISIBLE
                                if (tipsBinding.root.isViewShown()) chain.proceed() else chain.cancel()
                            }

                            override fun complete() {
                                tipsBinding.root.visibility = View.VISIBLE
                            }
                        })

                    }
                }
            rootBinding.llResult.addView(cardBinding.root)
        }
        //最终提示
        if (!result.tips.isNullOrEmpty()) {
            // Final tips go below all cards in the result list and are the last node attached.
            val tipsBinding = RedeemFinalTipsBinding.inflate(LayoutInflater.from(activity), rootBinding.llResult, false)
            tipsBinding.root.text = result.tips
            rootBinding.llResult.addView(tipsBinding.root)

            //Chain
            chain.attachNode(object : Chain.Node {
                override fun prepare() {
                    tipsBinding.root.visibility = View.INVISIBLE
                }

                // Same rule as card tips: proceed immediately if on screen, otherwise cancel.
                override fun execute(chain: Chain) {
                    tipsBinding.root.visibility = View.VISIBLE
                    if (tipsBinding.root.isViewShown()) chain.proceed() else chain.cancel()
                }

                override fun complete() {
                    tipsBinding.root.visibility = View.VISIBLE
                }
            })
        }

        //弹窗
        val snp = DrawerPanel(
            rootBinding.root,
            behaviorCallback = object : SimpleSlidingPanel.InnerScrollSensor {
                // Lets the sliding panel reset the inner scroll view and read its offset, so
                // dragging the panel can be coordinated with the content's scroll position.
                override fun scrollToTop() = rootBinding.scrollView.scrollTo(0, 0)

                // scrollY is in pixels; 0 means the content is at its top.
                override fun getScrollOffset() = rootBinding.scrollView.scrollY.toFloat()

            },
            topOffset = ResUtils.dpToPxInt(50f)
        )
        snp.setFocusable(true)
        // The chain starts 500 ms after show, once the panel has had time to appear; before that
        // every node view stays as set up.
        snp.show()

        //弹窗后流式开始
        rootBinding.root.postDelayed({ chain.proceed() }, 500)

        //关闭按钮
        rootBinding.close.setOnClickListener {
            // The confirm button reaches this dismissal through close.performClick, after opening
            // its link and before tracking.
            snp.dismiss()
        }
        //打点
        AnalysisApi.trackLifecycle(snp, "exchangeSuccessModule")
    }

    /**
     * 展示消息
     */
    private fun showMessagePopup(message: Message, activityNullable: Activity?) {
        // Same fallback and !! rule as the redeem popup.
        val activity = activityNullable ?: ActivityTracker.getInstance().getTopActivity()
        val binding = GlobalPopupMessageWindowBinding.inflate(LayoutInflater.from(activity), activity!!.getDecorLayout(), false)
        // The image is first fetched as a bitmap only to read its size; e.g. a 600×800 image sets
        // the ratio "600:800", then the same URL is loaded as a GIF into the resized view.
        Glide.with(activity)
            .asBitmap()
            .load(message.url)
            .into(object : CustomTarget<Bitmap>() {
                // Runs only when the bitmap loads; on failure the view keeps its layout ratio and
                // no GIF is loaded.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    (binding.gifImage.layoutParams as ConstraintLayout.LayoutParams).dimensionRatio =
                        "${resource.width}:${resource.height}"
                    binding.gifImage.loadGif(message.url)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
        // Tracks the raw id, title and link, which may be null, unlike openMod below, which uses
        // empty strings.
        binding.gifImage.setOnClickListener {
            AnalysisApi.trackItem(
                "advertisementPopup",
                "PopupImage",
                "advertisementPopupId", message.id,
                "advertisementPopupName", message.title,
                "linkUrl", message.linkUrl
            )

            // The link is opened before closing; a null link just closes the popup.
            message.linkUrl?.handleLink2()
            binding.closeView.performClick()
        }
        // Full-screen, unclipped window with dim alpha 1, centred on the decor view; its dismiss
        // listener reports the module as closed.
        val helper = PopupWindowHelper.Builder(activity, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .setContentView(binding.root)
            .setSimpleMode(true)
            .setClippingEnabled(false)
            .setDimAlpha(1f)
            .setDismissListener {
                AnalysisApi.closeMod("advertisementPopup")
            }
            .build()
            .showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)


        binding.closeView.setOnClickListener {
            // Closing goes through enableDismissible, which is also the path the lifecycle
            // observer uses.
            helper.enableDismissible()
        }
        //打点
        AnalysisApi.openMod(
            "advertisementPopup",
            "advertisementPopupId", message.id.orEmpty(),
            "advertisementPopupName", message.title.orEmpty(),
            "linkUrl", message.linkUrl.orEmpty()
        )


        //生命周期绑定
        if (activity is LifecycleOwner) {
            // Only activities that expose a lifecycle get automatic dismissal; for others the
            // popup stays until closed.
            activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStop(owner: LifecycleOwner) {
                    // Dismisses the popup if it is still showing when the activity stops, then
                    // removes the observer so it fires at most once.
                    if (helper.isShowing) helper.enableDismissible()
                    activity.lifecycle.removeObserver(this)
                }
            })
        }
    }
}
