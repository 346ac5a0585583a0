/*
 * Declares top-level operations on a NodeListView for selecting, moving, removing, checking,
 * null-sign marking and setting a time axis; each body is empty, so calling any of them changes
 * nothing.
 */
package app.listing

import timeaxis.TimeAxisInfo
import java.util.TreeSet

// 以下均为默认空实现
fun selectIndexes(nodeListView: NodeListView, indexList: List<Int>) {

}

fun clearSelection(nodeListView: NodeListView) {

}

fun selectItems(
    nodeListView: NodeListView, itemList: List<Node.Item>, selected: Boolean
) {


}


fun moveNodeItems(
    nodeListView: NodeListView, nodeItemList: List<Node.Item>, positions: List<Int>
) {

}

fun moveItems(
    nodeListView: NodeListView, itemList: List<Node.Item>, positions: List<Int>
) {

}


fun removeNodeItems(nodeListView: NodeListView, nodeItemList: List<Node.Item>) {

}


fun setItemsChecked(nodeListView: NodeListView, itemList: List<Node.Item>, checked: Boolean) {

}


fun setNullSignItems(nodeListView: NodeListView, itemNullSignSet: TreeSet<Int>) {

}


/**
 * The time axis argument is discarded, like every argument in these functions.
 */
fun setTimeAxis(nodeListView: NodeListView, timeAxis: TimeAxisInfo) {

}
