/*
 * Shows a three-column grid of tags taken from the careerTags of an OpInfo passed in as JSON, and
 * writes the chosen tag into the activity-scoped CollectingUserInformationViewModel. initViews
 * parses the JSON into userInfo and fills AgeSelectHolder. isNavigationVisible later copies the
 * tag at the adapter's selected position into userSelection.careerTag. Tapping an item runs the
 * adapter callback, which moves the host activity to its next step.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.NavigationSelectAgeBinding2
import app.util.ResUtils
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import com.brimemex.dls.marble.moudle.usernavigation.viewmodel.CollectingUserInformationViewModel
import navigationdata.AgeItem
import userinfo.OpInfo
import usernavigation.select.AgeSelectHolder

/**
 * 用户选择年龄段tag
 */
class SelectAgeFragment :
    BaseCollectPageFragment<NavigationSelectAgeBinding2, CollectingUserInformationViewModel>(),
    StudyPlanAnalytics {

    companion object {
        /**
         * Stores the JSON under the key loginOpInfoStr, which is the same name as the delegated
         * property that holds it below.
         */
        fun newInstance(loginOpInfoStr: String?): SelectAgeFragment {
            val fragment = SelectAgeFragment()
            val bundle = Bundle()
            bundle.putString("loginOpInfoStr", loginOpInfoStr)
            fragment.arguments = bundle
            return fragment
        }

        private const val SPACING = 8
    }

    /** ----------------------- 数据参数 刷新界面使用 ----------------------- **/
    val viewModel by activityViewModels<CollectingUserInformationViewModel>()

    // 当前 fragment 中页面数据，本方法中都使用这个数据
    var loginOpInfoStr by typedPropertyKeyWithValue(defaultValue = "") // opInfo 的 json 字符串
    /**
     * Stays null if the JSON yields no object, and the safe calls in initViews then leave the grid
     * empty.
     */
    var userInfo: OpInfo? = null

    private lateinit var ageAdapter: AgeSelectHolder

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        userInfo = Gson().fromJson(loginOpInfoStr, OpInfo::class.java)
        bind.llSelectTips.tvWelcome.paint.isFakeBoldText = true
        bind.llSelectTips.tvSelect.paint.isFakeBoldText = true
        bind.llSelectTips.tvSelect.text = ResUtils.getString(R.string.please_select_age)
        bind.llSelectTips.tvTips.text = ResUtils.getString(R.string.select_age_tips)
        val gv = GridLayoutManager(requireActivity(), 3)
        bind.rcvAge.layoutManager = gv
        ageAdapter = AgeSelectHolder(this) {
            // The cast throws ClassCastException if the host activity is not a
            // CollectingUserInformationPlanBActivity.
            val hostActivity = requireActivity() as CollectingUserInformationPlanBActivity
            hostActivity.nextStep()
        }
        bind.rcvAge.adapter = ageAdapter
        bind.rcvAge.addItemDecoration(ColumnSpacingDecoration(gv))
        // Items keep the order of careerTags, so isNavigationVisible can use the adapter position
        // as an index into that list. A null or empty list adds nothing.
        userInfo?.careerTags?.takeIf { it.isNotEmpty() }?.let {
            val ageData = it.map { str ->
                AgeItem().apply {
                    value = str
                }
            }
            ageAdapter.addAll(ageData)
        }
    }

    override fun isNavigationVisible(): Boolean {
        // A negative selectedPosition means nothing is chosen, so careerTag keeps its old value
        // and the method returns false.
        if (ageAdapter.selectedPosition >= 0) viewModel.userSelection.careerTag =
            userInfo?.careerTags?.get(ageAdapter.selectedPosition)
        return ageAdapter.selectedPosition >= 0
    }

    override fun createViewModel(): CollectingUserInformationViewModel {
        return viewModel
    }

    // Adds left spacing to every item that is not in the first column
    private class ColumnSpacingDecoration(private val manager: GridLayoutManager) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            val spanCount: Int = manager.spanCount
            val position: Int = parent.getChildLayoutPosition(view)
            // With three spans and the default span lookup, position 4 maps to column 1 and gets
            // an 8 dp left offset, while positions 0 and 3 fall in column 0 and get none.
            val column: Int = manager.spanSizeLookup.getSpanIndex(position, spanCount)
            if (column != 0) outRect.left = ResUtils.dpToPxInt(SPACING.toFloat())
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so each return to this page logs another exposure.
        trackPageShowWithDefaults("identificationtwoPage", "年龄界面曝光")
    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        return this
    }
}
