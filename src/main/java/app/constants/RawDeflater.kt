/*
 * Compresses a Buffer in place with a raw (nowrap) Deflater. Data goes through a DeflaterSink into
 * a private inputBuffer and is then moved back into the caller's buffer. With resetEachTime off,
 * compression state carries across calls.
 */
package app.constants

import java.io.Closeable
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.DeflaterSink

internal class RawDeflater(
    private val resetEachTime: Boolean
) : Closeable {
    private val inputBuffer = Buffer()
    private val deflater = Deflater(Deflater.DEFAULT_COMPRESSION, true)
    private val deflaterSink = DeflaterSink(inputBuffer, deflater)

    /** Compresses `buffer` content in place. */
    fun deflate(buffer: Buffer) {
        // inputBuffer must be empty on entry; the final write drains it.
        require(inputBuffer.size == 0L)

        if (resetEachTime) deflater.reset()
        deflaterSink.write(buffer, buffer.size)
        deflaterSink.flush()

        if (inputBuffer.endsWith(ByteStringConstants.prefix)) {
            // Strip the trailing 4 bytes.
            val limit = inputBuffer.size - 4
            inputBuffer.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(limit)
            }
        } else {
            // Output that does not end in the prefix gets one zero byte appended instead.
            inputBuffer.writeByte(0)
        }

        buffer.write(inputBuffer, inputBuffer.size)
    }

    private fun Buffer.endsWith(suffix: ByteString) = rangeEquals(size - suffix.size, suffix)

    override fun close() = deflaterSink.close()
}
