/*
 * Looks up AuditHandle enum entries to get a status's hint text, or to list every entry's status.
 */
package com.brimemex.dls.marble.moudle.homepage.square.circle

fun getHintTextByStatus(status: String?): String {
    return AuditHandle.values().find { it.status == status }?.hintText ?: ""
}

fun getAllStatuses(): List<String?> {
    return AuditHandle.values().map { it.status }
}
