/*
 * Tree helpers: one joins titles depth-first, each followed by a comma, and one removes a node by
 * equality anywhere below the receiver.
 */
package app.certificate

fun TreeNodeItem.getAllTitleText(): String {
  var text = ""
  text += title + ","
  text += getChildrenTitleText(this)
  return text
}

/**
 * Recurses pre-order, so root A with children B (child C) and D yields "A,B,C,D,".
 */
private fun getChildrenTitleText(treeNodeItem: TreeNodeItem): String {
  var text = ""
  treeNodeItem.children?.forEach {
    text += it.title + ","
    text += getChildrenTitleText(it)
  }
  return text
}

fun TreeNodeItem.removeNode(node: TreeNodeItem): Boolean {
  var target: TreeNodeItem? = null
  // Matches use ==; if several children are equal to node, the last one is removed.
  children?.forEach { child ->
    if (node == child) {
      target = child
    }
  }
  return if (target != null) {
    children?.remove(target)
    true
  } else {
    // Recursion stops at the first subtree that reports a removal.
    children?.any {
      it.removeNode(node)
    } ?: false
  }
}

const val STYLE_TEEN_ROOT = "teen_root"
const val STYLE_TEEN_TXT = "teen_txt"
const val STYLE_TEEN_IMG = "teen_img"

const val IMG_TEEN_1 = 0x01
const val IMG_TEEN_2 = 0x02
const val IMG_TEEN_3 = 0x03
