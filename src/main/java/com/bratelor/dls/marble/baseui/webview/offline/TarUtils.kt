package com.bratelor.dls.marble.baseui.webview.offline

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Unpacks a tar stream (ustar: 512-byte headers, octal sizes, data padded to 512 bytes) into a
 * folder. Directories are created; regular files are written, replacing existing ones only when
 * overwrite is set; other entry types are skipped.
 */
object TarUtils {
    private const val BLOCK = 512

    @JvmStatic
    fun untar(input: InputStream, destDir: String, overwrite: Boolean) {
        val root = File(destDir).canonicalFile
        val header = ByteArray(BLOCK)
        while (readFully(input, header)) {
            if (header.all { it.toInt() == 0 }) break
            val name = field(header, 345, 155).let { if (it.isEmpty()) "" else "$it/" } + field(header, 0, 100)
            val size = field(header, 124, 12).trim().ifEmpty { "0" }.toLong(8)
            val type = header[156].toInt().toChar()
            val target = File(root, name).canonicalFile
            if (target != root && !target.path.startsWith(root.path.trimEnd(File.separatorChar) + File.separator)) throw IOException("Entry outside target folder: $name")
            when (type) {
                '5' -> target.mkdirs()
                '0', '\u0000' -> {
                    target.parentFile?.mkdirs()
                    if (overwrite || !target.exists()) {
                        FileOutputStream(target).use { out -> copy(input, out, size) }
                    } else {
                        skip(input, size)
                    }
                }
                else -> skip(input, size)
            }
            val padding = (BLOCK - size % BLOCK) % BLOCK
            skip(input, padding)
        }
    }

    private fun field(header: ByteArray, offset: Int, length: Int): String {
        var end = offset
        while (end < offset + length && header[end].toInt() != 0) end++
        return String(header, offset, end - offset, Charsets.UTF_8)
    }

    private fun readFully(input: InputStream, buffer: ByteArray): Boolean {
        var read = 0
        while (read < buffer.size) {
            val n = input.read(buffer, read, buffer.size - read)
            if (n < 0) return false
            read += n
        }
        return true
    }

    private fun copy(input: InputStream, out: FileOutputStream, size: Long) {
        val buffer = ByteArray(8192)
        var left = size
        while (left > 0) {
            val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
            if (n < 0) throw IOException("Tar entry cut short")
            out.write(buffer, 0, n)
            left -= n
        }
    }

    private fun skip(input: InputStream, count: Long) {
        val buffer = ByteArray(8192)
        var left = count
        while (left > 0) {
            val n = input.read(buffer, 0, minOf(buffer.size.toLong(), left).toInt())
            if (n < 0) throw IOException("Tar entry cut short")
            left -= n
        }
    }
}
