/*
 * Lets the user pick the circle a post belongs to and hands it back to the calling screen as an
 * activity result. initDatas creates the view model, starts the first load and subscribes the
 * observers. The observers turn circle lists and search results into adapter rows: type 1 is the
 * joined header, type 2 a circle and type 3 the divider header. Search box edits switch between
 * reloading the full list and searching. A tapped circle is stored only after the view model's
 * role check calls back, and onBackPressed returns the stored value.
 */
package com.brimemex.dls.marble.moudle.community.circle.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChooseCircleActivityBinding
import post.circle.ChooseCircleAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.ActivityContext
import com.brimemex.dls.marble.common.base.BaseViewBindActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.common.status_handler.EmptyView
import com.brimemex.dls.marble.common.status_handler.ErrorViewWithTopBar
import com.brimemex.dls.marble.moudle.community.circle.bean.ChooseCircleItem
import com.brimemex.dls.marble.moudle.community.circle.bean.CircleItem
import com.brimemex.dls.marble.moudle.community.viewmodel.CircleViewModel
import status.handler.StatusHandler
import app.util.ResUtils

/**
 * 选择帖子所属圈子
 */
@StabilityInferred(parameters = 0)
class ChooseCircleActivity : BaseViewBindActivity<ChooseCircleActivityBinding>() {
    private lateinit var viewModel: CircleViewModel
    /**
     * Null means no circle. The "no circle" row clears it before going back, and a checked row
     * click sets it.
     */
    private var selectedCircle: CircleItem? = null
    private val adapter = ChooseCircleAdapter()

    override fun getTopbarID() = 0

    private fun observe() {
        viewModel.circles.observeInLifecycle(this) {
            if (!it.isNullOrEmpty()) {
                // Rows assume joined circles come first, e.g. [A joined, B joined, C not] becomes
                // header 1, A, B, header 3, C.
                val items: ArrayList<ChooseCircleItem> = ArrayList()
                //判断已加入圈子类型 分割圈子数据
                if (it[0].isHasJoin) {
                    // 1: header above the joined circles
                    items.add(ChooseCircleItem(1, null))
                }
                // Position of the first circle not joined. If all are joined it is -1 and the else
                // branch adds every row under header 1. If the first circle is not joined it is 0,
                // so there is no header 1, an empty joined part, then header 3 above all rows.
                val indexHasJoin = it.indexOfFirst { circle -> !circle.isHasJoin }
                if (indexHasJoin >= 0) {
                    // 2: a circle row
                    val inList = it.subList(0, indexHasJoin).map {
                        ChooseCircleItem(
                            2, it
                        )
                    }
                    items.addAll(inList)
                    // 3: header between joined and not joined circles
                    items.add(ChooseCircleItem(3, null))
                    val outList = it.subList(indexHasJoin, it.size).map {
                        ChooseCircleItem(
                            2, it
                        )
                    }
                    items.addAll(outList)
                } else {
                    val list = it.map { ChooseCircleItem(2, it) }
                    items.addAll(list)
                }
                // Only a non-empty list replaces the rows; a null or empty list keeps the current
                // ones.
                adapter.updateAll(items)
            }
        }
        // 1 loading, 0 content, 2 empty, -1 error; any other value changes nothing.
        viewModel.pageStatus.observeInLifecycle(this) {
            when (it) {
                1 -> showLoading()
                0 -> showContent()
                2 -> showEmpty()
                -1 -> showError()
            }
        }
        // Search results are flat circle rows with no headers, and they hide the no-result view.
        viewModel.searchResults.observeInLifecycle(
            owner = this
        ) { list ->
            if (list == null) return@observeInLifecycle
            bind.ctlEmpty.root.visibility = View.GONE
            val items = list.map {
                ChooseCircleItem(2, it)
            }
            adapter.updateAll(items)
        }
        // Any non-null value shows the no-result view and clears the list.
        viewModel.noResult.observeInLifecycle(this) {
            it?.let {
                bind.ctlEmpty.root.visibility = View.VISIBLE
                adapter.updateAll(emptyList())
            }
        }
    }

    /**
     * The error view's retry goes through reloadData, which runs the first load again.
     */
    override fun createStatusHandler(): StatusHandler {
        return super.createStatusHandler().apply {
            setEmptyView(
                EmptyView(this@ChooseCircleActivity).apply {
                    setTopbarVisible(true)
                }
            )
            setErrorView(ErrorViewWithTopBar(this@ChooseCircleActivity).apply {
                setLoadingListener {
                   reloadData()
                }
            })
        }
    }

    override fun initDatas(bundle: Bundle?) {
        // viewModel is assigned here; the listeners set in initViews use it when they fire.
        viewModel = ViewModelProvider(this).get(CircleViewModel::class.java)
        viewModel.loadCircles(false)
        observe()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews(bundle: Bundle?) {
        // The fixed top row means "no circle": it clears the selection and goes back, so the
        // result carries null.
        bind.linCircle.imIcon.visibility = View.GONE
        bind.linCircle.root.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "uncheck")
            selectedCircle = null
            onBackPressed()
        }
        // finish() skips onBackPressed, so this path never calls setResult.
        bind.tvRight.setOnClickListener {
            AnalysisApi.clickModItem(this, "", "cancelButton")
            finish()
        }
        // Returning false lets the EditText still handle the touch; the tap is logged only on
        // ACTION_UP.
        bind.etSearch.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_UP) {
                AnalysisApi.clickModItem(this, "", "searchBox")
            }
            false
        }
        bind.imgDelete.setOnClickListener {
            // Clearing the text fires afterTextChanged with blank text, which reloads the full
            // list.
            bind.etSearch.setText("")
        }
        bind.linCircle.tvCircleName.text =
            ResUtils.getString(R.string.editor_no_chose_circle_text)
        bind.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Blank or whitespace-only text hides the empty view and the delete icon and
                // reloads with true. Any other text runs a search on every edit.
                if (s.isNullOrBlank()) {
                    bind.ctlEmpty.root.visibility = View.GONE
                    bind.imgDelete.visibility = View.GONE
                    viewModel.loadCircles(true)
                } else {
                    bind.imgDelete.visibility = View.VISIBLE
                    viewModel.searchCircles(s.toString())
                }
            }
        })
        bind.rvCircles.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bind.rvCircles.adapter = adapter
        bind.rvCircles.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last row gets an extra 20dp bottom gap.
                if (parent.getChildAdapterPosition(view) == adapter.data.size - 1) {
                    outRect.bottom = ResUtils.dpToPx(20f).toInt()
                }
            }
        })
        // Header rows (types 1 and 3) ignore clicks. Type 2 rows are always built with a circle,
        // which is why the !! below holds.
        adapter.setOnItemClickListener { view, position, chooseItem ->
            if (chooseItem.itemType != 2) return@setOnItemClickListener
            val circleItem = chooseItem.circleItem!!
            // The selection is stored and the screen closed only if checkCircleRole calls this
            // block.
            viewModel.checkCircleRole(circleItem.id.toString()) {
                selectedCircle = circleItem
                //选择帖子圈子
                AnalysisApi.clickModItem(
                    this@ChooseCircleActivity,
                    "",
                    "check",
                    "status",
                    if(circleItem.isHasJoin) "1" else "0",
                    "circleID",
                    circleItem.id.toString()
                )
                onBackPressed()
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The key is CircleItem's simple name, and RESULT_OK is set even when the value is null.
        intent.putExtra(CircleItem::class.java.simpleName, selectedCircle)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        AnalysisApi.showHolderItem(this, "circlePage")
    }

    override fun reloadData() {
        super.reloadData()
        // Retry uses the same false flag as the first load in initDatas.
        viewModel.loadCircles(false)
    }

    companion object {

        @JvmStatic
        fun actionStart(starter: ActivityContext, requestCode: Int) {
            val intent = Intent(starter.context, ChooseCircleActivity::class.java)
            starter.startActivityForResult(intent, requestCode)
        }
    }
}
