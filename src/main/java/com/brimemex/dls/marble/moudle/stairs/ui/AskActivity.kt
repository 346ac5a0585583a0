/*
 * Collects a question of up to 150 characters for the pointId and ladderId passed in the launching
 * intent, then submits it through the view model. start writes both ids as intent extras, and
 * initDatas reads them back. In initViews, a length filter caps the input and recolours the
 * counter at the limit. A text watcher refreshes the counter and enables submit only for non-blank
 * text. Submitting builds an AskQuestionRequest whose askType comes from the radio group. A true
 * value from submitSuccessLiveData closes this screen, opens AskDetailActivity and posts a refresh
 * flag. Analytics events go out on resume, on each visibility change and on submit.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import app.binding.LadderAskBinding
import app.stairs.AskQuestionRequest
import app.util.BarUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.PersistentLiveData
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.moudle.stairs.vm.AskDetailViewModel

class AskActivity : BaseVMActivity<LadderAskBinding, AskDetailViewModel>() {

    var pointId: String? = null
    /**
     * Replaced in initDatas, where 0 is also the value when the extra is absent.
     */
    var ladderId: Long? = 0

    companion object {
        const val MAX_LENGTH: Int = 150

        /**
         * Only the intent extras reach the started screen; the returned object is built here by
         * the constructor.
         */
        fun start(context: Context, pointId: String? = "", ladderId: Long? = 0): AskActivity {
            val activity = AskActivity()
            val intent = Intent(context, AskActivity::class.java)
            intent.putExtra("pointId", pointId)
            intent.putExtra("ladderId", ladderId)
            context.startActivity(intent)
            return activity
        }
    }


    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // A missing extra becomes an empty string, which toLongOrNull later turns into a null
        // pointId on the request.
        pointId = intent.getStringExtra("pointId").orEmpty()
        ladderId = intent.getLongExtra("ladderId", 0)

    }


    override fun createViewModel(): AskDetailViewModel {
        return AskDetailViewModel()

    }

    /**
     * Both bars are padded down by the status bar height so their content sits below it.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.topbar.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        bind.ivTitle.setPadding(0, BarUtils.getStatusBarHeight(this), 0, 0)
        bind.tvTextNumLimit.text = "0/$MAX_LENGTH"

        // Only afterTextChanged can enable submit, once the text is non-blank.
        bind.tvSubmit.isEnabled = false

        bind.topbar.setOnTopbarClickListener(ThrottleClickListener(View.OnClickListener {
            finish()
        }))

        //输入框长度判断,换色
        bind.etAsk.filters = arrayOf<InputFilter>(object : InputFilter.LengthFilter(MAX_LENGTH) {
            override fun filter(
                source: CharSequence,
                sourceStart: Int,
                sourceEnd: Int,
                dest: Spanned,
                destStart: Int,
                destEnd: Int
            ): CharSequence? {
                // Computes the length after the edit: current length, minus the replaced range,
                // plus the inserted range. For example, with 148 characters, the cursor at 148 and
                // 3 characters typed: 148 - 148 + 148 + 3 = 151, which is at least 150, so the
                // limit state is shown.
                if (dest.length - destEnd + destStart + sourceEnd - sourceStart >= MAX_LENGTH) {
                    //输入框内输入达到上限
                    bind.tvTextNumLimit.text = "$MAX_LENGTH/$MAX_LENGTH"
                    //换字体颜色
                    bind.tvTextNumLimit.setTextColor(
                        ResUtils.getColor(R.color.color_f75252)
                    )

                } else {
                    // Below the limit only the colour is reset; afterTextChanged writes the
                    // counter text.
                    bind.tvTextNumLimit.setTextColor(
                        ResUtils.getColor(
                            R.color.color_737a88
                        )
                    )
                }
                // LengthFilter trims the insertion to fit. In the example above it keeps 2 of the
                // 3 characters, giving exactly 150.
                return super.filter(source, sourceStart, sourceEnd, dest, destStart, destEnd)
            }
        })

        // The ids are logged as strings, so a null ladderId is sent as "null".
        bind.radioSelectType.setOnCheckedChangeListener { group, checkedId ->
            if (bind.myself.id == checkedId) {
                //仅自己可见
                AnalysisApi.clickModItem(
                    this,
                    "",
                    "visibleOneself",
                    "ladderID", ladderId.toString(),
                    "knowledgePointId", pointId.toString()
                )
            } else {
                //他人可见
                AnalysisApi.clickModItem(
                    this,
                    "",
                    "visibleOthers",
                    "ladderID", ladderId.toString(),
                    "knowledgePointId", pointId.toString()
                )

            }

        }

        //输入框内容改变
        bind.etAsk.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                //字符串长度
                val length = s?.length
                // Runs after the filter, so this count replaces the "150/150" text written there
                // and never exceeds MAX_LENGTH.
                bind.tvTextNumLimit.text = "$length/$MAX_LENGTH"
                //设置按钮是否可用
                bind.tvSubmit.isEnabled = !bind.etAsk.text.isNullOrBlank()
            }

        })

        // The throttled listener spaces out repeated taps so each tap does not send its own
        // request.
        bind.tvSubmit.setOnClickListener(ThrottleClickListener(View.OnClickListener {
            AnalysisApi.clickModItem(
                this@AskActivity,
                "",
                "submitButton",
                "ladderID", ladderId.toString(),
                "knowledgePointId", pointId.toString()
            )
            val askQuestionRequest = AskQuestionRequest()
            // askType is 0 only when the myself button is checked. Any other state gives 1,
            // including -1 when nothing is checked.
            if (bind.myself.id == bind.radioSelectType.checkedRadioButtonId) {//仅自己可见
                askQuestionRequest.askType = 0
            } else {
                askQuestionRequest.askType = 1
            }
            askQuestionRequest.ladderId = ladderId
            // An empty or non-numeric pointId gives null.
            askQuestionRequest.pointId = pointId?.toLongOrNull()
            askQuestionRequest.questionContent = bind.etAsk.text.toString()

            viewModel.submitAsk(askQuestionRequest)
        }))

        // 监听回答成功
        viewModel.submitSuccessLiveData.observe(this) {
            //提交回答成功后，退出该页面，进入回答详情页
            if (it) {
                // The detail screen opens with the same two ids.
                finish()
                AskDetailActivity.start(this, pointId, ladderId)

                //提问成功刷新消息页
                PersistentLiveData.createTyped("REFRESH_GLOBAL_MESSAGE", Boolean::class.java)
                    .setValueNoPersist(true)
            }
        }
    }

    override fun isFullScreen(): Boolean = true

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen logs the page again.
        AnalysisApi.showPage(
            this,
            "askQuestionPage",
            "ladderID", ladderId.toString(),
            "knowledgePointId", pointId.toString()
        )
    }

}
