package com.brimemex.dls.marble.common.permission

/**
 * isNeverAsk is true when no rationale may be shown after this denial.
 */
data class PermissionFail(
    val permission: String,
    val isNeverAsk: Boolean
)
