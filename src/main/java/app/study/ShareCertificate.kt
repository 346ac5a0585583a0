/*
 * Pairs a certificate with tip text for sharing it.
 */
package app.study

data class ShareCertificate(
    val certificate: CertificateItem,
    val shareTips: String,
)
