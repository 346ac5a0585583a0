/*
 * Shows the list of asks for one knowledge point on one ladder, and lets the user either leave or
 * start a new ask. The ids arrive as intent extras and are stored in fields; they are read again
 * by onNewIntent and used by reloadData to call viewModel.getAsk. Four observers drive the screen:
 * page status picks the loading, error, empty or content view; ask data fills the list, scrolls it
 * and sets the bottom button; current-ask data opens a dialog that leads to AskActivity. Observers
 * are registered in initViews, so initDatas starting a load before them relies on the LiveData
 * replaying its latest value.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.LadderAskDialogBinding as DialogLadderAskBinding
import app.binding.LadderAskDetailBinding
import app.knowledge.detail.LadderAskDetailAdapter
import app.stairs.AskDetail
import app.stairs.AskPopupInfo
import app.util.BarUtils
import app.util.ResUtils
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.dialog.BindingDialog
import com.brimemex.dls.marble.common.extensions.ThrottleClickListener
import com.brimemex.dls.marble.common.extensions.bindOwnerParams
import com.brimemex.dls.marble.common.extensions.bindOwnerTracking
import com.brimemex.dls.marble.common.im.callback.CommonCallbackManager
import com.brimemex.dls.marble.common.im.callback.IGlobalCallback
import com.brimemex.dls.marble.moudle.stairs.vm.AskDetailViewModel
import app.recycler.index.smoothScrollToPositionTop

class AskDetailActivity : BaseVMActivity<LadderAskDetailBinding, AskDetailViewModel>() {

    /**
     * These fields are nullable, but once initDatas has run they hold values read from the intent,
     * so the null checks below always pass.
     */
    private var pointId: String? = null
    private var ladderId: Long? = 0
    private var askId: Int? = -1
    private var askDialog: Dialog? = null

    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        // A missing or null extra becomes an empty string, so pointId is never null after this
        // line.
        pointId = intent.getStringExtra("pointId") ?: ""
        ladderId = intent.getLongExtra("ladderId", 0L)
        askId = intent.getIntExtra("askId", -1)

        val currentPointId = pointId
        val currentLadderId = ladderId

        if (currentPointId != null && currentLadderId != null) {
            viewModel.getAsk(pointId = currentPointId, ladderId = currentLadderId)
        }
    }

    /**
     * Sets up the top bar, the list and the bottom button, then registers the observers that fill
     * them from the view model.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        bind.topbar.setPadding(0,
            BarUtils.getStatusBarHeight(this), 0, 0)
        bind.topbar.setOnTopbarClickListener(ThrottleClickListener { finish() })
        bind.rcvContent.layoutManager = LinearLayoutManager(context)

        // One adapter is created here with an empty list; the ask-data observer attaches it and
        // replaces its contents on each emission.
        val adapter = LadderAskDetailAdapter(lifecycleOwner = this, recyclerView = bind.rcvContent, list = ArrayList())
        // With ask status 1 the button closes the screen. Otherwise it asks the view model for the
        // current ask value, and the observer on currentAskLiveData opens the ask dialog from that
        // data.
        bind.tvSubmit.setOnClickListener (
            ThrottleClickListener (onClick = {
                AnalysisApi.clickModItem(this, "", "back", paramPair = *arrayOf(
                    "ladderID", ladderId.toString(), "knowledgePointId", pointId.toString(), "buttonText", (bind.tvSubmit.text ?: "").toString())
                )

                if (viewModel.askLiveData.value?.status == 1) {
                    finish()
                } else {
                    val currentLadderId = ladderId
                    if (currentLadderId != null) {
                        val currentPointId = pointId
                        if (currentPointId != null) {
                            viewModel.getCurrentAskValue(pointId = currentPointId, ladderId = currentLadderId)
                        }
                    }
                }
            })
        )

        // -1 shows the error view and 0 shows the content view. Any value other than these four
        // changes nothing.
        viewModel.pageStatusLiveData.observeInLifecycle(owner = this) {
            when (it) {
                STATE_LOADING -> {
                    showLoading()
                }

                -1 -> {
                    showError()
                }

                STATE_EMPTY -> {
                    showEmpty()
                }

                0 -> {
                    showContent()
                }
            }
        }

        // Each emission builds and shows a new dialog, and askDialog keeps only the latest one.
        // All text falls back to an empty string, or to "0" for the ask value, when the data or a
        // field is null.
        viewModel.currentAskLiveData.observeInLifecycle(this@AskDetailActivity) { value: AskPopupInfo? ->
            BindingDialog(
                context = this,
                createBinding = DialogLadderAskBinding::inflate
            ) { viewBinding: DialogLadderAskBinding, dialog ->
                AnalysisApi.exposeMod(this, "questionValuePop", paramPair = *arrayOf(
                    "ladderID", ladderId.toString(), "knowledgePointId", pointId.toString()
                ))
                viewBinding.tvAskTips.text = value?.message ?: ""
                viewBinding.tvAskValue.text = value?.askCoin?.toString() ?: "0"
                viewBinding.tvGetAskValue.text = value?.remark ?: ""
                viewBinding.tvSubmit.text = value?.askBtnText ?: ""
                // The submit button is disabled only when both numbers are present and consumption
                // is greater. For example, askCoin 3 with askConsumeCoin 5 disables it and
                // replaces its text with a fixed message, while 5 with 5 leaves it enabled. If
                // either number is null, it stays enabled.
                if(value?.askCoin != null && value.askConsumeCoin != null) {
                    if(value.askConsumeCoin!! > value.askCoin!!) {
                        viewBinding.tvSubmit.isEnabled = false
                        viewBinding.tvSubmit.text = "提问值不足，暂不能继续提问"
                    } else {
                        viewBinding.tvSubmit.isEnabled = true
                    }
                } else {
                    viewBinding.tvSubmit.isEnabled = true
                }
                viewBinding.ivClose.setOnClickListener(ThrottleClickListener {
                    dialog.dismiss()
                })
                // The click handler checks the same balance again; when consumption exceeds the
                // balance it shows a toast and returns without opening AskActivity or closing the
                // dialog.
                viewBinding.tvSubmit.setOnClickListener(ThrottleClickListener {
                    AnalysisApi.clickModItem(this, "questionValuePop", "useQuestionValues", paramPair = *arrayOf(
                        "ladderID", ladderId.toString(), "knowledgePointId", pointId.toString()
                    ))
                    if(value?.askCoin != null && value.askConsumeCoin != null) {
                        if(value.askConsumeCoin!! > value.askCoin!!) {
                            AHToastUtils.showPlainToast("目前提问值不足，提交失败")
                            return@ThrottleClickListener
                        }
                    }
                    AskActivity.start(this@AskDetailActivity, pointId, ladderId)
                    dialog.dismiss()
                })
            }.also {
                askDialog = it
                it.setOnDismissListener {
                    AnalysisApi.endModShow(this@AskDetailActivity, "questionValuePop")
                }
            }.show()
        }

        askDialog?.setOnDismissListener({
            AnalysisApi.endModShow(this, "questionValuePop")
        })

        // A null emission is ignored. Otherwise the new status is attached to the analytics owner,
        // and the list is refilled before any scroll so that the target position exists.
        viewModel.askLiveData.observeInLifecycle(owner = this) {
            if (it != null) {
                AnalysisApi.bindOwnerParams(this , "state", it.status.toString())
                bind.rcvContent.adapter = adapter
                it.list?.let { list ->
                    adapter.updateAll(list)
                }
                // Scrolling to the index from the view model happens only when askId is negative,
                // which includes the default -1.
                val currentIndexValue = viewModel.currentIndexLiveData.value
                if (currentIndexValue != null) {
                    val currentAskId = askId
                    if (currentAskId != null) {
                        if (currentAskId < 0) {
                            bind.rcvContent.smoothScrollToPositionTop(currentIndexValue)
                        }
                    } else {
                        bind.rcvContent.smoothScrollToPositionTop(currentIndexValue)
                    }
                }

                // A positive askId scrolls to the item with that id instead. Items with ids [3, 7,
                // 9] and askId 7 scroll to index 1. A null item id counts as 0 and never matches.
                // An askId of 0 causes no scroll at all.
                val currentAskId = askId
                if (currentAskId != null) {
                    if (currentAskId > 0) {
                        viewModel.askLiveData.value?.list?.let { list ->
                            list.indices.forEach { index ->
                                val item = list[index]
                                if ((item.id ?: 0) == askId) {
                                    bind.rcvContent.smoothScrollToPositionTop(index)
                                }
                            }
                        }
                    }
                }


                // Status 1 shows the tips and uses the label for going back, which matches the
                // click handler finishing the screen. Any other status hides the tips and uses the
                // label for asking again.
                if (it.status == 1) {
                    bind.tvTips.visibility = View.VISIBLE
                    bind.tvSubmit.text = ResUtils.getString(R.string.all_history_back)
                } else {
                    bind.tvTips.visibility = View.GONE
                    bind.tvSubmit.text = ResUtils.getString(R.string.go_on_ask)
                }
            }
        }
    }

    /**
     * Reads the extras from the new intent rather than the original one, then reloads the asks for
     * those ids.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        pointId = intent.getStringExtra("pointId") ?: ""
        ladderId = intent.getLongExtra("ladderId", 0L)
        askId = intent.getIntExtra("askId", -1)

        val currentPointId = pointId
        val currentLadderId = ladderId

        if (currentPointId != null && currentLadderId != null) {
            viewModel.getAsk(pointId = currentPointId, ladderId = currentLadderId)
        }
    }


    /**
     * On every pause the current ask data is passed to each callback registered under AskDetail in
     * the shared callback map. If no data has loaded yet, or that entry is not an ArrayDeque,
     * nothing is called.
     */
    override fun onPause() {
        super.onPause()
        val askDetail = viewModel.askLiveData.value
        if (askDetail != null) {
            val globalCallback = CommonCallbackManager.cachedMap[AskDetail::class.java]
            (globalCallback as? ArrayDeque<IGlobalCallback<Any>>)?.forEach { callback ->
                callback.executeCallback(askDetail)
            }
        }
    }

    /**
     * Page tracking is bound again on each resume with the current ladder and point ids.
     */
    override fun onResume() {
        super.onResume()
        AnalysisApi.bindOwnerTracking(this, "myQuestionPage",  paramPair = *arrayOf("ladderID", ladderId.toString(), "knowledgePointId", pointId.toString()))

    }

    /**
     * Repeats the ask request with the ids already held, without reading the intent again.
     */
    override fun reloadData() {
        super.reloadData()
        val currentPointId = pointId
        val currentLadderId = ladderId

        if (currentPointId != null && currentLadderId != null) {
            viewModel.getAsk(pointId = currentPointId, ladderId = currentLadderId)
        }
    }

    override fun createViewModel(): AskDetailViewModel {
        return AskDetailViewModel()
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    companion object {
        /**
         * Page status values that the observer compares against, alongside the literal -1 for
         * error and 0 for content.
         */
        const val STATE_LOADING = 1
        const val STATE_EMPTY = 2

        /**
         * Launches the screen with the three ids as extras. The defaults, an empty point id,
         * ladder 0 and ask -1, match the fallbacks used when the extras are read.
         */
        fun start(context: Context, pointId: String? = "", ladderId: Long? = 0, askId: Int? = -1): AskDetailActivity {
            val activity = AskDetailActivity()
            context.startActivity(
                Intent(context, AskDetailActivity::class.java).apply {
                    putExtra("pointId", pointId)
                    putExtra("ladderId", ladderId)
                    putExtra("askId", askId)
                }
            )
            return activity
        }
    }

}
