/*
 * A stateless singleton function that inflates DialogCustomPlanLearnWeekDaysBinding from the
 * inflater it is given.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.view.LayoutInflater
import app.binding.DialogCustomPlanLearnWeekDaysBinding

object LearnWeekDaysBindingInflater : (LayoutInflater) -> DialogCustomPlanLearnWeekDaysBinding {
    override fun invoke(inflater: LayoutInflater): DialogCustomPlanLearnWeekDaysBinding {
        // The one-argument inflate attaches no parent view.
        return DialogCustomPlanLearnWeekDaysBinding.inflate(inflater)
    }
}
