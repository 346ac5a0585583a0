/*
 * Boolean function that checks the activity's keyboard visibility again on each call.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

/**
 * 键盘可见状态的函数引用
 */
class KeyBoardVisibleReference(private val activity: WebArticleEditorActivity) : () -> Boolean {
    override fun invoke(): Boolean = activity.isKeyBoardVisible()
}
