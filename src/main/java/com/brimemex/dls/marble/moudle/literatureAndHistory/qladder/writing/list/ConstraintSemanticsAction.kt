/*
 * Semantics block for a ConstraintLayout: on each call it stores the given Measurer as the design
 * info provider of the receiving semantics node. The file-level suppressions let it reference
 * ConstraintLayout's internal Measurer and designInfoProvider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * ConstraintSemanticsAction - 语义化属性块
 * 帮助类，用于semantics(...)
 */
internal class ConstraintSemanticsAction(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
