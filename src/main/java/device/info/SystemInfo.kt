/*
 * Top-level helpers that report device conditions: the heap ceiling, free bytes and mount state of
 * external storage, and battery charge read from a battery-status Intent supplied by the caller.
 * hasSpaceFor builds on getAvailableStorage. The battery helpers only read the Intent's extras, so
 * the caller chooses which Intent to pass.
 */
package device.info

import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.StatFs

/**
 * 48 shl 20 is 48 × 1,048,576 = 50,331,648 bytes. The infix shl binds tighter than >, so the shift
 * is done before the comparison.
 */
fun hasLargeHeap() : Boolean =  Runtime.getRuntime().maxMemory() > 48 shl 20

fun getAvailableStorage(): Long {
    val path = Environment.getExternalStorageDirectory().path
    val stat = StatFs(path)
    // Both factors are widened to Long before multiplying, so large volumes fit. For example,
    // 1,000,000 blocks of 4096 bytes gives 4,096,000,000, which is past the Int range.
    return stat.availableBlocks.toLong() * stat.blockSize.toLong()
}

fun getBatteryInfo(batteryIntent: Intent): String {
    val status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
    val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL

    val chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    val usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB
    val acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC

    val level: Int = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale: Int = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)

    // batteryPct is a fraction, not a percentage: level 50 with scale 100 prints 0.5.
    return "Battery Info: isCharging=$isCharging usbCharge=$usbCharge  acCharge=$acCharge  batteryPct=${level / scale.toFloat()}"
}

// 可用空间不小于 bytes 的三倍时返回 true
fun hasSpaceFor(bytes: Long) : Boolean = getAvailableStorage() >= bytes * 3

fun isStorageUnmounted() : Boolean = Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED

fun getBatteryLevel(batteryIntent: Intent): Float {
    val level: Int = batteryIntent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
    val scale: Int = batteryIntent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
    // This gives the same fraction as batteryPct in getBatteryInfo; level 30 with scale 60 returns
    // 0.5.
    return level / scale.toFloat()
}
