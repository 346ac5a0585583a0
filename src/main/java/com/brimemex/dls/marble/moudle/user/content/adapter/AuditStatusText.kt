package com.brimemex.dls.marble.moudle.user.content.adapter

/** The review states of user content, by the status code the server sends. */
enum class AuditStatusText(val status: Int) {
    AUDIT_REJECTED(0),
    AUDIT_PASS(1),
    AUDIT_ING(2)
}
