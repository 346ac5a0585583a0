/*
 * Pools view holders per type in first-in, first-out lists. Release files a holder under its level
 * and makes its view visible. Acquire hands back the oldest holder stored under the matching key,
 * or null.
 */
package app.recycle

import android.util.SparseArray
import android.view.View
import app.priravan.ViewHolderBase
import java.util.LinkedList

class HolderPool<T: ViewHolderBase> {
    val holders: SparseArray<LinkedList<T>> = SparseArray()
    /**
     * The key must match the level used on release. An unknown key and an emptied list both give
     * null.
     */
    fun acquire(viewType: Int): T? {
        val tList = holders[viewType]
        if (tList == null) {
            return null
        } else if (tList.isEmpty()) {
            return null
        } else {
            return tList.removeFirst()
        }
    }

    fun release(holder: T) {
        val tList = holders[holder.level]
        if (tList == null) {
            val list = LinkedList<T>()
            list.add(holder)
            holders.put(holder.level, list)
        } else {
            tList.add(holder)
        }
        holder.view.visibility = View.VISIBLE
    }
}
