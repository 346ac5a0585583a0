/*
 * Stateless function object that inflates the learn-plan dialog binding from a supplied
 * LayoutInflater.
 */
package com.brimemex.dls.marble.moudle.stairs.ui

import android.view.LayoutInflater
import app.binding.DialogLadderLearnPlanBinding

object LearnPlanBindingInflater : (LayoutInflater) -> DialogLadderLearnPlanBinding {
    override fun invoke(inflater: LayoutInflater): DialogLadderLearnPlanBinding =
        DialogLadderLearnPlanBinding.inflate(inflater)
}
