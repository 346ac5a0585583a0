/*
 * Constraint block that puts an item inside ref's bottom-end corner. Its end sits 22 scaled dp in
 * from ref's end and its bottom 48 scaled dp up from ref's bottom; a screenScale of 2 gives 44 dp
 * and 96 dp.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import com.brimemex.dls.marble.compose.support.screenScale

/** constrainAs 约束：以 [ref] 为参照，间距随屏幕缩放 */
internal class QItemLabelConstraints(private val ref: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.end.linkTo(ref.end, (22 * screenScale).dp)
        constrainAs.bottom.linkTo(ref.bottom, (48 * screenScale).dp)
    }
}
