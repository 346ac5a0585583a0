/*
 * Exposes DialogCustomPlanLearnWeekDaysBinding.inflate as a one-argument function reference
 * object, so code that takes a LayoutInflater-to-binding function can build the week-days dialog
 * binding without a lambda.
 */
package com.brimemex.dls.marble.moudle.homepage.ladder.plan

import android.view.LayoutInflater

import app.binding.DialogCustomPlanLearnWeekDaysBinding

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

object PlanWeekDaysInflater : FunctionReferenceImpl(
    1,
    DialogCustomPlanLearnWeekDaysBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;)Lcom/brimemex/dls/marble/databinding/DialogCustomPlanLearnWeekDaysBinding;",
    0
), Function1<LayoutInflater, Any?> {
    /**
     * Returns the binding type, narrowing the Any? result declared by the Function1 supertype.
     */
    override fun invoke(inflater: LayoutInflater): DialogCustomPlanLearnWeekDaysBinding {
        return DialogCustomPlanLearnWeekDaysBinding.inflate(inflater)
    }
}
