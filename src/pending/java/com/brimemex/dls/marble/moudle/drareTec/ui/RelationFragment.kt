/*
 * Shows a ball view of relation entries above a search bar with two modes: normal search
 * (searchMode 0) opens the tapped entry, while AB path mode collects a start name (mode 1) and an
 * end name (mode 2) and opens a path screen once both are set and differ. RelationViewModel
 * supplies the ball list for the ball adapter and the suggestion list for HintAdapter. Tapping a
 * name field swaps the input row for the search panel, and picking a hint, cancelling, or the
 * keyboard hiding while visible swaps it back through exitSearchMode. The model and the three
 * lateinit views must be set before initView or onLazyLoad run.
 */
package com.brimemex.dls.marble.moudle.drareTec.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bratelor.dls.marble.R
import com.brimemex.dls.marble.common.base.BaseFragment
import com.brimemex.dls.marble.common.image.ImageUrlUtil
import com.brimemex.dls.marble.common.popup.CommonPopupWindow
import com.brimemex.dls.marble.common.recycler.BaseRecyclerAdapter
import com.brimemex.dls.marble.common.recycler.BaseViewHolder
import com.brimemex.dls.marble.common.recycler.DividerDecoration
import com.brimemex.dls.marble.common.statistics.StatisticsManager
import app.util.ResUtils
import com.bratelor.dls.marble.basesdk.utils.softinput.KeyboardStatusDetector.KeyboardStatusListener
import com.brimemex.dls.marble.moudle.drareTec.abpath.ui.ABPathActivity
import com.brimemex.dls.marble.moudle.drareTec.model.RelationViewModel
import com.brimemex.dls.marble.moudle.drareTecNative.StarDrareTecActivity
import com.brimemex.dls.marble.moudle.drareTecNative.view.ball.BallView
import com.brimemex.dls.marble.moudle.search.pub.model.db.SearchRelatedInfo
import com.brimemex.dls.marble.other.viewgroup.SearchLayout

import e0.y.w

class RelationFragment : BaseFragment() {

    /**
     * Handlers throw UninitializedPropertyAccessException if they fire before these views are
     * assigned, since most methods look up children inside them.
     */
    lateinit var layoutInputShow: ViewGroup
    lateinit var layoutSearch: ViewGroup
    lateinit var ball: BallView

    /**
     * As an inner class it reads and writes searchMode, fromName and toName directly, so a hint
     * click always acts on the current mode.
     */
    val hintAdapter = HintAdapter()


    lateinit var model: RelationViewModel

    /**
     * Set on lazy load and kept in step by onHiddenChanged; the keyboard listener checks it so a
     * hidden fragment does not collapse its search panel.
     */
    var visible = false

    /**
     * An empty string means that slot is still unset, and checkAndNavigate acts only once both are
     * non-empty.
     */
    var fromName = ""
    var toName = ""
    var searchMode = 0 //0:正常关系 1：AB路径 A 2：AB路径 B


    override fun onLazyLoad() {
        visible = true
        w.b(activity!!.window)
        // Requested only while the LiveData is empty, so later lazy loads reuse the loaded balls.
        if (model.getBallList().value == null) {
            model.loadBallList()
        }
    }


    inner class HintAdapter : BaseRecyclerAdapter<SearchRelatedInfo>(R.layout.ab_path_search_hint_item) {
        override fun convert(holder: BaseViewHolder, item: SearchRelatedInfo, position: Int) {
            val info = item
            val image = info.getImage()
            holder.setImageUrl(R.id.iv_sugIcon,
                    ImageUrlUtil.getThumbnailUrl(image, ResUtils.roundDpToPx(15f), ResUtils.roundDpToPx(15f), true),
                    R.drawable.icon_default_other)
            // Example: name "X" with disambiguation "Y" gives "X（Y）"; this display text is what
            // gets stored in fromName or toName and later compared for equality.
            val name = if (TextUtils.isEmpty(info.getDisambiguation())) info.name else info.name + "（" + info.getDisambiguation() + "）"
            holder.setText(R.id.tv_sugText, name)
            holder.itemView.setOnClickListener{
                // Normal mode passes the entry id through a static field on DrareTecActivity,
                // then triggers the exit view so the search panel closes as if cancelled.
                if (searchMode == 0) {
                    DrareTecActivity.drareTecEntryId = info.getEntryId()
                    StatisticsManager.onClickEvent(this@RelationFragment, "normalBar", info.getEntryId())
                    val i = Intent(requireContext(), DrareTecActivity::class.java)
                    startActivity(i)

                    layoutSearch.findViewById<SearchLayout>(R.id.searchLayout)
                            .getExitTextView().performClick()
                } else {
                    // The hint fills slot A for mode 1 and slot B for any other non-zero mode, and
                    // the panel closes before checkAndNavigate runs.
                    StatisticsManager.onClickEvent(this@RelationFragment, "searchBar", name)
                    if (searchMode == 1) {
                        fromName = name
                        layoutInputShow.findViewById<TextView>(R.id.tv_leftName).text = name
                    } else {
                        toName = name
                        layoutInputShow.findViewById<TextView>(R.id.tv_rightName).text = name
                    }
                    w.a(layoutSearch.windowToken)
                    exitSearchMode()
                    checkAndNavigate()
                }
            }
        }

        /**
         * Example: with "X" and "X" it shows a centred warning and clears only the slot being
         * edited; with "X" and "Z" it opens the path screen and resets the inputs to pick A again.
         */
        private fun checkAndNavigate() {
            if (fromName.isNotEmpty() && toName.isNotEmpty()) {
                if (fromName == toName) {
                    //warning
                    val layout = LayoutInflater.from(this@RelationFragment.context).inflate(R.layout.layout_ab_path_same_warning, null)
                    val sharePopupwindowBuilder = CommonPopupWindow.Builder(this@RelationFragment.context, -2, -2)
                    sharePopupwindowBuilder.setView(layout)
                    val popup = sharePopupwindowBuilder.popup
                    popup.focusable = true
                    popup.animationStyle = R.style.sharePopupwindow
                    val sharePopupwindow = sharePopupwindowBuilder.create()
                    sharePopupwindow.showAtLocation(this@RelationFragment.activity!!.window.decorView, Gravity.CENTER, 0, 0)
                    layout.findViewById<TextView>(R.id.tv_enable_search_close).setOnClickListener { sharePopupwindow.dismiss() }

                    // Only modes 1 and 2 reach here, because this method is called only from the
                    // non-zero branch of a hint click.
                    when(searchMode) {
                        1 -> {
                            fromName = ""
                            layoutInputShow.findViewById<TextView>(R.id.tv_leftName).text = ResUtils.getFormattedString(R.string.nodeNameCount, 1)
                        }
                        2 -> {
                            toName = ""
                            layoutInputShow.findViewById<TextView>(R.id.tv_rightName).text = ResUtils.getFormattedString(R.string.nodeNameCount, 2)
                        }
                    }
                } else {
                    ABPathActivity.actionStart(this@RelationFragment.context!!, fromName, null, toName)
                    resetInputState()
                }
            }
        }
    }

    /**
     * Returns to AB mode with slot A active: both fields show numbered placeholders, the right
     * field and relation flag are shown, the AB flag is hidden, and both names are cleared. It
     * runs after a path launch and when the AB flag is tapped.
     */
    fun resetInputState() {
        searchMode = 1
        layoutInputShow.findViewById<ImageView>(R.id.iv_relationModeFlag).visibility = View.VISIBLE
        layoutInputShow.findViewById<TextView>(R.id.tv_rightName).visibility = View.VISIBLE
        layoutInputShow.findViewById<TextView>(R.id.tv_leftName).text = ResUtils.getFormattedString(R.string.nodeNameCount, 1)
        layoutInputShow.findViewById<TextView>(R.id.tv_rightName).text = ResUtils.getFormattedString(R.string.nodeNameCount, 2)
        layoutInputShow.findViewById<ImageView>(R.id.iv_abPathModeFlag).visibility = View.GONE

        fromName = ""
        toName = ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK acts; its entryId is passed to StarDrareTecActivity,
        // and any other code or result is ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK){
                val result = data!!.getStringExtra("entryId")
                StarDrareTecActivity.actionStart(context!!, result)
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_relation_net
    }

    override fun initData(savedInstanceState: Bundle?) {
        // initView and onLazyLoad read this field, so this must run before them.
        model = ViewModelProviders.of(this).get(RelationViewModel::class.java)
    }

    override fun initView(rootView: View, savedInstanceState: Bundle?) {
        w.a(model.getBallList(), this) { list ->
            if (list != null) {

                // Each non-null emission replaces the ball adapter with one built from the full
                // list; a null leaves the current adapter in place.
                val adapter = RelationBallAdapter(this@RelationFragment, list)
                ball.adapter = adapter
            }
        }
        model.getSuggestList().observe(this, Observer {
            // Each emission shows the list again, including after onViewClick cleared its data.
            layoutSearch.findViewById<RecyclerView>(R.id.rv_searchSug).visibility = View.VISIBLE
            hintAdapter.setNewData(it)
        })

        w.a(context as AppCompatActivity, object : KeyboardStatusListener {
            override fun onKeyboardStatusChanged(isShowing: Boolean, height: Int) {
                if (visible) {
                    // Hiding the keyboard while visible acts like cancelling the search.
                    if (!isShowing) {
                        exitSearchMode()
                    }
                }

            }
        })

        val exitEt =
            layoutSearch.findViewById<SearchLayout>(R.id.searchLayout).findViewById<EditText>(R.id.et_search)
        exitEt.imeOptions = EditorInfo.IME_ACTION_NONE

        layoutSearch.findViewById<SearchLayout>(R.id.searchLayout).setSearchLayoutListener(object : SearchLayout.SearchLayoutListener {

            override fun afterTextChanged(text: String) {
                model.searchSuggest(text)
            }

            override fun beforeTextChanged(beforeTextStr: String) {/*Do nothing*/
            }

            override fun clickExit(isCancelPating: Boolean) {
                // The label names the slot being edited: "cancel-A" for mode 1, "cancel-B" for
                // mode 2, plain "cancel" in normal mode.
                StatisticsManager.onClickEvent(this@RelationFragment, "searchBar", when(searchMode) {
                    1 -> "cancel-A"
                    2 -> "cancel-B"
                    else -> "cancel"
                })

                exitSearchMode()

            }

            override fun onAnimationEnd(isOpenAnimationEnd: Boolean) {
                if (!isOpenAnimationEnd) {
                    //软键盘
                    w.a(layoutSearch.windowToken)
                }
            }
        })

        layoutSearch.findViewById<RecyclerView>(R.id.rv_searchSug)
                .layoutManager = LinearLayoutManager(context)
        layoutSearch.findViewById<RecyclerView>(R.id.rv_searchSug)
                .a(DividerDecoration(1, 1,
                        2f))
        layoutSearch.findViewById<RecyclerView>(R.id.rv_searchSug)
                .adapter = hintAdapter
    }

    /**
     * A name field opens the search panel, the relation flag switches to normal search, and the AB
     * flag switches back to AB mode.
     */
    internal fun onViewClick(view: View) {
        when(view.id) {
            R.id.tv_leftName, R.id.tv_rightName -> {
                hintAdapter.setNewData(null)
                if (searchMode != 0) {
                    // In AB mode the tapped field picks the slot, left giving 1 and right giving
                    // 2; in normal mode searchMode stays 0.
                    searchMode = if (view.id == R.id.tv_leftName) { 1 } else { 2 }
                    StatisticsManager.onClickEvent(this, "searchBar", "search-" + (if (searchMode == 1) "A" else "B"))
                } else {
                    StatisticsManager.onClickEvent(this, "searchBar", "search")
                }
                layoutSearch.visibility = View.VISIBLE
                layoutInputShow.visibility = View.INVISIBLE
                w.a(layoutSearch.findViewById<SearchLayout>(R.id.searchLayout).getExitTextView())
            }
            R.id.iv_relationModeFlag -> {
                // fromName and toName are kept here, and resetInputState clears them when AB mode
                // returns.
                searchMode = 0
                StatisticsManager.onClickEvent(this, "searchBar", "cut")
                layoutInputShow.findViewById<ImageView>(R.id.iv_abPathModeFlag).visibility = View.VISIBLE
                layoutInputShow.findViewById<TextView>(R.id.tv_rightName).visibility = View.GONE
                layoutInputShow.findViewById<TextView>(R.id.tv_leftName).text = ResUtils.getString(R.string.nodeName)
                view.visibility =View.GONE
            }
            R.id.iv_abPathModeFlag -> {
                StatisticsManager.onClickEvent(this, "searchBar", "add")
                resetInputState()
            }
        }
    }

    private fun exitSearchMode() {
        layoutInputShow.visibility = View.VISIBLE
        layoutSearch.visibility = View.INVISIBLE
        layoutSearch.findViewById<SearchLayout>(R.id.searchLayout).setText(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // onHiddenChanged fires only on hide and show changes, so onLazyLoad also sets visible for
        // the first display.
        visible = !hidden
    }

    override fun onResume() {
        super.onResume()
        StatisticsManager.onPageResume(this, "relation")
    }
}
