package com.brimemex.dls.marble.moudle.dataPack

import app.core2.AppHolder
import java.io.File
import java.io.InputStream
import java.util.zip.ZipInputStream

/**
 * Reads a data pack: a zip of JSON files, either bundled in the assets or downloaded into
 * filesDir/[DataPackManager.DATA_PACK_DIR]. The result maps each file's entry name to its text, in
 * the zip's order; a missing or unreadable pack gives an empty map.
 */
object DataPackLoader {

    fun loadFromAssets(path: String): Map<String, String> =
        runCatching { AppHolder.getContext().assets.open(path).use(::readZip) }.getOrDefault(emptyMap())

    fun loadFromFiles(fileName: String): Map<String, String> {
        val file = File(File(AppHolder.getContext().filesDir, DataPackManager.DATA_PACK_DIR), fileName)
        if (!file.isFile) return emptyMap()
        return runCatching { file.inputStream().use(::readZip) }.getOrDefault(emptyMap())
    }

    private fun readZip(input: InputStream): Map<String, String> {
        val result = LinkedHashMap<String, String>()
        ZipInputStream(input.buffered()).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                if (!entry.isDirectory) {
                    result[entry.name] = zip.readBytes().toString(Charsets.UTF_8)
                }
                zip.closeEntry()
                entry = zip.nextEntry
            }
        }
        return result
    }
}
