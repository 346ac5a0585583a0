package lorrora

/**
 * Whether the partition list offers the "no partition" choice (its first entry); the partition
 * picker drops that entry when this is off.
 */
object LorroRaAdapter {

    @JvmStatic
    var enabled = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
