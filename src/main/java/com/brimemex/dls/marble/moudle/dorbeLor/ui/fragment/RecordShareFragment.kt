/*
 * Shows a shareable study card in one of two modes, record or ladder, chosen by the "type"
 * argument that the two factory functions write. loadData asks DorbeLorRecordViewModel for the
 * matching data. The LiveData observers set up in initViews pass each result to bindRuleInfo or
 * bindLadderInfo, which fill the scaled preview card held in shareView. The buttons call
 * shareToPlatform, which sends an analytics event, takes one screenshot of the card and then
 * either saves it to storage or gives it to a ShareRequest for the chosen PlatformType.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.certificate.LearnReport
import app.certificate.NoteItem
import app.certificate.PointRulePage
import app.certificate.StepItem
import app.share.ShareListener
import app.share.ShareRequest
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder
import com.brimemex.dls.marble.AppConstants
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.ahcommon.util.ViewScreenshot
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseActivity
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.common.extensions.getDimen
import com.brimemex.dls.marble.common.extensions.loadImageSuccessOnly
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.common.extensions.trackLifecycle
import com.brimemex.dls.marble.common.permission.PermissionUtils
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage
import com.brimemex.dls.marble.moudle.share.social.PlatformType
import com.brimemex.dls.marble.moudle.share.social.media.ShareMedia
import com.brimemex.dls.marble.moudle.dorbeLor.vm.DorbeLorRecordViewModel
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.SpaceItemDecoration
import image3.ImageLoader
import teen.fragment.BaseTeenFragment
import listener.SaveCallback
import app.binding.DorbeLorRecordShareBinding

@StabilityInferred(parameters = 0)
class RecordShareFragment : BaseTeenFragment<DorbeLorRecordShareBinding>() {
    /**
     * Screenshot of the share card. It stays null until the first share or save tap, then the same
     * bitmap is reused for every later tap.
     */
    var shareBitmap: Bitmap?=null
    companion object {
        /**
         * The value stored under "type" decides which view-model load runs in loadData and which
         * analytics fields shareToPlatform sends.
         */
        const val RECORD_TYPE = 0
        const val LADDER_TYPE = 1

        /**
         * Record mode writes only type and pointId, so ladderId and step fall back to the defaults
         * declared below (0L and 0).
         */
        fun createRecordFragment(pointId: Long) = RecordShareFragment().apply {
            arguments = Bundle().apply {
                putInt("type", RECORD_TYPE)
                putLong("pointId", pointId)
            }
        }

        /**
         * Ladder mode writes all four keys. step is passed both to the view-model load and to
         * analytics as "processName".
         */
        fun createLadderFragment(ladderId: Long, pointId: Long, step: Int) = RecordShareFragment().apply {
            arguments = Bundle().apply {
                putInt("type", LADDER_TYPE)
                putLong("pointId", pointId)
                putLong("ladderId", ladderId)
                putInt("step", step)
            }
        }
    }

    val viewModel by viewModels<DorbeLorRecordViewModel>()
    /**
     * These keys match the ones the factory functions write. A fragment built without arguments
     * acts as record mode with pointId 0.
     */
    private val type by typedPropertyKeyWithValue("type", RECORD_TYPE)
    private val pointId by typedPropertyKeyWithValue("pointId", 0L)
    private val ladderId by typedPropertyKeyWithValue("ladderId", 0L)
    private val step by typedPropertyKeyWithValue("step", 0)

    override fun initViews(view: View?, bundle: Bundle?) {
        bind.btnClose.setOnClickListener {
            AnalysisApi.trackItem(
                    "wechatShareModule",
                    "close"
            )
            openHome()
        }
        // Each emission rebinds the whole card: recordInfo goes through bindRuleInfo and
        // ladderRecord through bindLadderInfo.
        viewModel.recordInfo.observe(this) { bindRuleInfo(it) }
        viewModel.ladderRecord.observe(this) { bindLadderInfo(it) }

        // Every button except QQ passes an empty platform string, which shareToPlatform handles as
        // saving the image to storage.
        bind.btnWx.setOnClickListener { shareToPlatform("") }
        bind.btnWxCircle.setOnClickListener { shareToPlatform("") }
        bind.btnWeibo.setOnClickListener { shareToPlatform("") }
        bind.btnQq.setOnClickListener { shareToPlatform("QQ") }
        bind.btnSave.setOnClickListener { shareToPlatform("") }
        // The card stays invisible until the posted block below has scaled it, so it is never
        // drawn unscaled first.
        bind.shareView.rootLayout.isInvisible = true
        // post runs after sol has been laid out, so sol.height holds its real value.
        bind.sol.post {
            // A pivot at the top-left corner keeps the scaled card anchored to the top-left of its
            // container instead of shrinking toward the centre.
            bind.shareView.rootLayout.pivotX = 0f
            bind.shareView.rootLayout.pivotY = 0f
            bind.shareView.rootLayout.scaleX = 0.55833334f
            bind.shareView.rootLayout.scaleY = 0.55833334f
            bind.shareView.rootLayout.updateLayoutParams {
                // The height is divided by the scale factor so the scaled card fills sol exactly.
                // For example, a sol height of 670 px gives a layout height of about 1200 px,
                // which draws about 670 px tall.
                height = (bind.sol.height / 0.55833334f).toInt()
            }
            bind.shareView.rootLayout.isVisible = true
        }
        // With the fragment as lifecycle owner, the callback is removed when the fragment is
        // destroyed. While it is active, back presses go to openHome instead of the default back
        // behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(this,backPressCallback)
    }
    /**
     * lazy creates one callback per fragment. It is enabled from the start because true is passed
     * to the constructor.
     */
    val backPressCallback by lazy {
        object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                openHome()
            }
        }
    }
    /**
     * Any type other than the two constants starts no load, so the card stays unfilled.
     */
    override fun loadData(bundle: Bundle?) {
        if (type == RECORD_TYPE) {
            viewModel.loadDorbeLorRecord(pointId)
        } else if (type == LADDER_TYPE) {
            viewModel.loadWsLadderRecord(ladderId, pointId, step)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.trackLifecycle(
                this,
                "wechatShareModule"
        )
    }

    /**
     * Fills the card in record mode. The step strip, the bottom view and the ladder name are
     * hidden because only ladder mode fills them.
     */
    private fun bindRuleInfo(rule: PointRulePage) {
        bind.tvShareTitle.text=rule.ruleTitle
        bind.tvContent.text=rule.ruleDesc
        bind.shareView.topImage.setImageResource(R.drawable.bg_teen_ladder_share_top)
        bind.shareView.tvDate.text = rule.clockInInfo?.clockInInfo
        bind.shareView.tvDate.paint.isFakeBoldText = true
        bind.shareView.userAvatarImage.loadImageSuccessOnly(
                rule.clockInInfo?.avatar,
                placeHolder = ResUtils.getDrawable(R.drawable.history_icon_mine_default_avatar)
        )
        bind.shareView.tvUserName.text = rule.clockInInfo?.userName.toString()
        bind.shareView.tvUserSubtitle.text = rule.clockInInfo?.clockInText
        bind.shareView.tvPointTitle.text = rule.pointInfo?.pointTitle
        bind.shareView.tvPointTitle.paint.isFakeBoldText = true
        bind.shareView.stepRecyclerview.isGone = true
        bind.shareView.vBottom.isGone = true
        bind.shareView.pointCoverImage.loadImage(rule.pointInfo?.pointCover)
        bind.shareView.tvLadderName.isGone = true
        // The text must end with the day number followed by exactly one character. If the text is
        // too short for the computed indices, setSpan throws.
        val string = SpannableString(rule.learnDayInfo?.learnDayInfo)
        rule.learnDayInfo?.learnDayInfo?.length?.run {
            // With a text of length 10 and a learnDay of 15, the size span covers indices 7 to 8
            // (end 9). The colour span covers 7 to 9 (end 10), so the trailing character is
            // coloured but keeps its normal size.
            string.setSpan(AbsoluteSizeSpan(R.dimen.dp_30.getDimen().toInt()), this - 1 - rule.learnDayInfo?.learnDay.toString().length, this - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_fffd68)), this - 1 - rule.learnDayInfo?.learnDay.toString().length, this, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        bind.shareView.tvDayNumber.text = string
        bind.shareView.tvSlogan.text = rule.learnDayInfo?.learnDayText
        bind.shareView.tvMemoryTitle.text = rule.noteInfo?.noteText
        bind.shareView.tvMemoryTitle.paint.isFakeBoldText = true
        // Vertical note list with 12 dp spacing set by SpaceItemDecoration.
        bind.shareView.noteRecyclerView.addItemDecoration(SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(12f)))
        bind.shareView.noteRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Each note row shows a bold title above its content. A null item leaves both texts null.
        val noteAdapter = object : PreloadingRecyclerAdapter<NoteItem>(R.layout.item_ladder_share_note) {
            override fun viewBindData(holder: RecyclerViewHolder?, item: NoteItem?, position: Int) {
                holder?.setText(R.id.tv_note_title, item?.title)
                holder?.setText(R.id.tv_note, item?.content)
                holder?.itemView?.findViewById<TextView>(R.id.tv_note_title)?.paint?.isFakeBoldText = true
            }
        }
        bind.shareView.noteRecyclerView.adapter = noteAdapter
        noteAdapter.updateAll(rule.noteInfo?.notes)

    }

    /**
     * Fills the card in ladder mode. Unlike record mode, it keeps the step strip, sets its own
     * background colour and top image, and shows the ladder product name.
     */
    private fun bindLadderInfo(learnReport: LearnReport) {
        bind.tvShareTitle.text=learnReport.shareTitle
        bind.tvContent.text=learnReport.ruleDesc
        bind.shareView.rootView.setBackgroundColor(ResUtils.getColor(R.color.color_2f81d1))
        bind.shareView.topImage.setImageResource(R.drawable.bg_ws_ladder_share_top)
        bind.shareView.tvDate.text = learnReport.shareDate
        bind.shareView.tvDate.paint.isFakeBoldText = true
        bind.shareView.userAvatarImage.loadImageSuccessOnly(
                learnReport.userAvatar,
                placeHolder = ResUtils.getDrawable(R.drawable.history_icon_mine_default_avatar)
        )
        bind.shareView.tvUserName.text = learnReport.userName+ResUtils.getString(R.string.ladder_student)
        bind.shareView.tvUserSubtitle.text = learnReport.userSubtitle
        bind.shareView.tvPointTitle.text = learnReport.pointTitle
        bind.shareView.tvPointTitle.paint.isFakeBoldText = true
        bind.shareView.pointCoverImage.loadImage(learnReport.videoCover)
        // The steps are laid out horizontally, one icon per step.
        bind.shareView.stepRecyclerview.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        bind.shareView.tvLadderName.text=  learnReport.ladderProduct
        bind.shareView.tvLadderName.paint.isFakeBoldText = true
        val stepAdapter = object : PreloadingRecyclerAdapter<StepItem>(R.layout.item_ws_share_step) {
            override fun viewBindData(holder: RecyclerViewHolder?, item: StepItem?, position: Int) {
                // The arrow is shown again on every bind because holders are recycled. A holder
                // that last showed position 3 would otherwise keep its arrow hidden.
                holder?.setVisible(R.id.img_arrow, true)
                // A null item or a null stepState counts as not completed, so the completion tick
                // is removed.
                if (item?.stepState == true) {
                    holder?.setVisibility(R.id.img_complete, View.VISIBLE)
                } else {
                    holder?.setVisibility(R.id.img_complete, View.GONE)
                }
                // Positions 0 to 3 each get a light or a shadow icon. Only position 3 also hides
                // the arrow, which marks it as the last step. Positions above 3 keep whatever icon
                // the layout or an earlier bind left.
                when (position) {
                    0 -> if (item?.stepState == true) {
                        holder?.setImageResource(R.id.img_type, R.drawable.icon_ws_share_step_0_light)
                    } else {
                        holder?.setImageResource(R.id.img_type, R.drawable.icon_ws_share_step_0_shandow)
                    }

                    1 -> if (item?.stepState == true) {
                        holder?.setImageResource(R.id.img_type, R.drawable.icon_ws_share_step_1_light)
                    } else {
                        holder?.setImageResource(R.id.img_type, R.drawable.icon_ws_share_step_1_shandow)
                    }

                    2 -> if (item?.stepState == true) {
                        holder?.setImageResource(R.id.img_type, R.drawable.icon_ws_share_step_2_light)
                    } else {
                        holder?.setImageResource(R.id.img_type, R.drawable.icon_ws_share_step_2_shandow)
                    }

                    3 -> {
                        if (item?.stepState == true) {
                            holder?.setImageResource(R.id.img_type, R.drawable.icon_ws_share_step_3_light)
                        } else {
                            holder?.setImageResource(R.id.img_type, R.drawable.icon_ws_share_step_3_shandow)
                        }
                        holder?.setVisible(R.id.img_arrow, false)
                    }
                }


            }
        }
        bind.shareView.stepRecyclerview.adapter = stepAdapter
        stepAdapter.updateAll(learnReport.stepList)

        // The same span rule as in bindRuleInfo applies, using learnDays for the digit count. The
        // text must end with the day number followed by one character.
        val string = SpannableString(learnReport.learnDayInfo)
        learnReport.learnDayInfo?.length?.run {
            string.setSpan(AbsoluteSizeSpan(R.dimen.dp_30.getDimen().toInt()), this - 1 - learnReport.learnDays.toString().length, this - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(ForegroundColorSpan(ResUtils.getColor(R.color.color_fffd68)), this - 1 - learnReport.learnDays.toString().length, this, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        bind.shareView.tvDayNumber.text = string
        bind.shareView.tvDayNumber.paint.isFakeBoldText = true
        bind.shareView.tvSlogan.text = learnReport.slogan
        bind.shareView.tvMemoryTitle.text = learnReport.memoryTitle
        bind.shareView.tvMemoryTitle.paint.isFakeBoldText = true
        bind.shareView.noteRecyclerView.addItemDecoration(SpaceItemDecoration(0, 0, ResUtils.dpToPxInt(12f)))
        bind.shareView.noteRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // When memory is null or empty, the list and its title are hidden. The adapter below is
        // still attached and receives the empty or null list.
        if (learnReport.memory.isNullOrEmpty()) {
            bind.shareView.noteRecyclerView.isGone = true
            bind.shareView.tvMemoryTitle.isGone = true
        }
        bind.shareView.tvLadderName.text=learnReport.ladderProduct
        val memoryAdapter = object : PreloadingRecyclerAdapter<NoteItem>(R.layout.item_ladder_share_note) {
            override fun viewBindData(holder: RecyclerViewHolder?, item: NoteItem?, position: Int) {
                holder?.setText(R.id.tv_note_title, item?.title)
                holder?.setText(R.id.tv_note, item?.content)
                holder?.itemView?.findViewById<TextView>(R.id.tv_note_title)?.paint?.isFakeBoldText = true
            }
        }
        bind.shareView.noteRecyclerView.adapter = memoryAdapter
        memoryAdapter.updateAll(learnReport.memory)
    }

    /**
     * First logs the tap, then makes sure a screenshot exists, then either saves it (empty
     * platform) or shares it through the matching PlatformType.
     */
    private fun shareToPlatform(platform: String) {
        // Ladder mode adds the ladder id and step to the event. Both branches map the platform
        // string to event names in the same way.
        if (type == LADDER_TYPE) {
            AnalysisApi.trackItem(
                    "wechatShareModule",
                    when (platform) {
                        "微信" -> {
                            "wechatIcon"
                        }
                        "微博" -> {
                            "wbIcon"
                        }
                        "朋友圈" -> {
                            "circleOfFriends"
                        }
                        "QQ" -> "qqIcon"
                        "保存图片" -> "savePicture"
                        else -> ""
                    },
                    "knowledgepointID", pointId.toString(),
                    "ladderID", ladderId.toString(),
                    "processName", step.toString()
            )
        } else {
            // Record mode logs only the knowledge point id.
            AnalysisApi.trackItem(
                    "wechatShareModule",
                    when (platform) {
                        "微信" -> {
                            "wechatIcon"
                        }
                        "微博" -> {
                            "wbIcon"
                        }
                        "朋友圈" -> {
                            "circleOfFriends"
                        }
                        "QQ" -> "qqIcon"
                        "保存图片" -> "savePicture"
                        else -> ""
                    },
                    "knowledgepointID", pointId.toString()
            )
        }
        // The capture happens on the first tap only, so changes to the card after that tap do not
        // appear in later saves or shares.
        if (shareBitmap == null) {
            shareBitmap = ViewScreenshot.capture(bind.shareView.rootView)
        }
        when (platform) {
            "" -> {
                // The permission helper needs a BaseActivity. With any other host, the method
                // returns without saving and without a toast.
                var activity = if (requireActivity() is BaseActivity) requireActivity() as BaseActivity else return
                activity.setPermissionAssistWindowParent(bind.getRoot())
                // The permission list is empty. The save runs in the granted callback and writes
                // certificate_<current millis>.jpg under the pub storage path, then shows a
                // success or failure toast.
                PermissionUtils.requestPermissions(activity, permissions = arrayOf(), granted = {
                    ImageLoader.saveImage(context, shareBitmap, AppConstants.StoragePaths.pub, "certificate_" + System.currentTimeMillis() + ".jpg", object : SaveCallback {
                        override fun onSuccess() {
                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveSuccess))
                        }

                        override fun onFailure() {
                            AHToastUtils.showPlainToast(ResUtils.getString(R.string.saveFail))
                        }
                    })
                })
                // Returning here keeps the save path out of the sharing block that follows the
                // when.
                return

            }
            "" -> {
                PlatformType.WECHAT
            }
            "" -> {
                PlatformType.SINA_WB
            }
            "" -> {
                PlatformType.WEIXIN_CIRCLE
            }
            "QQ" -> PlatformType.QQ
            else -> null
        }?.run {
            // The cached screenshot is sent as image-type media.
            val shareMedia = ShareMedia.Builder(ShareMedia.TYPE.IMAGE).bitmap(shareBitmap).build()
            ShareRequest(shareMedia).let { request ->
                request.setActivity(activity as BaseActivity)
                request.setListener(object : ShareListener {
                    override fun onSuccess(type: PlatformType?) {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareSuccess))
                    }

                    override fun onCancel(type: PlatformType?) {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareCancel))
                    }

                    override fun onError(type: PlatformType?, e: Throwable?) {
                        AHToastUtils.showPlainToast(ResUtils.getString(R.string.shareFail))
                    }

                    override fun onNotInstall(type: PlatformType?) {
                        // The not-installed message is formatted with the platform's appName, or
                        // with an empty string when type is null.
                        AHToastUtils.showPlainToast(ResUtils.getFormattedString(R.string.notInstall, type?.appName
                                ?: ""))
                    }
                })
                // setPlatform receives the chosen PlatformType from run, and share() starts the
                // share with the listener above.
                request.setPlatform(this).share()
            }
        }
    }


}
