/*
 * Reads a NetBaseBean's data and returns null instead of throwing if the read fails.
 */
package net.elrarix

import com.bratelor.dls.marble.basesdk.common.net.NetBaseBean

fun <T> NetBaseBean<T>.getDataOrNull(): T? {
    return runCatching { data }.getOrNull()
}
