/*
 * Assigns one fixed measurer as designInfoProvider on each semantics receiver it is given, so one
 * instance can serve as a semantics block. The file-level suppressions let it reference members
 * the compiler would otherwise reject as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Passes each semantics receiver to designInfoProvider together with the same measurer.
 */
private class ApplyMeasurerSemantics(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(prop: SemanticsPropertyReceiver) {
        prop.designInfoProvider = measurer
    }
}
