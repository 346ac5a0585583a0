/*
 * Keeps the most recent log entries in memory, up to a fixed capacity, and exports their messages
 * oldest first as a FileConfig.
 */
package app.logging3

import com.tortatix.edu.logger.Priority
import editor.provider.DaoProvider
import editor.provider.FileConfig

class MemoryLogBuffer(private val capacity: Int) : DaoProvider {

    init {
        require(capacity >= 1) { "Capacity must be at least 1" }
    }

    private val entries: MutableList<CachedLog> = mutableListOf()

    data class CachedLog(
        val priority: Priority,
        val tag: String,
        val message: String,
    )

    override fun write(priority: Priority, tag: String, message: String) {
        synchronized(this) {
            // At capacity the oldest entry is evicted first; for example, with capacity 3 a fourth
            // write drops the first entry.
            if (entries.size >= capacity) {
                entries.removeAt(0);
            }
            entries.add(CachedLog(priority, tag, message))
        }
    }

    override fun getDao(): FileConfig {
        val sb = FileConfig();
        // Only messages are exported; priority and tag are dropped.
        synchronized(this) { entries.toList() }.forEach {
            sb.addLine(it.message);
        }
        return sb;
    }
}
