/*
 * Handles TLS on Android 10 (API 29) and later by handing each socket-level call to the first
 * adapter in an ordered list that matches the socket or factory. When no adapter matches,
 * configuration does nothing and protocol and trust-manager lookups return null. Cleartext policy
 * comes from NetworkSecurityPolicy, and chain cleaning comes from the Android cleaner, with the
 * base implementation as fallback. createPlatform yields an instance only when the base platform
 * is supported and the SDK is at least 29.
 */
package app.placeholder

import android.annotation.SuppressLint
import android.security.NetworkSecurityPolicy
import app.annotation3.TargetScope
import app.placeholder.certificate.CertificateChainCleaner
import app.placeholder.tls.AndroidCertificateChainCleaner
import app.placeholder.tls.AndroidSocketAdapter
import app.placeholder.tls.BouncyCastleSocketAdapter
import app.placeholder.tls.ConscryptSocketAdapter
import app.placeholder.tls.DeferredSocketAdapterFactory
import app.placeholder.tls.OpenJsseSocketAdapter
import app.placeholder.tls.SocketAdapter
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

/**
 * Android 10+ (API 29). Uses the first supported socket adapter that matches a given socket or socket factory.
 */
@TargetScope
internal class AndroidTlsPlatform : BasePlatform() {

  /**
   * Order matters because every lookup uses find: Conscrypt is tried first, then the three wrapped
   * adapters. listOfNotNull drops a null Conscrypt result, and the filter removes any adapter
   * whose isSupported is false.
   */
  private val providers: List<SocketAdapter> = listOfNotNull(
      ConscryptSocketAdapter.buildIfSupported(),
      AndroidSocketAdapter(DeferredSocketAdapterFactory.create()),
      AndroidSocketAdapter(BouncyCastleSocketAdapter.buildIfSupported()),
      AndroidSocketAdapter(OpenJsseSocketAdapter.buildIfSupported())
  ).filter { it.isSupported() }

  override fun configureTlsSocket(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<Protocol>
  ) {
    // A socket that no adapter matches is left exactly as it was passed in.
    providers.find { it.matchesSocket(sslSocket) }?.configureTlsSocket(sslSocket, hostname, protocols)
  }

  override fun selectProtocol(sslSocket: SSLSocket): String? {
    return providers.find { it.matchesSocket(sslSocket) }?.getSelectedProtocol(
      sslSocket)
  }

  /**
   * The hostname overload needs API 24; instances exist only at SDK 29 or higher, which is why the
   * lint check is suppressed.
   */
  @SuppressLint("NewApi")
  override fun isCleartextTrafficPermitted2(hostname: String): Boolean =
      NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

  /**
   * The base cleaner is used only when the Android cleaner cannot be built for this trust manager
   * and returns null.
   */
  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner {
    return AndroidCertificateChainCleaner.get(trustManager)
        ?: super.buildCertificateChainCleaner(trustManager)
  }

  override fun findTrustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? {
    val sslContextField = providers.find { it.matchesSocketFactory(sslSocketFactory) }
    return sslContextField?.trustManager(sslSocketFactory)
  }

  companion object {
    /**
     * Evaluated once when the class initialises; createPlatform and isSupportedDevice both read
     * this cached value.
     */
    private val supportsModernTls = BasePlatform.isSupported() && android.os.Build.VERSION.SDK_INT >= 29

    val isSupportedDevice: Boolean
      get() = supportsModernTls

    fun createPlatform(): BasePlatform? {
      return if (supportsModernTls) AndroidTlsPlatform() else null
    }
  }
}
