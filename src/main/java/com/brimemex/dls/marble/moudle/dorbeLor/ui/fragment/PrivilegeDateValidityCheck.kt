/*
 * Decides whether a month cell in the picker may be chosen. The month must have an entry equal to
 * 0 in the privilege map for the year in secondaryIndexState, and the resulting date must not put
 * the start after the end.
 */
package com.brimemex.dls.marble.moudle.dorbeLor.ui.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.certificate.PrivilegeInfo
import java.util.Calendar

internal class PrivilegeDateValidityCheck(
    private val privilegeInfo: PrivilegeInfo,
    private val month: Int,
    private val secondaryIndexState: MutableIntState,
    private val fragment: NewsHomePageFragment,
    private val primaryIndexState: MutableIntState,
    private val endDateState: MutableState<Calendar>,
    private val startDateState: MutableState<Calendar>
) : () -> Boolean {
    override fun invoke(): Boolean {
        val privilegeMap = privilegeInfo.privilegeMap ?: return false
        val monthPrivilegeMap = privilegeMap["${secondaryIndexState.intValue}"]
        // A missing year, a missing month or any value other than 0 rejects the cell before any
        // dates are compared.
        if (monthPrivilegeMap == null || monthPrivilegeMap[month] == null || monthPrivilegeMap[month] != 0) return false
        return when (primaryIndexState.intValue) {
            0 -> {
                val currentDate = Calendar.getInstance().also {
                    fragment.clearDate(it)
                    it.set(Calendar.YEAR, secondaryIndexState.intValue)
                    it.set(Calendar.MONTH, month)
                }
                // after and before are strict, so picking the same month as the other bound is
                // allowed. For example, with the end set to March, a start of April is rejected
                // and a start of March passes.
                !currentDate.after(endDateState.value)
            }
            else -> {
                // 期末时间
                val currentDate = Calendar.getInstance().also {
                    fragment.clearDate(it)
                    it.set(Calendar.YEAR, secondaryIndexState.intValue)
                    it.set(Calendar.MONTH, month)
                }
                !currentDate.before(startDateState.value)
            }
        }
    }
}
