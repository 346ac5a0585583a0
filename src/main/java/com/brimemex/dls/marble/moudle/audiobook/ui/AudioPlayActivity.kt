/*
 * Runs the full-screen audiobook player for one audio id. It shows the cover, episode title, seek
 * bar and playback controls, and it blocks playback behind a purchase or VIP state that
 * PurchaseStateResolver returns as a string. AudioPlayViewModel LiveData (book, episode list,
 * current index, play state, position, speed, purchase and VIP updates) feeds observers that
 * rewrite the views, and clicks go back to the view model or to AudioPlayManager. initDatas must
 * create both view models before initViews registers observers on them. Two bottom-sheet fragments
 * choose the playback speed and the sleep timer, and a comment dialog posts through a separate
 * comment view model.
 */
package com.brimemex.dls.marble.moudle.audiobook.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityAudioPlayBinding
import app.binding.AudioPlayTimerBinding
import app.binding.AudioSeekbarThumbBinding
import app.binding.FragmentAudioPlaySpeedBinding
import bottomsheet.CommonBottomPanel
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.BaseViewBindFragment
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.extensions.isYoungModeOpen
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.permission.getReadImagesPermission
import com.brimemex.dls.marble.common.router.SchemeHandler
import com.brimemex.dls.marble.moudle.audiobook.model.bean.AudioBookResult
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayBar
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayManager
import com.brimemex.dls.marble.moudle.audiobook.play.AudioPlayViewModel
import com.brimemex.dls.marble.moudle.audiobook.play.PlayEventListener
import com.brimemex.dls.marble.moudle.auth.ui.AuthActivity
import com.brimemex.dls.marble.moudle.imagepicker.PickImageHelper
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.ui.CommentListSecondActivity
import com.brimemex.dls.marble.moudle.rentaFen.ui.landingPage.articleDetail.vm.CommentListSecondViewModel
import com.brimemex.dls.marble.moudle.payment.ui.PaymentActivity
import com.brimemex.dls.marble.moudle.report.ContentType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo
import com.brimemex.dls.marble.moudle.suspension.SuspensionView
import com.brimemex.dls.marble.moudle.tts.TTSView
import comment.dialog.CommentDialogController
import app.core.UserSession
import image3.ImageLoader
import image3.*
import listener.ImageLoadListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic
import app.loading.LoadingDialogManager
import app.popup3.AnchorPopup
import app.purchase.PurchaseStateResolver
import app.share.ShareRequest
import app.share.ShareUrls
import app.share2.ShareDialogBuilder
import tabs.Option
import app.util.BarUtils
import app.util.PrefsUtils
import app.util.ResUtils

/**
 * The cached purchase fields let refreshPurchaseState tell whether a purchase or VIP update
 * actually changed the loaded book before it redraws anything.
 */
class AudioPlayActivity : BaseViewBindActivity<ActivityAudioPlayBinding>() {
    private lateinit var audioPlayVM: AudioPlayViewModel
    private lateinit var commentVM: CommentListSecondViewModel
    /**
     * Holds the VIP info from the last bind or refresh. Its vip value is compared with the latest
     * book to decide whether the badge needs redrawing.
     */
    private var ladderVip: KSVipInfo? = null
    /**
     * Keeps the transcript tip popup so the episode observers can dismiss it after switching to an
     * episode without a transcript.
     */
    private var bubblePopup: AnchorPopup? = null

    companion object {
        /**
         * The preference file and key record whether the transcript tip bubble has already been
         * shown, so it appears only once until app data is cleared.
         */
        const val PREF_NAME = "audio_play"
        const val KEY_HAS_SHOW_BUBBLE = "hasShowBubble"

        @JvmStatic
        fun actionStart(context: Context, audioId: String, serialNum: Int? = null) {
            val intent = Intent(context, AudioPlayActivity::class.java)
            intent.putExtra("audioId", audioId)
            if (serialNum != null) {
                intent.putExtra("serialNum", serialNum)
            }
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.bottom_in, R.anim.alpha_out)
            }
        }
    }

    override fun getTopbarID(): Int {
        return 0
    }

    override fun unSupportSuspensionView(): List<Class<out SuspensionView>> {
        return mutableListOf(TTSView::class.java, AudioPlayBar::class.java)
    }

    override fun onFinish() {
        super.onFinish()
        // Slides the screen out downward on exit, matching the bottom_in entry animation that
        // actionStart uses.
        overridePendingTransition(0, R.anim.bottom_out)
    }

    override fun onResume() {
        super.onResume()
        // Reports the page view on every resume, so returning from payment, login or comments
        // counts as a new view.
        AnalysisApi.showPage(this, "audioPlayerPage")
    }

    override fun initDatas(savedInstanceState: Bundle?) {
        val audioId = intent.getStringExtra("audioId") ?: ""
        // A positive value is passed on and anything else becomes null: serialNum 3 requests
        // episode 3, while 0 or a missing extra requests none.
        val serialNum = intent.getIntExtra("serialNum", 0)
        audioPlayVM = AudioPlayManager.obtainViewModel(audioId, if (serialNum > 0) serialNum else null, this)
        // The comment view model is keyed by audioId, so each audiobook gets its own instance in
        // this activity's ViewModelStore, tied to the audioChannel content type.
        commentVM = ViewModelProvider(this).get(audioId, CommentListSecondViewModel::class.java)
        commentVM.setContentIdAndType(audioId, "audioChannel")
    }

    /**
     * Guests go to the login screen. Logged-in users open payment for the given product id.
     */
    private fun openPurchaseOrLogin(id: String) {
        val userSession = UserSession.getInstance()
        if (!userSession.isLoggedIn) {
            AuthActivity.start(this)
        } else {
            PaymentActivity.actionStartByProductId(this, id)
        }
    }

    /**
     * Runs on every audioBookLiveData emission. It caches the purchase fields, resolves the state
     * string, rebuilds the cover, badge and buy overlay, and installs every control listener for
     * the new book. The buy listener captures the state resolved at this point. Every emission
     * also ends in an AudioPlayManager.playAudio call.
     */
    private fun bindAudioBook(resource: AudioBookResult) {
        // Cached so that refreshPurchaseState can later compare it with the book currently held by
        // the view model.
        isPurchased = resource.isPurchase
        ladderVip = resource.ladderVip
        val state: String = PurchaseStateResolver.resolveState(resource.isPurchase, resource.ladderVipContent, resource.isFree, resource.ladderVip)
        // 顶部标题
        bind.txtTitleTop.text = resource.title
        // 封面
        ImageLoader.newRequest(this)
            .load(resource.cover)
            .placeholder(R.drawable.placeholder_audiobook_cover)
            .listener(object : ImageLoadListener{
                override fun onLoadFail(drawable: Drawable?) {}
                override fun onLoadSuccess(drawable: Drawable) {
                    // newDrawable creates a second Drawable from the loaded one's constant state,
                    // so the blurred background does not reuse the instance already attached to
                    // the cover view. refreshBlur then recomputes the blur from that copy.
                    bind.imgBlurBack.setImageDrawable(drawable.constantState?.newDrawable())
                    bind.blurBack.refreshBlur()
                }
            })
            .into(bind.imgCover).start()
        // Badge rules: STATE_PURCHASED shows white text on the purchased color. Both VIP states
        // show the ladder VIP icon title on the VIP background. Any other state, including
        // STATE_NOT_PURCHASED, hides the badge.
        when (state) {
            "STATE_PURCHASED" -> {
                bind.txtPurchased.visibility = View.VISIBLE
                bind.txtPurchased.setTextColor(Color.parseColor("#FFFFFF"))
                bind.txtPurchased.background = ResUtils.getDrawable(R.color.color_purchased)
                bind.txtPurchased.text = ResUtils.getString(R.string.purchased)
            }

            "STATE_VIP_PURCHASED", "STATE_VIP_NOT_PURCHASED" -> {
                bind.txtPurchased.visibility = View.VISIBLE
                bind.txtPurchased.text = resource.ladderVip.iconTitle ?: ""
                bind.txtPurchased.setTextColor(Color.parseColor("#FFBC570A"))
                bind.txtPurchased.background = ResUtils.getDrawable(R.color.color_vip_icon_bg)
            }

            else -> {
                bind.txtPurchased.visibility = View.GONE
            }
        }
        // 未购买
        if (state == "STATE_NOT_PURCHASED") {
            bind.llCoverBuy.visibility = View.VISIBLE
            bind.txtBuyNow.text = resource.buyNow ?: ""
            bind.txtBuyNow.background = ResUtils.getDrawable(R.color.color_f75252)
            bind.btnPlay.isEnabled = false
        } else if (state == "STATE_VIP_NOT_PURCHASED"){
            bind.llCoverBuy.visibility = View.VISIBLE
            bind.txtBuyNow.background = ResUtils.getDrawable(R.drawable.icon_open_stairs_vip)
            bind.txtBuyNow.setTextColor(Color.parseColor("#FFBC570A"))
            bind.txtBuyNow.text = resource.ladderVip?.title ?: ""
            bind.btnPlay.isEnabled = false

        } else{
            bind.llCoverBuy.visibility = View.GONE
            bind.btnPlay.isEnabled = true
        }
        // 立即购买
        bind.txtBuyTips.text = ResUtils.getFormattedString(R.string.buyTips, resource.title)
        bind.txtBuyNow.setOnClickListener {
            // On the VIP path, a logged-in user has the ladder VIP link handled and the payment
            // page opened, but only when linkUrl is non-null. A guest is sent to login. The click
            // is tracked in both cases, with status 1 for logged in and 0 for a guest.
            if (state == "STATE_VIP_NOT_PURCHASED"){
                if (UserSession.getInstance().isLoggedIn){
                    resource.ladderVip?.linkUrl?.let {
                        SchemeHandler.getInstance().handleUrl(it)
                        audioPlayVM.openPaymentPage()
                    }
                }else{
                    AuthActivity.start(this)
                }

                AnalysisApi.clickModItem(this, "", "vipbuyone",
                    "status", if (UserSession.getInstance().isLoggedIn) "1" else "0", "albumID", resource.id, "albumName", resource.title)
            } else{
                // Every other state falls through to a product purchase, and openPurchaseOrLogin
                // itself redirects guests to login.
                openPurchaseOrLogin(resource.productId.toString())
                AnalysisApi.clickModItem(this, "", "buyNowButton",
                    "status", if (UserSession.getInstance().isLoggedIn) "1" else "0", "albumID", resource.id, "albumName", resource.title)
            }
        }
        // 标题跑马灯
        bind.txtTitle.postDelayed({ bind.txtTitle.isSelected = true }, 500)
        // 播放
        bind.btnPlay.setOnClickListener {
            // btnPlay is selected while playing, as set by the playStateLiveData observer. A click
            // therefore pauses when the button is selected and otherwise asks the view model to
            // start. Status 1 is tracked for a pause and 0 for a play.
            if (bind.btnPlay.isSelected) {
                audioPlayVM.pause()
                AnalysisApi.clickModItem(this, "", "playButton",
                    "status", "1", "albumID", resource.id, "albumName", resource.title)
            } else {
                audioPlayVM.updatePlayerMusic()
                AnalysisApi.clickModItem(this, "", "playButton",
                    "status", "0", "albumID", resource.id, "albumName", resource.title)
            }
        }
        // Previous and next share this timestamp, so the one-second guard covers both buttons. A
        // prev click at 10,000 ms blocks a next click at 10,800 ms (800 ≤ 1000) but allows one at
        // 11,001 ms. The variable is local to this bind, so each new book starts from 0.
        var lastClickTime = 0L
        bind.btnPrev.setOnClickListener {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime > 1000) {
                lastClickTime = clickTime
                audioPlayVM.playPrevious()
                AnalysisApi.clickModItem(this, "", "backButton",
                     "albumID", resource.id, "albumName", resource.title)
            }
        }
        bind.btnNext.setOnClickListener {
            val clickTime = System.currentTimeMillis()
            if (clickTime - lastClickTime > 1000) {
                lastClickTime = clickTime
                audioPlayVM.playNext()
                AnalysisApi.clickModItem(this, "", "nextButton",
                  "albumID", resource.id, "albumName", resource.title)
            }
        }
        // 列表弹窗
        bind.txtList.setOnClickListener { v ->
            audioPlayVM.showPlaylistPopup(object : PlayEventListener {
                // The playlist callbacks only send analytics: exposure when the popup plays, end
                // of exposure plus a close click when it stops, and the chosen episode on an item
                // change.
                override fun onPlay() {
                    AnalysisApi.exposeMod(this@AudioPlayActivity, "playlistModule",  "albumID", resource.id, "albumName", resource.title)
                }

                override fun onStop() {
                    AnalysisApi.endModShow(this@AudioPlayActivity, "playlistModule")
                    AnalysisApi.clickModItem(this@AudioPlayActivity, "playlistModule", "close")
                }

                override fun onItemChanged(item: AudioBookResult.Items) {
                    AnalysisApi.clickModItem(this@AudioPlayActivity, "playlistModule", "playlistModuleClick",
                        "programmeName", item.title, "albumID", resource.id, "albumName", resource.title, "isFree", if (item.isFree) "0" else "1" )
                }
            })
            AnalysisApi.clickModItem(this, "", "playlistButton",
                "albumID", resource.id, "albumName", resource.title)
        }

        // Reads the requested episode from the intent again. A positive serialNum starts that
        // episode; otherwise only the book id is passed.
        val serialNum = intent.getIntExtra("serialNum", 0)
        if (serialNum > 0) {
            AudioPlayManager.playAudio(resource.id, serialNum)
        } else {
            AudioPlayManager.playAudio(resource.id)
        }
    }

    /**
     * Nullable because it mirrors resource.isPurchase, which refreshPurchaseState reads through a
     * book reference that may be null.
     */
    private var isPurchased: Boolean? = false

    /**
     * Runs whenever the purchase or VIP LiveData fires. It redraws the badge only when the book's
     * purchase flag or its ladder VIP vip value differs from the cached one. It then reassigns
     * currentIndexLiveData to its own value so that observer reruns the overlay and play-button
     * logic. The caches are updated on every call, whether or not anything changed.
     */
    private fun refreshPurchaseState() {
        synchronized(Unit) {
            val resource = audioPlayVM.audioBookLiveData.value
            // For example, if the cache holds false and the book now reports isPurchase true, the
            // condition holds and the badge switches to the purchased style. A null book compares
            // null against each cached value.
            if (isPurchased != resource?.isPurchase || (ladderVip?.vip != resource?.ladderVip?.vip)) {
                val state = PurchaseStateResolver.resolveState(resource?.isPurchase, resource?.ladderVipContent,
                    resource?.isFree, resource?.ladderVip)
                // This when has no else branch, so a state string other than the four listed
                // leaves the badge as it was.
                when (state) {
                    "STATE_PURCHASED" -> {
                        bind.txtPurchased.visibility = View.VISIBLE
                        bind.txtPurchased.setTextColor(Color.parseColor("#FFFFFF"))
                        bind.txtPurchased.background = ResUtils.getDrawable(R.color.color_purchased)
                        bind.txtPurchased.text = ResUtils.getString(R.string.purchased)
                    }

                    "STATE_VIP_PURCHASED", "STATE_VIP_NOT_PURCHASED" -> {
                        bind.txtPurchased.visibility = View.VISIBLE
                        bind.txtPurchased.text = resource?.ladderVip?.iconTitle ?: ""
                        bind.txtPurchased.setTextColor(Color.parseColor("#FFBC570A"))
                        bind.txtPurchased.background = ResUtils.getDrawable(R.color.color_vip_icon_bg)
                    }

                    "STATE_NOT_PURCHASED" -> {
                        bind.txtPurchased.visibility = View.GONE
                    }
                }
                // Setting a LiveData to the same value still dispatches to its observers, which
                // rebuilds the cover overlay from the new purchase state.
                audioPlayVM.currentIndexLiveData.value = audioPlayVM.currentIndexLiveData.value
            }
            isPurchased = resource?.isPurchase
            ladderVip = resource?.ladderVip
        }
    }

    /**
     * Sets up the window, static listeners and timer and speed labels, then registers the
     * observers. The audioBookLiveData observer and observeViewModel drive every book- and
     * episode-dependent view.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        BarUtils.makeStatusBarTransparent(window)
        BarUtils.clearStatusBarLightIcons(window)
        bind.imgBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        bind.imgMore.setOnClickListener {
            // Falls back to the first episode when no index is set. index + 1 is passed to
            // getAudioDetailUrl, so index 0 is sent as episode 1.
            val index = audioPlayVM.currentIndexLiveData.value ?: 0
            val shareItem = audioPlayVM.itemsLiveData.value?.get(index)
            val media = ShareMedia.builder(ShareMedia.TYPE.WEB)
                .title(shareItem?.title)
                .musicUrl(ShareUrls.getAudioDetailUrl(audioPlayVM.audioBookLiveData.value?.id, index + 1))
                .text(ResUtils.getFormattedString(R.string.audiobook_share, audioPlayVM.audioBookLiveData.value?.title))
                .image(audioPlayVM.audioBookLiveData.value?.cover)
                .build()
            val shareModel = ShareRequest(media)
            ShareDialogBuilder.forActivity(this@AudioPlayActivity)
                .addShareChannels(shareModel)
                .addContentWithTitle(ContentType.ARTICLE, audioPlayVM.audioBookLiveData.value?.id, audioPlayVM.audioBookLiveData.value?.title)
                .show()
            AnalysisApi.clickModItem(this, "", "more", "albumID", audioPlayVM.audioBookLiveData.value?.id, "albumName", audioPlayVM.audioBookLiveData.value?.title)
        }
        bind.txtTimer.setOnClickListener {
            AnalysisApi.trackItem("", "timedClose")
            showTimerSheet()
        }
        // A negative value shows the default timing label. Formatting with mm:ss in UTC treats the
        // value as a duration in milliseconds, so 125000 displays as 02:05.
        AudioPlayManager.remainingTimeData.observe(this) {
            if (it < 0) {
                bind.txtTimer.text = ResUtils.getString(R.string.timing)
            } else {
                bind.txtTimer.text = SimpleDateFormat("mm:ss", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(it))
            }
        }
        // This observer and the remaining-time observer both write txtTimer, so whichever emits
        // last sets the text. A non-negative count is shown plus one: 0 displays 剩1集 and 2
        // displays 剩3集.
        AudioPlayManager.episodesLeftData.observe(this) {
            if (it < 0) {
                bind.txtTimer.text = ResUtils.getString(R.string.timing)
            } else {
                bind.txtTimer.text = "剩${it + 1}集"
            }
        }
        bind.txtSpeed.setOnClickListener {
            // Both guards return silently when there is no current index or no episode list, so
            // the speed sheet only opens for a current episode.
            val index = audioPlayVM.currentIndexLiveData.value ?: return@setOnClickListener
            val item = audioPlayVM.itemsLiveData.value?.get(index) ?: return@setOnClickListener
            AnalysisApi.trackItem("", "speedPlay", "albumID", audioPlayVM.audioBookLiveData.value?.id,
                "albumName", audioPlayVM.audioBookLiveData.value?.title, "mediaID", item.id.toString(), "mediaName", item.title)
            showSpeedSheet()
        }
        // A speed of 1f shows the generic speed label. Any other speed is shown as its float
        // followed by x, so 1.25f displays as 1.25x.
        audioPlayVM.speedLiveData.observe(this) {
            if (it == 1f) {
                bind.txtSpeed.text = ResUtils.getString(R.string.super_player_multi_speed)
            } else {
                bind.txtSpeed.text = "${it}x"
            }
        }

        // The thumb layout is inflated without being attached, and its root and its two time
        // labels are handed to the seek bar. After a drag, the player seeks to the seek bar's
        // currentTime.
        val thumbBinding = AudioSeekbarThumbBinding.inflate(layoutInflater, bind.seekBar, false)
        bind.seekBar.thumbView = thumbBinding.root
        bind.seekBar.currentTimeView = thumbBinding.currentTime
        bind.seekBar.totalTimeView = thumbBinding.totalTime
        bind.seekBar.onDragged = {
            audioPlayVM.seekTo(bind.seekBar.currentTime)
        }
        // Young mode hides the comment bar and the share button.
        if (UserSession.getInstance().isYoungModeOpen()) {
            bind.bottomBar.root.visibility = View.GONE
            bind.imgMore.visibility = View.GONE
        }
        // Removes the bottom bar's own background and gives the comment box a rounded background
        // with a white hint, so it sits directly on the player background.
        with(bind.bottomBar) {
            root.background = null
            txtComment.background = ResUtils.getDrawable(R.drawable.background_roundcorners_17dp_33f7f7f7)
            txtComment.setHintTextColor(Color.WHITE)
        }
        bind.txtViewDocument.setOnClickListener {
            // With no current episode, the transcript click does nothing at all, not even the
            // analytics call.
            val index = audioPlayVM.currentIndexLiveData.value ?: return@setOnClickListener
            val item = audioPlayVM.itemsLiveData.value?.get(index) ?: return@setOnClickListener
            AudioDocumentActivity.actionStart(this, item.id.toString(), item.title)
            AnalysisApi.clickModItem(this, "", "checkManuscript", "albumID", audioPlayVM.audioBookLiveData.value?.id,
                "albumName", audioPlayVM.audioBookLiveData.value?.title, "mediaID", item.id.toString(), "mediaName", item.title)
        }
        bind.bottomBar.txtViewComment.setOnClickListener {
            // The comment list opens before the guards, so a missing current episode skips only
            // the analytics call.
            CommentListSecondActivity.actionStartForResult(this, 2, audioPlayVM.audioBookLiveData.value?.id ?: "", "audioChannel", 6)
            val index = audioPlayVM.currentIndexLiveData.value ?: return@setOnClickListener
            val item = audioPlayVM.itemsLiveData.value?.get(index) ?: return@setOnClickListener
            AnalysisApi.clickModItem(this, "", "commentButton", "albumID", audioPlayVM.audioBookLiveData.value?.id,
                "albumName", audioPlayVM.audioBookLiveData.value?.title, "mediaID", item.id.toString(), "mediaName", item.title)
        }
        // The dialog is created once and reused for every click, so text typed and then dismissed
        // stays as a draft. onTextChanged switches the bar's hint to the draft text whenever the
        // dialog holds non-blank content.
        val dialog = CommentDialogController.create(this, ResUtils.getString(R.string.comment2), Int.MAX_VALUE,
            object : CommentDialogController.CommentListener {
                override fun onCommit(content: CharSequence?) {
                    // Shows a loading dialog, which the commentSuccess observer below closes.
                    commentVM.postComment(content.toString())
                    LoadingDialogManager.show()
                }

                override fun onChooseImage(content: CharSequence?) {
                    // Lets the user attach up to 9 images through the permission flow in
                    // chooseImage.
                    chooseImage(9)
                }

                override fun onTextChanged(content: CharSequence?) {
                    if (content.isNullOrBlank()) {
                        bind.bottomBar.txtComment.setHint(R.string.comment2)
                    } else {
                        bind.bottomBar.txtComment.setHint(R.string.comment_has_draft)
                    }
                }

                override fun onDismiss(content: CharSequence?) {}
            }, 6)
        bind.bottomBar.txtComment.setOnClickListener {
            // Guests are sent to login instead of the dialog. Whenever a current episode exists,
            // the click is tracked either way, with status 1 or 0 for login.
            if (UserSession.getInstance().isLoggedIn)
                dialog.show()
            else AuthActivity.start(this)
            val index = audioPlayVM.currentIndexLiveData.value
            if (index != null) {
                val item = audioPlayVM.itemsLiveData.value?.get(index) ?: return@setOnClickListener
                AnalysisApi.clickModItem(this, "", "commentBox", "status",
                    if (UserSession.getInstance().isLoggedIn) "1" else "0", "albumID", audioPlayVM.audioBookLiveData.value?.id,
                    "albumName", audioPlayVM.audioBookLiveData.value?.title, "mediaID", item.id.toString(), "mediaName", item.title)
            }
        }
        // Closes the loading dialog on every result. Only an explicit true clears and dismisses
        // the comment dialog, so false or null keeps the draft for another try.
        commentVM.commentSuccess.observeInLifecycle(this) {
            LoadingDialogManager.close()
            if (true == it) {
                dialog.setText("")
                dialog.dismiss()
            }
        }
        // Maps page status codes to base-class states: 1 loading, -1 error, 0 content, 2 empty.
        // Any other value changes nothing.
        audioPlayVM.pageStatusLiveData.observe(this) {
            when (it) {
                1 -> showLoading()
                -1 -> showError()
                0 -> showContent()
                2 -> showEmpty()
            }
        }
        audioPlayVM.audioBookLiveData.observe(this) {
            bindAudioBook(it)
        }
        observeViewModel()
    }

    /**
     * Handles the permission callback in three cases. null re-runs the whole request recursively.
     * An empty list opens the multi-image picker limited to maxSize. A first entry marked
     * never-ask opens the settings screen. Any other result does nothing.
     */
    private fun chooseImage(maxSize: Int) {
        requestPermission({
            if (it == null) {
                chooseImage(maxSize)
            } else if (it.isEmpty()) {
                PickImageHelper.pickMultipleImages(this, maxSize, 1)
            } else if (it[0].isNeverAsk) {
                startToSettings()
            }
        }, getReadImagesPermission())
    }

    /**
     * Shows the tip anchored to the transcript button only if the preference flag is unset, then
     * sets the flag. The popup is stored in bubblePopup so the episode observers can dismiss it
     * later.
     */
    private fun showBubbleTip() {
        if (!PrefsUtils.getBoolean(PREF_NAME, KEY_HAS_SHOW_BUBBLE, false)) {
            val popup = object : AnchorPopup(this, bind.txtViewDocument) {
                override fun initViews(bubbleViewGroup: AnchorPopup.ContentViews) {
                    val tip = TextView(this@AudioPlayActivity)
                    tip.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    tip.text = ResUtils.getString(R.string.view_document_tip)
                    tip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    tip.setTextColor(Color.WHITE)
                    tip.setTextSize(12f)
                    tip.background = ResUtils.getDrawable(R.drawable.back_bubble_audio_play)
                    tip.gravity = Gravity.CENTER_HORIZONTAL
                    tip.setPadding(0, ResUtils.roundDpToPx(10f), 0, 0)
                    bubbleViewGroup.setTopView(tip)
                }

                override fun initOffsets(anchorPoint: AnchorPopup.Offsets) {
                    // Shifts the bubble 45 dp left and 8 dp up from its anchor point, with the dp
                    // values converted to pixels.
                    anchorPoint.setTopOffsetX(-ResUtils.roundDpToPx(45f))
                    anchorPoint.setTopOffsetY(-ResUtils.roundDpToPx(8f))
                }
            }
            popup.showAtPosition(610795520)
            bubblePopup = popup
            PrefsUtils.putBoolean(PREF_NAME, KEY_HAS_SHOW_BUBBLE, true)
        }
    }

    /**
     * Registers observers for the episode list, current index, play state, position, purchase, VIP
     * and playing flag. The list and index observers repeat the same per-episode update, so the
     * screen follows whichever of the two changes. Each returns early until the other has a value.
     */
    fun observeViewModel() {
        audioPlayVM.itemsLiveData.observe(this) { items ->
            val index = audioPlayVM.currentIndexLiveData.value ?: return@observe
            // Relies on the current index lying inside the newly emitted list.
            val item = items[index]
            if (item.title != bind.txtTitle.text) {
                bind.txtTitle.text = item.title
            }
            // Episode duration is multiplied by 1000 before being compared with and set as the
            // seek bar total, so 245 becomes 245000. The title and total are reassigned only when
            // they differ.
            if (item.duration * 1000L != bind.seekBar.totalTime) {
                bind.seekBar.totalTime = item.duration * 1000L
            }
            // Previous is disabled on the first episode and next on the last, so a one-episode
            // book disables both.
            bind.btnPrev.isEnabled = index != 0
            bind.btnNext.isEnabled = index != items.lastIndex
            //音频稿件/脚本
            bind.txtViewDocument.visibility = if (item.isHasContentTranscript) View.VISIBLE else View.GONE
            // Delayed 350 ms, it either shows the one-time transcript tip or dismisses any popup
            // left over from an earlier episode.
            if (item.isHasContentTranscript) {
                bind.txtViewDocument.postDelayed({ showBubbleTip() }, 350)
            } else {
                bind.txtViewDocument.postDelayed({
                    bubblePopup?.dismiss()
                    bubblePopup = null
                }, 350)
            }
            //订单判定
            val resource = audioPlayVM.audioBookLiveData.value
            // The state combines the book's isPurchase with the current episode's VIP content,
            // free flag and VIP info, so the overlay follows the episode rather than the whole
            // book.
            if (resource != null) {
                val state = PurchaseStateResolver.resolveState(resource.isPurchase, item.ladderVipContent,
                    item.isFree, item.ladderVip)
                // Here the buy text comes from string resources, whereas the index observer uses
                // the book's buyNow and ladder VIP title.
                if (state == "STATE_NOT_PURCHASED") {
                    bind.llCoverBuy.visibility = View.VISIBLE
                    bind.btnPlay.isEnabled = false
                    bind.txtBuyNow.text = ResUtils.getString(R.string.buyNow)
                    bind.txtBuyNow.background = ResUtils.getDrawable(R.color.color_f75252)
                } else if (state == "STATE_VIP_NOT_PURCHASED"){
                    bind.txtBuyNow.background = ResUtils.getDrawable(R.drawable.icon_open_stairs_vip)
                    bind.txtBuyNow.setTextColor(Color.parseColor("#FFBC570A"))
                    bind.txtBuyNow.text = ResUtils.getString(R.string.open_stair_vip)
                    bind.btnPlay.isEnabled = false
                } else {
                    bind.llCoverBuy.visibility = View.GONE
                    bind.btnPlay.isEnabled = true
                }
            }
        }
        // Runs the same per-episode update as the list observer, but sets the title and total
        // unconditionally. It also reruns when refreshPurchaseState reassigns the current index.
        audioPlayVM.currentIndexLiveData.observe(this) { index ->
            val items = audioPlayVM.itemsLiveData.value ?: return@observe
            val item = items[index]
            bind.txtTitle.text = item.title
            bind.seekBar.totalTime = item.duration * 1000L
            bind.btnPrev.isEnabled = index != 0
            bind.btnNext.isEnabled = index != items.lastIndex
            //音频稿件/脚本
            bind.txtViewDocument.visibility = if (item.isHasContentTranscript) View.VISIBLE else View.GONE
            if (item.isHasContentTranscript) {
                bind.txtViewDocument.postDelayed({ showBubbleTip() }, 350)
            } else {
                bind.txtViewDocument.postDelayed({
                    bubblePopup?.dismiss()
                    bubblePopup = null
                }, 350)
            }
            //订单判定
            val resource = audioPlayVM.audioBookLiveData.value
            if (resource != null) {
                val state = PurchaseStateResolver.resolveState(resource.isPurchase, item.ladderVipContent,
                    item.isFree, item.ladderVip)
                if (state == "STATE_NOT_PURCHASED") {
                    bind.llCoverBuy.visibility = View.VISIBLE
                    bind.txtBuyNow.text = resource.buyNow ?: ""
                    bind.txtBuyNow.background = ResUtils.getDrawable(R.color.color_f75252)
                    bind.btnPlay.isEnabled = false
                } else if (state == "STATE_VIP_NOT_PURCHASED"){
                    bind.llCoverBuy.visibility = View.VISIBLE
                    bind.txtBuyNow.background = ResUtils.getDrawable(R.drawable.icon_open_stairs_vip)
                    bind.txtBuyNow.setTextColor(Color.parseColor("#FFBC570A"))
                    bind.txtBuyNow.text = resource.ladderVip?.title ?: ""
                    bind.btnPlay.isEnabled = false
                } else {
                    bind.llCoverBuy.visibility = View.GONE
                    bind.btnPlay.isEnabled = true
                }
            }
        }
        // Play states 1 and 3 select the button, which the play click treats as playing. States 2,
        // 4 and 6 clear it, and any other code leaves it unchanged.
        audioPlayVM.playStateLiveData.observe(this) {
            when (it) {
                3 -> bind.btnPlay.isSelected = true
                1 -> bind.btnPlay.isSelected = true
                2 -> bind.btnPlay.isSelected = false
                4 -> bind.btnPlay.isSelected = false
                6 -> bind.btnPlay.isSelected = false
            }
        }
        // Every position update moves the seek bar's currentTime.
        audioPlayVM.playPositionLiveData.observe(this) {
            bind.seekBar.currentTime = it
        }
        // Both purchase and VIP updates go through refreshPurchaseState, which redraws only when
        // the cached values actually changed.
        audioPlayVM.purchaseLiveData.observe(this) {
            refreshPurchaseState()
        }
        audioPlayVM.vipInfoLiveData.observe(this) {
            refreshPurchaseState()
        }
        // A true value recreates the activity, which reruns initDatas and initViews with the same
        // intent.
        audioPlayVM.playingLiveData.observe(this) {
            if (it) recreate()
        }
    }

    /**
     * Parses the audio id and episode exactly as initDatas does, but reloads through the existing
     * view model instead of obtaining a new one.
     */
    override fun reloadData() {
        val audioId = intent.getStringExtra("audioId") ?: ""
        val serialNum = intent.getIntExtra("serialNum", 0)
        audioPlayVM.loadAudioBook(audioId, if (serialNum > 0) serialNum else null)
    }

    /**
     * Hosts TimerFragment in a 342 dp bottom panel. The audioId argument lets the fragment fetch
     * the view model from AudioPlayManager, and the panel's lifecycle is tracked as
     * timedCloseModule.
     */
    fun showTimerSheet() {
        val panelHeight = ResUtils.roundDpToPx(342f)
        val fragment = TimerFragment()
        fragment.arguments = Bundle().apply {
            putString("audioId", intent.getStringExtra("audioId") ?: "")
        }
        val panel = CommonBottomPanel(this, panelHeight, fragment = fragment)
        panel.show(supportFragmentManager, "timerBottomSheet")
        AnalysisApi.trackLifecycle(panel, "timedCloseModule")
    }

    /**
     * Hosts SpeedPlayFragment in a 484 dp bottom panel the same way, with its lifecycle tracked as
     * speedPlayModule.
     */
    fun showSpeedSheet() {
        val panelHeight = ResUtils.roundDpToPx(484f)
        val fragment = SpeedPlayFragment()
        fragment.arguments = Bundle().apply {
            putString("audioId", intent.getStringExtra("audioId") ?: "")
        }
        val panel = CommonBottomPanel(this, panelHeight, fragment = fragment)
        panel.show(supportFragmentManager, "speedBottomSheet")
        AnalysisApi.trackLifecycle(panel, "speedPlayModule")
    }

    /**
     * Must be hosted by CommonBottomPanel, because initViews casts parentFragment to it.
     * audioPlayVM is assigned in loadData and read in initViews, so loadData has to run first or
     * the lateinit access throws.
     */
    class SpeedPlayFragment : BaseViewBindFragment<FragmentAudioPlaySpeedBinding>() {
        private lateinit var panel: CommonBottomPanel
        private lateinit var audioPlayVM: AudioPlayViewModel

        /**
         * An inner class so it can read the fragment's audioPlayVM. A row's text and tick are
         * selected when the option's data equals the current speed, so a speed of 1.25f marks the
         * 1.25x row.
         */
        inner class SpeedOptionAdapter : PreloadingRecyclerAdapter<Option>(R.layout.item_audio_play_option) {
            override fun viewBindData(holder: RecyclerViewHolder, option: Option, position: Int) {
                val text = holder.getView<TextView>(R.id.txt_option)
                text.text = option.text
                text.isSelected = audioPlayVM.speedLiveData.value == option.data
                val tick = holder.getView<View>(R.id.tick)
                tick.isSelected = audioPlayVM.speedLiveData.value == option.data
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun initViews(v: View?, savedInstanceState: Bundle?) {
            panel = parentFragment as CommonBottomPanel
            bind.txtClose.setOnClickListener { panel.dismiss() }
            audioPlayVM.speedLiveData.observe(this) {
                bind.txtSpeed.text = "${it}x"
            }
            // Starts from audioPlayVM.playing.
            bind.switchAlbumOnly.isChecked = audioPlayVM.playing
            // Checking the switch applies the current speed (1f if unset) with the second argument
            // true. Unchecking reapplies AudioPlayManager.playbackSpeed and refreshes the rows so
            // the tick follows it. The toggle is tracked with state 1 or 0.
            bind.switchAlbumOnly.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    AudioPlayManager.applyPlaybackSpeed(audioPlayVM.speedLiveData.value ?: 1f, true)
                } else {
                    AudioPlayManager.applyPlaybackSpeed(AudioPlayManager.playbackSpeed)
                    bind.recyclerView.adapter?.notifyDataSetChanged()
                }

                val index = audioPlayVM.currentIndexLiveData.value
                if (index != null) {
                    val item = audioPlayVM.itemsLiveData.value?.get(index) ?: return@setOnCheckedChangeListener
                    AnalysisApi.trackItem("speedPlayModule", "onlySpeed", "albumID", audioPlayVM.audioBookLiveData.value?.id,
                        "albumName", audioPlayVM.audioBookLiveData.value?.title, "mediaID", item.id.toString(), "mediaName", item.title, "state", if (isChecked) "1" else "0")
                }
            }

            val adapter = SpeedOptionAdapter()
            // Option data holds the float speed that is compared with speedLiveData and passed to
            // applyPlaybackSpeed.
            adapter.updateAll(
                listOf(
                    Option("0.5x", 0.5f),
                    Option("0.75x", 0.75f),
                    Option("1.0x", 1f),
                    Option("1.25x", 1.25f),
                    Option("1.5x", 1.5f),
                    Option("1.75x", 1.75f),
                    Option("2.0x", 2f),
                    Option("3.0x", 3.0f)
                )
            )
            // Picking the current speed only closes the panel. Any other speed is applied with the
            // switch's state, the rows are refreshed, and the panel closes. The click is tracked
            // in both cases, for example with speedType 1.5 when 1.5f is chosen.
            adapter.setOnItemClickListener { _, _, bean ->
                val v = bean.data
                if (v != null && v is Float) {
                    val playSpeed = audioPlayVM.speedLiveData.value
                    if (playSpeed == v) {
                        panel.dismiss()
                    } else {
                        AudioPlayManager.applyPlaybackSpeed(v, bind.switchAlbumOnly.isChecked)
                        adapter.notifyDataSetChanged()
                        panel.dismiss()
                    }

                    val index = audioPlayVM.currentIndexLiveData.value
                    if (index != null) {
                        val item = audioPlayVM.itemsLiveData.value?.get(index) ?: return@setOnItemClickListener
                        AnalysisApi.trackItem("speedPlayModule", "speedPlayClick", "albumID", audioPlayVM.audioBookLiveData.value?.id,
                            "albumName", audioPlayVM.audioBookLiveData.value?.title, "mediaID", item.id.toString(), "mediaName", item.title, "speedType", "$v")
                    }
                }
            }
            bind.recyclerView.adapter = adapter
        }

        override fun loadData(savedInstanceState: Bundle?) {
            val audioId = arguments?.getString("audioId") ?: ""
            audioPlayVM = AudioPlayManager.obtainViewModel(audioId)
        }
    }

    /**
     * Has the same hosting rule as SpeedPlayFragment: parentFragment must be a CommonBottomPanel.
     */
    class TimerFragment : BaseViewBindFragment<AudioPlayTimerBinding>() {
        private lateinit var panel: CommonBottomPanel
        private lateinit var audioPlayVM: AudioPlayViewModel

        @SuppressLint("NotifyDataSetChanged")
        override fun initViews(v: View?, savedInstanceState: Bundle?) {
            panel = parentFragment as CommonBottomPanel
            bind.txtClose.setOnClickListener { panel.dismiss() }

            val recycle = bind.recyclerview
            val adapter = TimerOptionAdapter()
            // Each option's data is the Int mode compared with AudioPlayManager.timerMode.
            // Following the labels, 0 is off, 1 stops after the current episode, 2 and 3 after
            // that many episodes, and 4 and 5 after 15 and 30 minutes.
            adapter.updateAll(
                listOf(
                    Option("不开启", 0),
                    Option("播完当前", 1),
                    Option("播完 2 集", 2),
                    Option("播完 3 集", 3),
                    Option("15 分钟后", 4),
                    Option("30 分钟后", 5)
                )
            )
            // A mode different from the current one is applied and the rows are refreshed. The
            // panel closes and the choice is tracked either way.
            adapter.setOnItemClickListener { _, _, bean ->
                val mode = bean.data
                if (mode != null && mode is Int) {
                    val playMode = AudioPlayManager.timerMode
                    if (playMode != mode) {
                        AudioPlayManager.updateTimerMode(mode)
                        adapter.notifyDataSetChanged()
                    }
                    panel.dismiss()
                    AnalysisApi.trackItem("timedCloseModule", "timedCloseClick", "state", "$mode")
                }
            }
            recycle.adapter = adapter
        }

        override fun loadData(savedInstanceState: Bundle?) {
            val audioId = arguments?.getString("audioId") ?: ""
            audioPlayVM = AudioPlayManager.obtainViewModel(audioId)
        }
    }

    /**
     * Not an inner class, because it reads only AudioPlayManager.timerMode. The row whose data
     * equals that mode gets both its text and tick selected.
     */
    class TimerOptionAdapter : PreloadingRecyclerAdapter<Option>(R.layout.item_audio_play_option) {
        override fun viewBindData(holder: RecyclerViewHolder, option: Option, position: Int) {
            val text = holder.getView<TextView>(R.id.txt_option)
            text.text = option.text
            text.isSelected = AudioPlayManager.timerMode == option.data
            val tick = holder.getView<View>(R.id.tick)
            tick.isSelected = AudioPlayManager.timerMode == option.data
        }
    }
}
