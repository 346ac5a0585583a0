/*
 * Shows one medal in a full-screen dialog that cannot be cancelled, with its icon, stars, title,
 * time text and a button to start or retake its exam. The medal is written into the fragment
 * arguments as JSON when the dialog is built, and read back from there on first use. onCreateView
 * inflates the layout once and keeps the root, and onViewCreated then fills that root from the
 * medal. A tap on the exam button runs three checks in order: the lock, then full marks, then the
 * shared view model's access check. That last check either just closes the dialog, or opens the
 * exam link, closes it and runs onFinished.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import app.stairs.ExamAccessInfo
import app.util.BarUtils
import app.util.ResUtils
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.handleLink2
import com.brimemex.dls.marble.moudle.stairs.bean.LadderExamStatus
import com.brimemex.dls.marble.moudle.stairs.bean.SectionMedal
import com.brimemex.dls.marble.moudle.stairs.vm.KnowledgeStairsViewModel
import ladder.dialog.LadderDialogs

class MedalDialog(
    medal: SectionMedal? = null,
    private val onFinished: (() -> Unit)? = null,
) : DialogFragment() {
    // The medal rides in the arguments, so a dialog that the system rebuilds shows it again.
    init { medal?.let { arguments = bundleOf("medal" to JSON.toJSONString(it)) } }
    /**
     * Parsed on first access. If the dialog was built with no medal and no arguments were set some
     * other way, requireArguments throws here.
     */
    val medal: SectionMedal by lazy { JSON.parseObject(requireArguments().getString("medal"), SectionMedal::class.java) }
    /**
     * Scoped to the host activity, so this dialog shares the same KnowledgeStairsViewModel
     * instance with the activity's other users.
     */
    val viewModel by activityViewModels<KnowledgeStairsViewModel>()
    var rootView: View? = null

    fun getLayoutId() = R.layout.dialog_stair_medal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, 0)
    }

    /**
     * Back presses and outside touches do nothing. The dialog closes only through the close icon
     * or the exam-button paths below.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = Dialog(requireActivity())
        mDialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCanceledOnTouchOutside((false))
            setCancelable(false)
        }
        return mDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated root is kept and returned again if onCreateView runs a second time on this
        // instance.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        return rootView
    }

    override fun onPause() {
        super.onPause()
        // Reports the exposure every time the dialog pauses, not only the first time.
        AnalysisApi.exposeModForced(requireActivity(),"laddermedaldetail")
    }

    override fun onStart() {
        // Runs before super.onStart shows the dialog. setLayout resolves to the Window, and -1 is
        // MATCH_PARENT, so the window fills the screen under a translucent backdrop.
        dialog!!.window?.let { win ->
            win.apply {
                decorView?.apply {
                    setLayout(-1, -1)
                    setBackgroundColor(ResUtils.getColor(R.color.black_translucent_30))
                    BarUtils.makeStatusBarTransparent(win)
                }
            }
        }

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prepare()
        initView()
    }

    fun prepare() {}

    fun initView() {
        rootView?.apply root@{
            findViewById<ImageView>(R.id.dialog_close).setOnClickListener {
                dismissDialog(this@MedalDialog, it)
            }
            findViewById<TextView>(R.id.tv_go_exam)?.apply {
                // A waiting status gives the "go exam" text, and any other status gives the retake
                // text. If examInfo is null, the text becomes null and the button shows nothing.
                text = medal.examInfo?.let { info ->
                    if (info.examStatus == LadderExamStatus.LADDER_WAITING.status) {
                        ResUtils.getString(R.string.ladder_home_page_medal_go_exam)!!
                    } else {
                        ResUtils.getString(R.string.ladder_home_page_medal_re_go_exam)!!
                    }
                }
                setOnClickListener(ThrottleClickListener({ onGoExamClick(this@MedalDialog, this@apply, it) }))
            }

            //初始化view
            val mdIv=findViewById<ImageView>(R.id.iv_medal)
            val getTimeTv=findViewById<TextView>(R.id.tv_get_time)

            //加载图标
            medal.isActive.apply {
                if (this) {
                    Glide.with(this@root).load(medal.activeIcon).into(mdIv)
                } else {
                    Glide.with(this@root).load(medal.grayIcon).into(mdIv)
                }
            }
            //加载勋章获得时间
            getTimeTv?.text = medal.obtainTipsV2 ?: ""
            //加载勋章图标
            medal.icon?.apply {
                if(isNotEmpty()) Glide.with(this@root).load(medal.icon).into(mdIv)
            }

            //填充勋章星星

            medal.let { md ->
                when (md.starNum) {
                    //空勋章
                    0 -> {
                        findViewById<ImageView>(R.id.iv_star_one).setImageResource(R.drawable.dialog_ladder_star_empty)
                        findViewById<ImageView>(R.id.iv_star_two).setImageResource(R.drawable.dialog_ladder_star_empty)
                        findViewById<ImageView>(R.id.iv_star_three).setImageResource(R.drawable.dialog_ladder_star_empty)
                    }
                    //获得一颗星勋章
                    1 -> {
                        findViewById<ImageView>(R.id.iv_star_one).setImageResource(R.drawable.dialog_ladder_star)
                    }
                    //获得两颗星勋章
                    2 -> {
                        findViewById<ImageView>(R.id.iv_star_one).setImageResource(R.drawable.dialog_ladder_star)
                        findViewById<ImageView>(R.id.iv_star_two).setImageResource(R.drawable.dialog_ladder_star)
                    }
                    //获得三颗星勋章
                    3 -> {
                        findViewById<ImageView>(R.id.iv_star_one).setImageResource(R.drawable.dialog_ladder_star)
                        findViewById<ImageView>(R.id.iv_star_two).setImageResource(R.drawable.dialog_ladder_star)
                        findViewById<ImageView>(R.id.iv_star_three).setImageResource(R.drawable.dialog_ladder_star)
                    }

                }
            }

            findViewById<TextView>(R.id.tv_title)?.text = medal.name
        }
    }

    private fun dismissDialog(dialog: MedalDialog, it: View) {
        dialog.dialog?.dismiss()
    }

    /**
     * The checks run in order: lock, then full marks, then access. If isFullMarks is null, the
     * full-marks step is skipped and the access check still runs.
     */
    private fun onGoExamClick(dialog: MedalDialog, tvGoExam: TextView, it: View) {
        // A locked medal never reaches checkExamAccess. This dialog closes and the lock dialog opens
        // instead.
        if (!dialog.medal.isUnlocked) {
            dialog.dialog?.dismiss()
            LadderDialogs().createLockedDialog(tvGoExam.context, false).show()
            return
        }

        // 判断当前考试是否可以进入
        dialog.medal.examInfo?.isFullMarks?.let { it ->
            if (it) {
                dialog.dialog?.dismiss()
                AHToastUtils.showPlainToast(dialog.getString(R.string.section_exam_full_scores))
                return
            }
        }


        // When examInfo is null, all three exam fields go through as null. The first callback only
        // closes the dialog, and the second opens the link.
        dialog.viewModel.checkExamAccess(dialog.medal.examInfo?.moduleType,
            dialog.medal.examInfo?.pickType,
            dialog.medal.examInfo?.pickIds,
            { closeDialog(dialog) },
            { openExamLink(dialog, it) })
    }

    private fun closeDialog(dialog: MedalDialog) {
        dialog.dialog?.dismiss()
    }

    private fun openExamLink(dialog: MedalDialog, it: ExamAccessInfo) {
        // The link is opened only if examLinkUrl is not null. After that, the dialog is dismissed
        // and onFinished runs whether or not a link was opened.
        dialog.medal.examInfo?.examLinkUrl?.let { link -> link.handleLink2() }
        dialog.dialog?.dismiss()
        dialog.onFinished?.invoke()
    }

}
