/*
 * A tree of items is kept flattened into data in display order, with the code expecting each
 * expanded node's visible descendants to follow it directly. Every edit is reported on
 * dataStatusLD as a mode plus the affected indices. Runs of placeholders become waiting items and
 * go to the subclass's request with the root before the run and the count of roots ahead of it.
 * replaceData later finds the run again from that root and overwrites it in place. Flag items
 * (loading, error, empty) are left out when counting roots and when writing item types.
 */
package com.brimemex.dls.marble.common.base

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import com.brimemex.dls.marble.ahcommon.countMatching
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import tree.ItemType
import webview.article.UrlViewModel

@StabilityInferred(parameters = 0)
abstract class TreeDataList<T : ItemType<T>> : UrlViewModel() {

    companion object {
        /**
         * These request flags are only passed through to request here.
         */
        const val REQUEST_FLAG_NONE = 0
        const val REQUEST_FLAG_FIRST_CALL = REQUEST_FLAG_NONE + 1
        const val REQUEST_FLAG_COMMON_CALL = REQUEST_FLAG_FIRST_CALL + 1
        const val ITEM_STATE_INSERT = 10000
        const val ITEM_STATE_CHANGE = ITEM_STATE_INSERT + 1
        const val ITEM_STATE_REMOVE = ITEM_STATE_CHANGE + 1

        /**
         * True for a root, meaning no parent and not a flag item, that lies before positionStart.
         */
        private fun <T : ItemType<T>> isRootBefore(
            positionStart: Int,
            self: TreeDataList<T>,
            index: Int,
            item: T
        ): Boolean {
            return index < positionStart && item.parent == null && self.isNormalItem(item)
        }
    }

    val pageStatusLD = MutableLiveData<Int>()
    val dataLD = MutableLiveData<List<T>>()
    val dataStatusLD = MutableLiveData<PageSlot<List<Int>>>()
    /**
     * Cap on how many placeholders one requestPosition marks and requests.
     */
    val mSize = 20
    val data = ArrayList<T>()
    private val dataStatus = PageSlot<List<Int>>()
    /**
     * Every makeInfluence clears and refills this same list, which is dataStatus's value, so it
     * only ever holds the latest report.
     */
    private val influenceItemList = ArrayList<Int>()
    val typeContent = ArrayList<Int>()
    val typePlaceHolder = ArrayList<Int>()
    val typeWaiting = ArrayList<Int>()
    val typeFlag = ArrayList<Int>()

    init {
        dataStatus.value = influenceItemList
        typeContent.add(ItemType.TYPE_CONTENT)
        typePlaceHolder.add(ItemType.TYPE_PLACE_HOLDER)
        typeWaiting.add(ItemType.TYPE_WAITING)
        typeFlag.add(ItemType.TYPE_LOADING)
        typeFlag.add(ItemType.TYPE_ERROR)
        typeFlag.add(ItemType.TYPE_EMPTY)
    }

    abstract fun request(parent: T?, startRootPosition: Int, count: Int, position: Int, flags: Int)
    abstract fun replace(old: T, new: T)
    abstract fun getChildren(item: T)

    /**
     * Needs count non-flag items from startPreRoot before the end of data, since flag items are
     * passed over without counting.
     */
    fun setItemType(type: Int, startPreRoot: Int, count: Int) {
        var position = startPreRoot
        var changed = 0
        while (changed < count) {
            val item = data[position]
            if (!isFlagItem(item)) {
                data[position].itemType = type
                changed++
            }
            ++position
        }
    }

    //把连续的占位项标记为等待中并请求数据，后面只有自己时再向前查找
    open fun requestPosition(position: Int, flags: Int = REQUEST_FLAG_NONE) {
        // With mSize 20, data [C, P, P, P, C] and position 1 counts indices 2 and 3 forward,
        // giving waitCount 3 from index 1. With [C, P, P, P] and position 3 nothing follows, so
        // the backward scan takes indices 2 and 1 and stops at the content at 0, giving the same
        // run.
        if (position in data.indices) {
            if (!typePlaceHolder.contains(data[position].itemType)) {
                return
            }
            var waitCount = 1
            val itemListSize = data.size
            for (i in position + 1 until itemListSize) {
                val item = data[i]
                if (isNormalItem(item)) {
                    if (isContentOrWaiting(item)) {
                        break
                    }
                    if (typePlaceHolder.contains(item.itemType) && ++waitCount >= mSize) {
                        break
                    }
                }
            }
            var startPosition = position
            if (waitCount == 1) {
                for (i in startPosition - 1 downTo -1 + 1) {
                    val item = data[i]
                    if (!isNormalItem(item)) {
                        continue
                    }
                    if (isContentOrWaiting(item)) {
                        break
                    }
                    if (typePlaceHolder.contains(item.itemType)) {
                        ++waitCount
                        startPosition = i
                        if (waitCount >= mSize) {
                            break
                        }
                    }
                }
            }
            setItemType(ItemType.TYPE_WAITING, startPosition, waitCount)
            // preRoot is the root owning the item just before the run, or null when the run opens
            // the list; realPosition is the number of roots before the run.
            val preRoot = if (startPosition == 0) null else this.getRootParent(data[startPosition - 1])
            val realPosition = this.getStartRootPosition(startPosition)
            request(preRoot, realPosition, waitCount, startPosition, flags)
        }
    }

    fun getRootParent(item: T): T {
        var node: T = item
        while (node.parent != null) {
            @Suppress("UNCHECKED_CAST")
            node = node.parent as T
        }
        return node
    }

    /**
     * With silence, the item at positionStart is replaced by the children. Three children at 5
     * remove data[5], fill 5 to 7, and report CHANGE [5] then INSERT [6, 7]; no children reports
     * REMOVE [5]. Without silence the children are inserted and nothing is removed.
     */
    fun updateChildren(item: T, children: List<T>, positionStart: Int, silence: Boolean = true) {
        item.children.clear()
        item.children.addAll(children)
        for (t in children) {
            t.parent = item
        }
        if (!item.isCollapsed) {
            if (silence) {
                data.removeAt(positionStart)
                data.addAll(positionStart, children)
                if (children.isEmpty()) {
                    makeInfluence(ITEM_STATE_REMOVE, positionStart, 1)
                } else {
                    makeInfluence(ITEM_STATE_CHANGE, positionStart, 1)
                    makeInfluence(ITEM_STATE_INSERT, positionStart + 1, children.size - 1)
                }
            } else {
                fillData(children, positionStart)
            }
        }
    }

    /**
     * Returns the data index of the root whose ordinal, counted from 0, is position. Roots at 0, 3
     * and 4 give 3 for position 1. Too few roots give data.size, and a negative position gives 0.
     */
    fun getRootRealPosition(position: Int): Int {
        var realPosition = position
        var i = 0
        while (realPosition >= 0) {
            if (i >= data.size) {
                return data.size
            }
            if (data[i].parent == null) {
                val dataItem = data[i]
                if (isNormalItem(dataItem)) {
                    --realPosition
                    if (realPosition < 0) {
                        return i
                    }
                }
            }
            ++i
        }
        return i
    }

    fun removeData(beanList: List<T>, index: Int) {
        removeData(index, beanList.size)
    }

    /**
     * Descendants collapse first and take out their own visible children, so only bean's direct
     * children still follow it when these are removed.
     */
    fun collapse(bean: T) {
        if (bean.isCollapsed) {
            return
        }
        for (child in bean.children) {
            collapse(child)
        }
        bean.isCollapsed = true
        val index = data.indexOf(bean) + 1
        removeData(bean.children, index)
    }

    fun changeItemType(bean: T, type: Int, index: Int) {
        bean.itemType = type
        makeInfluence(ITEM_STATE_CHANGE, index, 1)
    }

    /**
     * Counts every normal item, children included, and returns the root owning the item before the
     * position-th one; null at index 0 or past the end.
     */
    fun getPreRootByRealPosition(position: Int): T? {
        var realAddPosition = 0
        for (i in 0 until data.size) {
            val item = data[i]
            if (!isNormalItem(item)) {
                continue
            }
            if (realAddPosition == position) {
                return if (i == 0) null else getRootParent(data[i - 1])
            }
            realAddPosition++
        }
        return null
    }

    /**
     * A count of 0 reports nothing, so an empty insert reports only the preceding change.
     */
    fun makeInfluence(state: Int, startPosition: Int, realAddPosition: Int) {
        if (realAddPosition == 0) {
            return
        }
        val influenceMode = state
        dataStatus.setMode(influenceMode)
        influenceItemList.clear()
        val influence = ArrayList<Int>(realAddPosition)
        for (i in 0 until realAddPosition) {
            influence.add(startPosition + i)
        }
        influenceItemList.addAll(influence)
        dataStatusLD.value = dataStatus
    }

    fun removeData(startIndex: Int, count: Int) {
        if (count <= 0) {
            return
        }
        for (i in 0 until count) {
            data.removeAt(startIndex)
        }
        // The item just before the removed range is reported changed, then the removed indices
        // from startIndex.
        makeInfluence(ITEM_STATE_CHANGE, startIndex - 1, 1)
        makeInfluence(ITEM_STATE_REMOVE, startIndex, count)
    }

    /**
     * newData must hold at least count items; the walk also stops at the end of data.
     */
    fun replace(newData: List<T>, startPreRoot: Int, count: Int) {
        var index = startPreRoot
        var realOldPosition = 0
        while (realOldPosition < count && index < data.size) {
            val oldItem = data[index]
            if (!isFlagItem(oldItem)) {
                overwriteNode(data[index], newData[realOldPosition])
                ++realOldPosition
            }
            ++index
        }
    }

    fun isFlagItem(item: T): Boolean {
        return typeFlag.contains(item.itemType)
    }

    fun insertChild(parent: T, child: T): T {
        val index = data.indexOf(parent) + 1
        child.parent = parent
        val updateParent = parent.children ?: ArrayList<T>()
        parent.children = updateParent
        parent.children.add(child)
        val childs = ArrayList<T>(1)
        childs.add(child)
        if (!parent.isCollapsed) {
            this.fillData(childs, index)
        }
        return child
    }

    //获取某个节点之前存在的根节点个数,为  节点真实的position.即是自已的根节点的位置
    fun getStartRootPosition(position: Int): Int {
        return data.countMatching { index, item -> isRootBefore(position, this, index, item) }
    }

    fun isNormalItem(item: T): Boolean {
        return !typeFlag.contains(item.itemType)
    }

    /**
     * Counts visible descendants: an expanded root whose children are A (expanded, two leaves) and
     * B (collapsed) gives (2 + 1) + (0 + 1) = 4.
     */
    fun T.getChildOnShowCount(): Int {
        var count = 0
        if (isHasNextLevel && !isCollapsed) {
            for (child in children) {
                count += child.getChildOnShowCount() + 1
            }
        }
        return count
    }

    fun isContentOrWaiting(item: T): Boolean {
        return typeContent.contains(item.itemType) || typeWaiting.contains(item.itemType)
    }

    /**
     * The old object keeps its place in data and takes the new tree fields; content is left to the
     * subclass replace.
     */
    fun overwriteNode(old: T, new: T) {
        old.parent = new.parent
        old.children = new.children
        old.isCollapsed = new.isCollapsed
        old.isHasNextLevel = new.isHasNextLevel
        old.itemType = new.itemType
        replace(old, new)
    }

    fun fillData(beanList: List<T>, positionStart: Int) {
        this.data.addAll(positionStart, beanList)
        // The item before the insert, such as the parent, is reported changed too.
        makeInfluence(ITEM_STATE_CHANGE, positionStart - 1, 1)
        makeInfluence(ITEM_STATE_INSERT, positionStart, beanList.size)
    }

    fun replaceData(preRoot: T?, beanList: List<T>) {
        replace(beanList, getRealPositionByPreRoot(preRoot), beanList.size)
        dataLD.value = this.data
    }

    fun getRealPositionByPreRoot(preRoot: T?): Int {
        // Index just past preRoot and its shown descendants: preRoot at 4 with 2 of them gives 7.
        return if (preRoot == null) 0 else data.indexOf(preRoot) + preRoot.getChildOnShowCount() + 1
    }

    fun expand(bean: T) {
        if (!bean.isHasNextLevel) {
            return
        }
        // Keeps a second expand of an already expanded bean from inserting its children again.
        val wasCollapsed = bean.isCollapsed
        bean.isCollapsed = false
        // Children not loaded yet are fetched through getChildren; loaded ones of a collapsed bean
        // are inserted straight after bean.
        if (bean.children.isNullOrEmpty()) {
            getChildren(bean)
        } else if (wasCollapsed) {
            fillData(bean.children, data.indexOf(bean) + 1)
        }
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class ValueParameterMarker
}
