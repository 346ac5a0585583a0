/*
 * Runs a full-screen form where the user picks a gender, one career tag and at least one interest
 * tag, then submits them. All five sections share one RecyclerView: a GroupAdapter stacks them,
 * and a three-column staggered grid lays them out. Data comes from the view model's userInfo,
 * which observer() turns into the career and interest lists. The choices collect in
 * viewModel.userSelection. Gender is stored as soon as it is tapped. The career and interest tags
 * are only copied in when the next-step button runs its checks, and a successful submit closes the
 * activity.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.binding.UserNavigationPlanBinding
import app.knowledge.detail.SimpleViewHolder
import app.util.ResUtils
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupAdapter
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.GroupItem
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.ahcommon.util.AHToastUtils
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.base.BaseVMActivity
import com.brimemex.dls.marble.common.base.observeInLifecycle
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import com.brimemex.dls.marble.moudle.usernavigation.viewmodel.CollectingUserInformationViewModel
import navigationdata.AgeItem
import navigationdata.HobbyItem
import usernavigation.select.AgeSelectHolder
import usernavigation.select.HobbySelectHolder

class CollectingUserInformationActivity :
    BaseVMActivity<UserNavigationPlanBinding, CollectingUserInformationViewModel>(),
    StudyPlanAnalytics {

    /**
     * Starts the screen with a bare Intent that carries no extras, so everything shown comes from
     * the view model's own loading.
     */
    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            context.startActivity(Intent(context, CollectingUserInformationActivity::class.java))
        }
    }

    /**
     * The lateinit fields below are assigned in initViews. observer() and the click checks read
     * them, so they must run only after initViews, or they throw
     * UninitializedPropertyAccessException.
     */
    var groupAdapter: GroupAdapter? = null
    lateinit var genderAdapter: GroupItem<*>
    lateinit var identityTitleAdapter: GroupItem<*>
    lateinit var identityAdapter: AgeSelectHolder
    lateinit var interestTitleAdapter: GroupItem<*>
    lateinit var favAdapter: HobbySelectHolder


    override fun initDatas(savedInstanceState: Bundle?) {
        super.initDatas(savedInstanceState)
        viewModel.loadUserSelection()

        // The status maps to three screens: -1 shows the error state, 0 shows the content, and any
        // other value, such as 1, shows loading.
        viewModel.pageStatus.observeInLifecycle(this){
            when(it){
                -1 -> {
                    showError()
                }
                0 -> {
                    showContent()
                }
                else -> {
                    showLoading()
                }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Three spans per row. Option cells share a row three at a time, while full-span rows such
        // as the gender row and the titles take the whole width.
        val layoutManager = StaggeredGridLayoutManager(
            3,
            StaggeredGridLayoutManager.VERTICAL
        )
        bind.recyclerView.layoutManager = layoutManager

        bind.llSelectTips.tvSelect.paint.isFakeBoldText = true
        bind.llSelectTips.tvTips.paint.isFakeBoldText = true
        bind.llSelectTips.tvWelcome.paint.isFakeBoldText = true

        groupAdapter = GroupAdapter()
        genderAdapter = object : GroupItem<SimpleViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): SimpleViewHolder {

                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cell_navigation_select_gender, parent, false)
                val layoutParams: ViewGroup.LayoutParams =
                    itemView.layoutParams
                // The check keeps the cast safe if another layout manager's params arrive. Under
                // the staggered grid, the gender row spans all three columns.
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                }
                return SimpleViewHolder(itemView)
            }

            override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
                holder.itemView.findViewById<RadioButton>(R.id.rd_female)?.paint?.isFakeBoldText =
                    true
                holder.itemView.findViewById<RadioButton>(R.id.rd_male)?.paint?.isFakeBoldText =
                    true
                // The listener is set again on every bind. It writes the checked button's visible
                // text into userSelection.gender and swaps the two backgrounds.
                holder.itemView.findViewById<RadioGroup>(R.id.rg_select_gender)
                    ?.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
                        val female = holder.itemView.findViewById<RadioButton>(R.id.rd_female)
                        val male = holder.itemView.findViewById<RadioButton>(R.id.rd_male)
                        // A checkedId that matches neither button, such as -1 after clearing,
                        // leaves gender and backgrounds unchanged, but the click event below is
                        // still sent.
                        when (checkedId) {
                            female.id -> {
                                viewModel.userSelection.gender = female.text.toString()
                                female.background =
                                    ResUtils.getDrawable(R.drawable.item_select_age_button)
                                male.background =
                                    ResUtils.getDrawable(R.drawable.item_unselect_age_button)
                            }
                            male.id -> {
                                viewModel.userSelection.gender = male.text.toString()
                                male.background =
                                    ResUtils.getDrawable(R.drawable.item_select_age_button)
                                female.background =
                                    ResUtils.getDrawable(R.drawable.item_unselect_age_button)
                            }
                        }

                        // The click event's extra map is filled by putSex, so it carries the
                        // gender as just updated above.
                        anlsClick(
                            "sexualSelection", "性别点击", ""
                        ) {
                            putSex(this@CollectingUserInformationActivity, it)
                        }
                    }
            }

            private fun putSex(
                activity: CollectingUserInformationActivity, hashMap: HashMap<String, Any>
            ) {
                // Reads the gender back from the activity's view model under the key "sex".
                hashMap["sex"] = activity.viewModel.userSelection.gender.toString()
            }

            override fun getItemCount(): Int = 1
        }
        groupAdapter?.addAdapter(genderAdapter)

        // The order of addAdapter calls fixes the order on screen: gender, identity title, career
        // options, interest title, interests.
        identityTitleAdapter = IdentityTitleAdapter()
        groupAdapter?.addAdapter(identityTitleAdapter)

        // The callback is empty because the chosen career is read later through selectedPosition
        // in hasCareerTag.
        identityAdapter = AgeSelectHolder(this) {}
        groupAdapter?.addAdapter(identityAdapter)

        interestTitleAdapter = InterestTitleAdapter()
        groupAdapter?.addAdapter(interestTitleAdapter)


        favAdapter = HobbySelectHolder(this)
        groupAdapter?.addAdapter(favAdapter)

        bind.recyclerView.addItemDecoration(SpacingItemDecoration())
        bind.recyclerView.adapter = groupAdapter

        observer()

        // The checks run in order, and only the first failing one shows its toast. For example,
        // with a gender picked but no career, the identity toast appears, and hasInterestSelected
        // is not called, so interestTag is not rebuilt.
        bind.tvNextStep.setOnClickListener {
            when {
                !hasGender() -> {
                    AHToastUtils.showFormattedResToast(R.string.gender_unselected_tips)
                }
                !hasCareerTag() -> {
                    AHToastUtils.showFormattedResToast(R.string.identity_unselected_tips)
                }
                !hasInterestSelected() -> {
                    AHToastUtils.showFormattedResToast(R.string.fav_unselected_tips)
                }
                else -> {
                    // Submitting does not close the screen here. finish() happens only when
                    // submitSuccess later emits true.
                    viewModel.updateInfo(viewModel.userSelection)
                    AnalysisApi.clickModItem(this, "", "finishButton")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen logs another page exposure.
        trackPageShowWithDefaults("userPortraitPage", "个人信息收集曝光")
    }

    /**
     * Rebuilds interestTag from the adapter's current selection on each call. Clearing it first
     * drops tags that were deselected. If interestTag is null, nothing is added and the result is
     * false.
     */
    fun hasInterestSelected(): Boolean {
        val data = favAdapter.data
        viewModel.userSelection.interestTag?.clear()
        data.forEach {
            if (it.selected) {
                it.tagName?.let { tagName ->
                    viewModel.userSelection.interestTag?.add(tagName)
                }

            }
        }
        return !viewModel.userSelection.interestTag.isNullOrEmpty()
    }

    fun hasGender(): Boolean {
        return !viewModel.userSelection.gender.isNullOrEmpty()
    }

    fun hasCareerTag(): Boolean {
        // A negative position means nothing is selected. The index is looked up in userInfo's
        // careerTags, the same list observer() used to fill identityAdapter, so positions line up
        // while that list is unchanged.
        if (identityAdapter.selectedPosition >= 0) {
            try {
                viewModel.userSelection.careerTag =
                    viewModel.userInfo.value?.careerTags?.get(identityAdapter.selectedPosition)
            } catch (e: Throwable) {
                // A selection that cannot be resolved leaves careerTag unchanged
            }
        }
        // A careerTag stored by an earlier successful call still counts here, even if the lookup
        // above failed.
        return !viewModel.userSelection.careerTag.isNullOrEmpty()
    }

    fun observer() {
        // A null userInfo or an empty tag list leaves the matching adapter as it was.
        viewModel.userInfo.observeInLifecycle(this) {
            if (null != it) {
                val careerTags = it.careerTags
                if (!careerTags.isNullOrEmpty()) {
                    // Each career string becomes an AgeItem whose value is the tag. The list index
                    // later matches selectedPosition.
                    val identityArray: MutableList<AgeItem> = ArrayList()
                    for (careerTag in careerTags) {
                        val item = AgeItem()
                        item.value = careerTag
                        identityArray.add(item)
                    }
                    identityAdapter.updateAll(identityArray)
                }
                val interestTags = it.interestTags
                if (!interestTags.isNullOrEmpty()) {
                    val hobbyArray: MutableList<HobbyItem> = ArrayList()

                    for (tag in interestTags) {
                        val hobbyItem = HobbyItem()
                        hobbyItem.tagName = tag
                        hobbyArray.add(hobbyItem)
                    }
                    favAdapter.updateAll(hobbyArray)
                }
            }

        }

        viewModel.submitSuccess.observeInLifecycle(this) {
            // Comparing with true handles a null emission, and only true closes the screen.
            if (true == it) {
                finish()
            }
        }
    }

    override fun createViewModel(): CollectingUserInformationViewModel {
        return CollectingUserInformationViewModel()
    }

    override fun anlsLifecycleOwner(): LifecycleOwner = this

    /**
     * Tells the base activity to lay out this screen full screen.
     */
    override fun isFullScreen(): Boolean {
        return true
    }
}
