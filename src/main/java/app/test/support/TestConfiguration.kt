/*
 * Holds optional timeouts; each resolver maps -1 to Int.MAX_VALUE and null to the fallback, e.g.
 * null with fallback 30 gives 30.
 */
package app.test.support

data class TestConfiguration(
  var timeout: Int? = null,
  var timeoutRead: Int? = null,
  var blocking: Boolean = true
) {

  fun resolveTimeout(fallback: Int): Int {
    return timeout?.run { if (this == -1) Int.MAX_VALUE else this } ?: fallback
  }

  fun resolveTimeoutRead(fallback: Int): Int {
    return timeoutRead?.run { if (this == -1) Int.MAX_VALUE else this } ?: fallback
  }
}
