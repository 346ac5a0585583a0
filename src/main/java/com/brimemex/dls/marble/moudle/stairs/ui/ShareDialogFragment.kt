/*
 * Loads share data for an exam, a knowledge point or a ladder through the view model, builds a
 * share card from inflated sections, renders that card into a bitmap with rounded corners and
 * hands the bitmap to a share panel. The companion create() stores the ids as arguments and shows
 * the dialog, and onCreate passes them to the view model. onViewCreated observes the page status
 * and the share data. New share data rebuilds the card and schedules image generation one second
 * later. The status handler's retry callback reloads the same arguments.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.binding.CoveringSubjectBinding
import app.binding.FragmentShareDialogBinding
import app.binding.KnowledgeStairsLadderInfoBinding
import app.binding.KnowledgeStairsShareExamInfoBinding
import app.binding.KnowledgeStairsShareFooterBinding
import app.binding.KnowledgeStairsShareUserinfoBinding
import app.binding.StairsSharePointInfoBinding
import app.binding.VipAchievementBinding
import app.core.ServerUrls
import app.config4.NetConfigManager
import app.share.ShareRequest
import app.share2.ShareDialogBuilder
import app.stairs.LearningOverview
import app.util.ResUtils
import com.brimemex.dls.marble.AppConstants
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.QrCodeUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel
import image3.ImageLoader
import status.handler.ActivityStatusListener
import status.handler.StatusHandler
import status.handler.StatusHandlerDelegate

class ShareDialogFragment : DialogFragment() {

    /**
     * Scoped to this fragment, so the loaded data lives as long as the dialog does.
     */
    private val viewModel by viewModels<KnowledgeStairsViewModel>()
    private lateinit var binding: FragmentShareDialogBinding
    private lateinit var statusHandler: StatusHandler

    /**
     * The most recent rendering of llContent; it is replaced on every run of generateShareImage
     * and handed both to the share channels and to the save-image item.
     */
    private var shareBitmap: Bitmap? = null

    /**
     * The share panel currently inside flFunc, kept so a later run can remove it before adding a
     * new one and panels never stack up.
     */
    private var addedShareView: View? = null

    /**
     * getLong yields 0 when the key is absent, so in practice this holds 0 rather than null when
     * no ladder was given; onDestroy also reports it to analytics.
     */
    private var shareLadderId: Long? = 0L

    /**
     * Called from onCreate and from the status handler's retry. Without arguments both string ids
     * stay null and shareLadderId keeps its current value.
     */
    private fun loadArguments() {
        var shareExamId: String? = null
        var sharePointId: String? = null
        arguments?.let { arg ->
            shareExamId = arg.getString("shareExamId")
            sharePointId = arg.getString("sharePointId")
            shareLadderId = arg.getLong("shareLadderId")
        }
        viewModel.loadShareData(shareExamId, sharePointId, shareLadderId)
    }

    //生成分享图片
    private fun generateShareImage() {
        // This runs from a callback posted one second earlier, so by then the dialog may be paused
        // or gone; returning avoids drawing a view and calling requireActivity when the fragment
        // is no longer in front.
        if (!isResumed) {
            return
        }
        val screenWidth = ResUtils.getScreenShortSide()
        //计算缩放系数
        val scaleRate = screenWidth / binding.llContent.measuredWidth.toFloat()

        shareBitmap = Bitmap.createBitmap(
            (binding.llContent.measuredWidth * scaleRate).toInt(),
            (binding.llContent.measuredHeight * scaleRate).toInt(),
            Bitmap.Config.ARGB_8888
        )

        val radius = ResUtils.dpToPx(12.toFloat())
        val canvas = Canvas(shareBitmap!!)
        // The view draws in its own unscaled coordinates, and the canvas scale stretches that
        // drawing to fill the larger bitmap; the corner path below also uses unscaled units.
        canvas.scale(scaleRate, scaleRate)
        binding.llContent.draw(canvas)

        val path = Path()
        // The full rectangle runs clockwise and the rounded rectangle counter-clockwise, so under
        // the default winding fill the inside of the rounded rectangle cancels out and only the
        // four corner slivers are filled.
        path.addRect(0f, 0f,
            binding.llContent.measuredWidth.toFloat(), binding.llContent.measuredHeight.toFloat(),
            Path.Direction.CW
        )

        val rectF = RectF(0f, 0f, binding.llContent.measuredWidth.toFloat(), binding.llContent.measuredHeight.toFloat())
        path.addRoundRect(rectF, radius, radius, Path.Direction.CCW)

        val paint = Paint()
        // CLEAR erases the filled corner slivers to transparent pixels, leaving a card with 12 dp
        // rounded corners in the saved image.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        canvas.drawPath(path, paint)

        val activity = requireActivity() as BaseActivity

        //设置窗口为容器
        activity.setPermissionAssistWindowParent(binding.flContainer)
        val shareMedia = ShareMedia.builder(ShareMedia.TYPE.IMAGE)
            .bitmap(shareBitmap)
            .build()
        // The panel offers the share channels for the image plus a save item that writes the same
        // bitmap to the public directory, named after the current time in milliseconds.
        val shareItemView = ShareDialogBuilder.forActivity(activity)
            .addShareChannels(ShareRequest(shareMedia))
            .addImageItem(AppConstants.StoragePaths.PUBLIC_DIR, System.currentTimeMillis().toString(), shareBitmap)
            .view

        addedShareView?.let { binding.flFunc.removeView(it) }
        binding.flFunc.addView(shareItemView)
        addedShareView = shareItemView
    }

    private fun getDownloadUrl() : String {
        Uri.parse(ServerUrls.instance.mobileSiteBaseUrl2)
        val netConfig = NetConfigManager.getInstance()
        if (!netConfig.isDebug && !netConfig.isTest) {
            netConfig.isPreview
        }
        // The address returned here is what the footer QR code encodes.
        return ServerUrls.instance.normalBaseUrl2 + "/staticPage/download"
    }

    /**
     * Clears llContent and appends sections in a fixed order: user info, ladder stats, VIP, exam,
     * point and footer. Each section except the footer appears only when its data is present, so
     * new data rebuilds the card from scratch.
     */
    private fun bindCardContent(learningOverview: LearningOverview) {
        binding.llContent.removeAllViews()
        val userInfo = learningOverview.userInfo
        if (userInfo != null) {
            val bindingUserinfo = KnowledgeStairsShareUserinfoBinding.inflate(layoutInflater, binding.llContent, false)
            bindingUserinfo.tvLadderTitle.text = learningOverview.ladder?.name ?: ""
            bindingUserinfo.userAvatarView.bindUser(userInfo)
            bindingUserinfo.txtUserName.text = userInfo.authorName
            val vipInfo = learningOverview.vip
            // A null VIP object or a VIP flag that is not true hides the icon.
            bindingUserinfo.iconLadderVip.isVisible = vipInfo?.vip == true
            bindingUserinfo.txtProgress.text = learningOverview.ladder?.subTitle
            binding.llContent.addView(bindingUserinfo.root)
        }
        val stairs = learningOverview.ladder
        if (stairs != null) {
            val bindingLadderInfo = KnowledgeStairsLadderInfoBinding.inflate(layoutInflater, binding.llContent, false)
            //时长
            bindingLadderInfo.timeHourMinuteView.withTime(stairs.learningDurationSeconds.toLong())
            bindingLadderInfo.timeHourMinuteView.withNumberColor("#FF538FFF")
            bindingLadderInfo.timeHourMinuteView.withUnitColor("#FFFFFFFF")
            bindingLadderInfo.timeHourMinuteView.numberTextSize = ResUtils.spToPx(27.toFloat())
            //已解锁的知识点
            bindingLadderInfo.learnedPointNumText.text = "${stairs.totalLearnedPointNum}"
            bindingLadderInfo.learnedPointNumText.typeface = Typeface.createFromAsset(requireContext().assets, "din_bold.otf")

            // Without a top icon the whole medal block is hidden; the texts and the image request
            // below still run, but their views stay gone.
            if (stairs.topActiveIcon.isNullOrEmpty()) {
                bindingLadderInfo.bottomBack.isGone = true
                bindingLadderInfo.titleText.isGone = true
                bindingLadderInfo.subTitleText.isGone = true
                bindingLadderInfo.medalImage.isGone = true
            }

            bindingLadderInfo.titleText.text = stairs.iconTitle
            bindingLadderInfo.subTitleText.text = stairs.iconSubTitle
            ImageLoader.newRequest(requireContext())
                .load(stairs.topActiveIcon)
                .into(bindingLadderInfo.medalImage)
                .start()
            // The views were inflated against llContent without attaching, so they carry that
            // parent's layout params; the cast relies on those being margin params. Margins: 17 dp
            // top, 20 dp at each side.
            val layoutParams = bindingLadderInfo.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = ResUtils.roundDpToPx(17.toFloat())
            layoutParams.marginStart = ResUtils.roundDpToPx(20.toFloat())
            layoutParams.marginEnd = ResUtils.roundDpToPx(20.toFloat())
            binding.llContent.addView(bindingLadderInfo.root)
        }
        val vip = learningOverview.vip
        // Unlike the icon check above, this section needs both a VIP object and a true flag.
        if (vip != null && vip.vip == true) {
            val bindingVipInfo = VipAchievementBinding.inflate(layoutInflater, binding.llContent, false)
            bindingVipInfo.backImage.setImageResource(R.drawable.background_knowledge_stairs_share_vipinfo)
            bindingVipInfo.titleText.setTextColor(Color.parseColor("#FFFFD0A0"))
            bindingVipInfo.titleText.textSize = 14f
            bindingVipInfo.openVipText.isVisible = false
            bindingVipInfo.learnProgressText.background = ResUtils.getDrawable(R.drawable.background_roundcorners_4dp_white_0a)
            bindingVipInfo.learnProgressText.setTextColor(Color.parseColor("#FFFFD0A0"))
            // A count of zero or below shows the not-learned text; for example, 5 is formatted
            // into the has-learned string.
            bindingVipInfo.learnProgressText.text = if (vip.totalLearnVipContentItemNum <= 0) {
                ResUtils.getString(R.string.content_learning_not_learned)
            } else {
                ResUtils.getFormattedString(R.string.content_learning_has_learned, vip.totalLearnVipContentItemNum)
            }
            val layoutParams = bindingVipInfo.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = ResUtils.roundDpToPx(10.toFloat())
            layoutParams.marginStart = ResUtils.roundDpToPx(20.toFloat())
            layoutParams.marginEnd = ResUtils.roundDpToPx(20.toFloat())
            binding.llContent.addView(bindingVipInfo.root)
        }
        val examInfo = learningOverview.examination
        if (examInfo != null) {
            val bindingCoveringSubject = KnowledgeStairsShareExamInfoBinding.inflate(layoutInflater, binding.llContent, false)

            //减去左右两边边距 单个view的宽度
            val containerWidth = ResUtils.getScreenShortSide() - ResUtils.roundDpToPx(72.toFloat()) - ResUtils.roundDpToPx(24.toFloat())
            val viewAndViewWidth = ResUtils.roundDpToPx(15.toFloat())
            // Room for four tiles with one 15 dp gap, using integer division. Example at 1 px per
            // dp with a 360 px short side: 360 − 72 − 24 = 264, 264 − 15 = 249, and 249 / 4 = 62
            // px per tile.
            val coveringSubjectWidth = (containerWidth - viewAndViewWidth) / 4

            // A null subject list adds no tiles; otherwise every subject string gets one tile of
            // the computed width.
            examInfo.subjects?.forEach {
                val coveringSubject = CoveringSubjectBinding.inflate(layoutInflater, bindingCoveringSubject.flexBoxLayout, false)
                coveringSubject.subject.text = it
                coveringSubject.root.layoutParams.width = coveringSubjectWidth
                bindingCoveringSubject.flexBoxLayout.addView(coveringSubject.root)
            }
            bindingCoveringSubject.txtTitle.text = examInfo.title
            binding.llContent.addView(bindingCoveringSubject.root)
        }
        val point = learningOverview.point
        if (point != null) {
            val bindingKnowledgePoint = StairsSharePointInfoBinding.inflate(layoutInflater, binding.llContent, false)
            bindingKnowledgePoint.txtTitle.text = point.title
            // The placeholder logo shows until the top image loads.
            ImageLoader.newRequest(requireContext())
                .load(point.topImage)
                .placeholder(R.drawable.icon_placeholder_logo_share)
                .into(bindingKnowledgePoint.imgTop)
                .start()
            binding.llContent.addView(bindingKnowledgePoint.root)
        }

        val bindingFooter = KnowledgeStairsShareFooterBinding.inflate(layoutInflater, binding.llContent, false)
        // The ladder name is filled into the footer line; it is empty when there is no ladder.
        bindingFooter.txtSecond.text = ResUtils.getFormattedString(R.string.get_new_knowledge, learningOverview.ladder?.name ?: "")
        //二维码
        val qrCodeBitmap = QrCodeUtils.createDefaultQrCode(getDownloadUrl(), ResUtils.roundDpToPx(60.toFloat()), ResUtils.roundDpToPx(60.toFloat()))
        bindingFooter.imgQrCode.setImageBitmap(qrCodeBitmap)
        binding.llContent.addView(bindingFooter.root)

        //等待内容宽高正确后生成图片
        binding.llContent.postDelayed({
            //生成图片
            generateShareImage()
        }, 1000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Normal style with theme 0, so the dialog keeps its default theme.
        setStyle(STYLE_NORMAL, 0)
        // Loading starts before the view exists; results arrive through the LiveData observed in
        // onViewCreated.
        loadArguments()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // By onCreateView the DialogFragment has already created its dialog, so its window can be
        // styled here.
        val dialog: Dialog = this.requireDialog()
        //去除 dialog默认背景
        dialog.window?.let {
            //dialog背景透明
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.decorView.setPadding(0, 0, 0, 0)
            // This flag is what lets the transparent status bar color take effect, so the
            // full-screen transparent window also covers the status bar area.
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = Color.TRANSPARENT
            val lp = it.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = lp
        }
        binding = FragmentShareDialogBinding.inflate(inflater, container, false)
        // A tap on the root view closes the dialog.
        binding.root.setOnClickListener {
            dialog.dismiss()
        }
        // Loading, empty and error states are shown inside flContainer, and its retry runs
        // loadArguments again.
        statusHandler = StatusHandlerDelegate(binding.flContainer) {
            loadArguments()
        }
        statusHandler.addStatusListener(ActivityStatusListener(this))
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        AnalysisApi.getTopAreaId()?.let {
            // Ends the share panel's show event that create() started, tagged with the ladder id
            // as text, which is "0" when none was given.
            AnalysisApi.sendModShowEnd(it, "sharePanel", "ladderID", shareLadderId.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Status codes: 1 is loading, 2 empty, −1 error and 0 content; any other value leaves the
        // current state unchanged.
        viewModel.pageStatusLiveData.observe(this) {
            when(it) {
                1 -> {
                    statusHandler.showLoading()
                }
                2 -> {
                    statusHandler.showEmpty()
                }
                -1 -> {
                    statusHandler.showError()
                }
                0 -> {
                    statusHandler.showContent()
                }
            }
        }

        viewModel.shareDataLiveData.observe(this) {
            // A null value here throws.
            bindCardContent(it!!)
        }
        binding.aal.setNeedAnimate(true)
    }


    companion object {

        /**
         * A null ladder id is stored as 0. The dialog is shown and the share panel's show event is
         * sent only when a top area id exists.
         */
        @JvmStatic
        fun create(manager: FragmentManager, tag: String?,
                   examID: String? = null, pointID: String? = null, ladderID: Long? = 0): ShareDialogFragment {
            val dialog = ShareDialogFragment()
            val args = Bundle()
            args.putString("shareExamId", examID)
            args.putString("sharePointId", pointID)
            args.putLong("shareLadderId", ladderID ?: 0L)
            dialog.arguments = args
            dialog.show(manager, tag)
            AnalysisApi.getTopAreaId()?.let {
                AnalysisApi.sendModShow(it, "sharePanel")
            }
            return dialog
        }
    }
}
