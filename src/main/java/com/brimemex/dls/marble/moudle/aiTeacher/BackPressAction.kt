/*
 * When invoked, sends a back press through the given activity's back-pressed dispatcher.
 */
package com.brimemex.dls.marble.moudle.aiTeacher

/**
 * 此适配器：
 * 实现 `() -> Unit`，触发系统返回。
 */
class BackPressAction(
    private val activity: AITeacherPersonalInfoActivity,
) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedDispatcher.onBackPressed()
    }
}
