/*
 * Runs the gender-selection step of the user-information flow. It parses an OpInfo from a JSON
 * argument and writes the chosen gender into a view model shared with the activity. It then asks
 * the host activity to move to the next step. The navigation shows only once a gender is set, and
 * page views and clicks are reported through StudyPlanAnalytics.
 */
package com.brimemex.dls.marble.moudle.usernavigation.ui

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.activityViewModels
import app.binding.SelectGenderBinding2
import app.util.ResUtils
import com.google.gson.Gson
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.base.bundleArgument
import com.brimemex.dls.marble.moudle.studyplan.StudyPlanAnalytics
import com.brimemex.dls.marble.moudle.studyplan.trackPageShowWithDefaults
import com.brimemex.dls.marble.moudle.usernavigation.viewmodel.CollectingUserInformationViewModel
import userinfo.OpInfo
import androidx.lifecycle.LifecycleOwner

@StabilityInferred(parameters = 0)
class SelectGenderFragment : BaseCollectPageFragment<SelectGenderBinding2, CollectingUserInformationViewModel>(), StudyPlanAnalytics {
    override fun anlsLifecycleOwner(): LifecycleOwner {
        return this;
    }
    // Raw JSON passed in through the fragment arguments
    private var loginOpInfoStr: String? by bundleArgument(defaultValue = "")
    /**
     * Null when the argument is null, since Gson returns null for null input.
     */
    var opInfo: OpInfo? = null
    /**
     * Scoped to the activity, so the selection is shared with the activity and with any fragment
     * in it that asks for the same type.
     */
    private val viewModel by activityViewModels<CollectingUserInformationViewModel>()

    /**
     * True only after a radio button has set a gender. Before that the navigation stays hidden.
     */
    override fun isNavigationVisible(): Boolean {
        return viewModel.userSelection.gender != null
    }

    override fun createViewModel() = viewModel

    companion object {
        fun newInstance(loginOpInfoStr: String?) = SelectGenderFragment().apply {
            val bundle = Bundle()
            bundle.putString("loginOpInfoStr", loginOpInfoStr)
            arguments = bundle
        }
    }


    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        super.initViews(view, savedInstanceState)
        // The property delegate reads the argument, and newInstance stores it under the key
        // "loginOpInfoStr".
        opInfo = Gson().fromJson(loginOpInfoStr, OpInfo::class.java)
        bind.selectTips.tvWelcome.paint.isFakeBoldText = true
        bind.selectTips.tvSelect.paint.isFakeBoldText = true
        bind.selectTips.tvSelect.text = ResUtils.getString(R.string.please_select_gender)
        bind.selectTips.tvTips.text = ResUtils.getString(R.string.select_gender_tips)

        // The gender is stored as the radio button's displayed text, not its id. An unknown
        // checked id leaves the earlier value but still advances. The cast requires the host to be
        // CollectingUserInformationPlanBActivity.
        bind.rgSelectGender.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == bind.rdFemale.id) {
                viewModel.userSelection.gender = bind.rdFemale.text.toString()
            } else if (checkedId == bind.rdMale.id) {
                viewModel.userSelection.gender = bind.rdMale.text.toString()
            }

            (requireActivity() as CollectingUserInformationPlanBActivity).nextStep()
            // The sex field holds the male label only when male is checked and the female label in
            // every other case.
            anlsClick("sexualSelection","性别点击",""){ hashMap ->
                hashMap["sex"] = (if (checkedId == bind.rdMale.id) bind.rdMale.text else bind.rdFemale.text).toString()
            }
        }
    }


    /**
     * A page view is reported on every resume, so coming back to this step counts again.
     */
    override fun onResume() {
        super.onResume()
        trackPageShowWithDefaults("identificationonePage", "性别界面曝光")

    }
}
