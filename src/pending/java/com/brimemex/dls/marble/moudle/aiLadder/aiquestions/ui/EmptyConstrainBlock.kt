package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.o_2

/**
 * Adds no constraints; one shared instance serves wherever a block is required.
 */
private object EmptyConstrainBlock : (o_2) -> Unit {
    override fun invoke(constrainAs: o_2) = Unit
}
