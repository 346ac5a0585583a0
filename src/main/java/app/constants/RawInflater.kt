/*
 * Decompresses a Buffer in place with a raw (nowrap) Inflater read through an InflaterSource. With
 * resetEachTime off, inflater state carries across calls.
 */
package app.constants

import java.io.Closeable
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

internal class RawInflater(
    private val resetEachTime: Boolean
) : Closeable {
    private val inputBuffer = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(inputBuffer, inflater)

    /** Decompresses `buffer` content in place. */
    fun inflate(buffer: Buffer) {
        require(inputBuffer.size == 0L)

        if (resetEachTime) inflater.reset()
        inputBuffer.writeAll(buffer)
        inputBuffer.writeInt(0x0000ffff)

        // Inflate into 'buffer' until 'inflater' has consumed all the input bytes.
        val toRead = inflater.bytesRead + inputBuffer.size
        do {
            inflaterSource.read(buffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < toRead)
    }

    override fun close() = inflaterSource.close()
}
