package app.study

/**
 * 用户参加的所有职能模拟的证书列表
 */

data class StudyCertificateResult(
    val category: Int,
    val categoryName: String,
    val certificateList: List<CertificateItem>,
)
