package app.test.support

import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies content from this [InputStream] to [out] and returns the transferred byte count.
 * [onProgress] receives the running byte count after each chunk, [onBuffer] receives all copied
 * bytes as a [ByteArray] once the stream is exhausted.
 */
fun InputStream.copyTo(
  out: OutputStream,
  bufferSize: Int = DEFAULT_BUFFER_SIZE,
  onProgress: ((bytesCopied: Long) -> Unit)?,
  onBuffer: ((buffer: ByteArray) -> Unit)? = null
): Long {
  var bytesCopied: Long = 0
  val buffer = ByteArray(bufferSize)
  var bytes = read(buffer)
  // Keeps a second full copy of the stream in memory for onBuffer, even when onBuffer is null.
  val bufferOut = ByteArrayOutputStream(bufferSize)
  // A negative count from read ends the copy; a zero-byte read still reports progress.
  while (bytes >= 0) {
    out.write(buffer, 0, bytes)
    bufferOut.write(buffer, 0, bytes)
    bytesCopied += bytes
    onProgress?.invoke(bytesCopied)
    bytes = read(buffer)
  }
  onBuffer?.invoke(bufferOut.toByteArray())
  return bytesCopied
}
