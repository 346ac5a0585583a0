/*
 * Description title handler: like the back button, invoking it forwards a back press to the
 * activity's back dispatcher.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.writing.list

/**
 * 图片描述标题的action，同样执行返回
 */
internal class PicDescClickAction(
    private val activity: QLadderPicWritingActivity
) : () -> Unit {
    override fun invoke() {
        goBack()
    }

    private fun goBack() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
