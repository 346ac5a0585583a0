/*
 * No-op constraint block: invoking it leaves the ConstrainScope untouched.
 */
package com.brimemex.dls.marble.moudle.aiLadder.aiquestions.ui

import androidx.constraintlayout.compose.ConstrainScope

private object EmptyConstrainBlock : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) = Unit
}
