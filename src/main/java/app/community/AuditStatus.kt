/*
 * Reports whether an insight detail is under audit by matching its status text against the
 * auditing status constant.
 */
package app.community

import com.brimemex.dls.marble.moudle.user.content.adapter.AuditStatusText
import com.brimemex.dls.marble.moudle.user.content.bean.SingleDetailInsightResponse

/**
 * @Description : AuditStatus 工具
 */
fun SingleDetailInsightResponse.isAuditing(): Boolean {
    return auditStatus == AuditStatusText.AUDIT_ING.status.toString()
}
