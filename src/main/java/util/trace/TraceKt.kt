/*
 * Wraps a block in an Android trace section and ends the section even when the block throws.
 */
package util.trace

import android.os.Trace

public inline fun <T> traceSection(
  sectionName: String,
  block: () -> T
): T {
  Trace.beginSection(sectionName)
  try {
    return block()
  } finally {
    Trace.endSection()
  }
}
