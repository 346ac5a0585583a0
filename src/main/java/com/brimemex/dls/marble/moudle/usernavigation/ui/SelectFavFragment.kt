/*
 * Shows a three-column grid of selectable hobby tags taken from the interestTags of an OpInfo
 * passed in as JSON. It collects the selected tag names into the activity-scoped
 * CollectingUserInformationViewModel. initViews parses the JSON into userInfo and fills
 * HobbySelectHolder with one HobbyItem per tag. isNavigationVisible rebuilds
 * userSelection.interestTag from the items' selected flags each time it is called. The page uses
 * the same binding type as the age page and hides tvFavTips.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.NavigationSelectAgeBinding2
import app.util.ResUtils
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.typedPropertyKeyWithValue
import com.brimemex.dls.marble.moudle.timeSpacePillar.ui.GridSpacingDecoration
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import com.brimemex.dls.marble.moudle.usernavigation.viewmodel.CollectingUserInformationViewModel
import navigationdata.HobbyItem
import userinfo.OpInfo
import usernavigation.select.HobbySelectHolder

/**
 * 用户选择兴趣爱好tag
 */
class SelectFavFragment : BaseCollectPageFragment<NavigationSelectAgeBinding2, CollectingUserInformationViewModel>(), StudyPlanAnalytics {

    companion object {
        private const val SPACING = 8

        fun newInstance(loginOpInfoStr: String?): SelectFavFragment {
            // Puts the JSON under the key loginOpInfoStr, which matches the name of the delegated
            // property below.
            val fragment = SelectFavFragment()
            val bundle = Bundle()
            bundle.putString("loginOpInfoStr", loginOpInfoStr)
            fragment.arguments = bundle
            return fragment
        }
    }
    /** ----------------------- 数据参数 刷新界面使用 ----------------------- **/
    private val viewModel by activityViewModels<CollectingUserInformationViewModel>()

    // 当前 fragment 中页面数据，本方法中都使用这个数据
    private var loginOpInfoStr by typedPropertyKeyWithValue(defaultValue = "") // opInfo 的 json 字符串
    var userInfo: OpInfo? = null

    private lateinit var favAdapter: HobbySelectHolder

    override fun isNavigationVisible(): Boolean {
        // Selected tags are appended to interestTag. It is cleared first, so it holds only the
        // current selection.
        viewModel.userSelection.interestTag?.clear()
        // Items that are not selected add nothing, and neither do items whose tagName is null.
        favAdapter.data.forEach { item ->
            if (item.selected) item.tagName?.let { viewModel.userSelection.interestTag?.add(it) }
        }
        // Returns true only for a non-null list holding at least one tag. If interestTag is null,
        // the safe calls skip the loop, and null == false gives false. Example: items A and C
        // selected and B not selected yields [A, C] and true.
        return viewModel.userSelection.interestTag?.isEmpty() == false
    }

    override fun createViewModel(): CollectingUserInformationViewModel {
        return viewModel
    }

    override fun initViews(rootView: View?, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        userInfo = Gson().fromJson(loginOpInfoStr, OpInfo::class.java)
        val mGvManager = GridLayoutManager(requireActivity(), 3)
        bind.rcvAge.layoutManager = mGvManager
        favAdapter = HobbySelectHolder(this)
        bind.rcvAge.adapter = favAdapter
        bind.llSelectTips.tvWelcome.paint.isFakeBoldText = true
        bind.llSelectTips.tvSelect.paint.isFakeBoldText = true
        bind.llSelectTips.tvSelect.text = ResUtils.getString(R.string.please_select_fav)
        bind.llSelectTips.tvTips.text = ResUtils.getString(R.string.select_fav_tips)
        bind.tvFavTips.visibility = View.GONE
        // SPACING is in dp and is converted to whole pixels before it is passed as the
        // decoration's third argument.
        bind.rcvAge.addItemDecoration(GridSpacingDecoration(0, 0, ResUtils.dpToPxInt(SPACING.toFloat()), 0))
        // Null or empty interestTags leave the grid empty. userInfo is null when the JSON yields
        // no object.
        userInfo?.interestTags?.takeIf { it.isNotEmpty() }?.let {
            val ageData = it.map { str ->
                HobbyItem().apply {
                    tagName = str
                }
            }
            favAdapter.addAll(ageData)
        }
    }

    override fun loadData(savedInstanceState: Bundle?) {
        super.loadData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so each return to this page logs another exposure.
        trackPageShowWithDefaults("identificationthreePage", "兴趣界面曝光")
    }

    override fun anlsLifecycleOwner(): LifecycleOwner {
        return this
    }
}
