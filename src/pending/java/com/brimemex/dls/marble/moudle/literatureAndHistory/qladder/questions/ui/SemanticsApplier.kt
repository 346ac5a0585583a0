package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.ui.semantics.y_2
import androidx.constraintlayout.compose.m
import androidx.constraintlayout.compose.p1_2

/**
 * Applies the same measurer, fixed at construction, to every semantics receiver it is given.
 */
class SemanticsApplier(private val measurer: p1_2) : (y_2) -> Unit {
    override fun invoke(semantics: y_2) {
        semantics.m(measurer)
    }
}
