/*
 * Extension functions for a genealogy tree of GenealogyNode people and CompositeNode couples. They
 * collapse and expand parts of it, merge a newly loaded person into an existing tree, walk and
 * search it, and build nodes from PersonNode data. collapseNode moves whatever is anchored on a
 * node into three stores: visibleChildren, visibleEntries and entryIndex. It also turns its
 * nextEntry and nextNode links into parentEntry and parentNode. expandNode reverses this, so calls
 * are meant to alternate. mergeNodes uses findTopNode and findNodeById to locate the duplicate,
 * then detachChildren, updateAnchor and absorbLoveNodes before it rewires links and resets
 * coordinates.
 */
package app.genealogy

import app.util.CollectionUtils
import com.brimemex.dls.marble.moudle.drareTecNative.model.bean.PersonNode
import java.util.LinkedList

/**
 * Exact Float equality with no tolerance; true only when right equals left and bottom equals top.
 */
fun TreeItem.isSamePosition(): Boolean {
    return right == left && bottom == top
}

/**
 * 是否与 next 指向同一个爱情节点或同一个兄弟节点
 */
fun GenealogyNode.isSameFamilyGroup(next: GenealogyNode): Boolean {
    // The fallbacks "1" and "2" differ, so two null links never count as a match. If both
    // nextEntry links are null the check falls through to nextNode.
    var nextEntryId = nextEntry?.id ?: "1"
    var nextEntryIdNew = next.nextEntry?.id ?: "2"
    if (nextEntryId == nextEntryIdNew) {
        return true
    }
    var nextNodeId = nextNode?.id ?: "1"
    var nextNodeIdNew = next.nextNode?.id ?: "2"
    return nextNodeId == nextNodeIdNew
}

/**
 * 判断有引用关系
 */
fun GenealogyNode.hasConnections(): Boolean {
    // && binds tighter than ||, so the first term is (!isExpanded && (isDismissible ||
    // isVisible)); any single true term after it makes the whole result true.
    return !isExpanded && (isDismissible || isVisible) || !visibleChildren.isEmpty()
            || !visibleEntries.isEmpty() || parentEntry != null || parentNode != null
            || !entryIndex.isEmpty()
}

/**
 * 重置anchor
 */
fun GenealogyNode.updateAnchor(newAnchor: GenealogyNode) {
    // 若已指向，无需继续。深=》浅
    if (parent == newAnchor) {
        // This early return also ends the recursion at any node already re-anchored, which stops
        // the walk along next links from repeating work.
        return
    }
    // Set before recursing, so a walk that comes back to this node through nextNode or nextEntry
    // stops at the check above.
    this.parent = newAnchor
    for (child in children) {
        child.updateAnchor(newAnchor)
    }
    // Composites and their right nodes get the anchor directly; only their children, and the left
    // node of nextEntry, go through updateAnchor.
    for (composite in entries) {
        composite.parent = newAnchor
        composite.rightNode.parent = newAnchor
        for (child in composite.children) {
            child.updateAnchor(newAnchor)
        }
    }
    nextEntry?.parent = newAnchor
    nextEntry?.rightNode?.parent = newAnchor
    nextEntry?.leftNode?.updateAnchor(newAnchor)
    nextNode?.updateAnchor(newAnchor)
}

/**
 * 收拢：把以本节点为 anchor 的子节点、爱情节点移入收拢存储
 */
fun GenealogyNode.collapseNode() {
    isExpanded = false
    // 子
    var i = 0
    // Only children anchored on this node move. shiftPosition puts each one's subtree at this
    // node's left/top before it goes into visibleChildren.
    while (i<children.size){
        var child = children[i]
        if (child.parent == this) {
            child.shiftPosition(x= left,y= top)
            visibleChildren.add(child)
            children.remove(child)
            // The i-- undoes the i++ below, because the removal moves the next element into index
            // i. Removing index 2 of 5 leaves the old index 3 at 2.
            i--
        }
        i++
    }
    // 爱情节点
    i = 0
    while (i<entries.size) {
        var smallEntry = entries[i]
        // A composite anchored here goes whole into visibleEntries. Otherwise only its children
        // anchored here are pulled out and kept in entryIndex under the composite id, so
        // expandNode can put them back under that composite.
        if (smallEntry.parent == this){
            val indexByLeft = smallEntry.left
            smallEntry.shiftPosition(x= left,y= top)
            visibleEntries.add(smallEntry)
            entries.remove(smallEntry)
            i--
        }else {
            var j=0
            while (j<smallEntry.children.size){
                if (smallEntry.children[j].parent == this) {
                    var list = entryIndex[smallEntry.id]
                    if (list == null) {
                        list = LinkedList()
                        entryIndex[smallEntry.id] = list
                    }
                    var child = smallEntry.children[j]
                    child.shiftPosition(x= left,y= top)
                    list.add(child)
                    smallEntry.children.removeAt(j)
                    j--
                }
                j++
            }
        }
        i++

    }


    // This node is taken out of nextEntry's children while the top node's subtree is shifted to
    // this node's position, which keeps its own subtree out of that shift. It then goes back into
    // the same index. The link is parked in parentEntry for expandNode.
    if (nextEntry != null && nextEntry!!.parent == this) {
        val index = nextEntry!!.children.indexOf(this)
        nextEntry?.children?.removeAt(index)

        nextEntry?.findTopNode()?.shiftPosition(x= left,y= top)
        nextEntry?.children?.add(index, this)

        parentEntry = nextEntry
        nextEntry = null
    }

    // Same steps for nextNode, with the link parked in parentNode.
    if (nextNode != null && nextNode!!.parent == this) {
        val index = nextNode!!.children.indexOf(this)
        nextNode!!.children.removeAt(index)

        nextNode?.findTopNode()?.shiftPosition(x= left,y= top)
        nextNode!!.children.add(index, this)

        parentNode = nextNode
        nextNode = null
    }
}

/**
 * 合并到当前节点，布局需要重排
 * 面临问题：怎么确定当前节点的泳道，标准：node可渲染成功
 */
fun GenealogyNode.mergeNodes(node: GenealogyNode): GenealogyNode? {
    // The search starts from the top of this node's tree and takes the first id match. With no
    // match it returns null and changes nothing.
    var samePersonNode = findTopNode().findNodeById(node.id) ?: return null

    //判断泳道, 支路
    //split fork
    var leftLinkId = samePersonNode.getRightLink()?.id
    var rightLinkId = node.getRightLink()?.id
    //join merge
    var leftCompositeId = samePersonNode.getLeftLink()?.id
    var rightCompositeId = node.getLeftLink()?.id
    // 泳道split
    // 泳道merge
    // 树枝
    // 同上条件
    if ((leftLinkId == rightLinkId && leftLinkId != null)
            || (leftCompositeId == rightCompositeId && leftCompositeId != null)) {

        // Children that node already has, matched by id, are removed first, so the addAll calls
        // below do not add them twice.
        samePersonNode.detachChildren(node.getAllChildren())
        samePersonNode.updateAnchor(node)
        // Composites whose id matches one of node's are dropped from samePersonNode after their
        // missing children are copied into node's composite, so only unmatched composites are
        // transferred.
        samePersonNode.absorbLoveNodes(node.entries)
        node.children.addAll(samePersonNode.children)
        node.entries.addAll(samePersonNode.entries)
        for (composite in samePersonNode.entries) {
            composite.leftNode = node
        }
        for (child in samePersonNode.children) {
            child.nextNode = node
        }
        samePersonNode.shiftSubtree(x = node.left, y = node.top)
    } else {
        // 树枝连接
        samePersonNode.detachChildren(node.getAllChildren())
        samePersonNode.updateAnchor(node)
        samePersonNode.absorbLoveNodes(node.entries)
        // 如果samePersonNode和 node是同一个支线，需要把位置下移、右移。
        samePersonNode.findTopNode().shiftSubtree(x = node.left, y = node.top)
        node.children.addAll(samePersonNode.children)
        for (child in samePersonNode.children) {
            child.nextNode = node
        }
        node.nextEntry = samePersonNode.nextEntry
        node.nextNode = samePersonNode.nextNode
        node.entries.addAll(samePersonNode.entries)
        for (composite in samePersonNode.entries) {
            composite.leftNode = node
        }

        // Remove then add puts node at the end of each list, not in samePersonNode's old slot.
        samePersonNode.nextEntry?.children?.remove(samePersonNode)
        samePersonNode.nextEntry?.children?.add(node)
        samePersonNode.nextNode?.children?.remove(samePersonNode)
        samePersonNode.nextNode?.children?.add(node)
    }


    node.isExpanded = true// 不一定全是展开，但居右添加子流程的展开super
    // After the relinking above, the top of node's tree can differ from the one this search
    // started from.
    return node.findTopNode() // topChange!
}


fun GenealogyNode.absorbLoveNodes(loveNodes: ArrayList<CompositeNode>) {
    var i = 0
    // Each entry is compared with every loveNode by id. On a match its children are moved via
    // moveChildren and the entry is removed, and i-- keeps the index on the element that shifts
    // into its place.
    while (i < entries.size) {
        val composite = entries[i]
        var j = 0
        while (j < loveNodes.size) {
            if (composite.id == loveNodes[j].id) {
                // 合并感情节点完成
                composite.moveChildren(loveNodes[j])
                entries.remove(composite)
                i--
            }
            j++
        }

        i++
    }
}

/**
 * 子数量
 */
fun GenealogyNode.countChildren(): Int {
    // Counts one level only. Two direct children plus composites holding 1 and 3 children gives 6.
    var childSize = children.size
    for (composite in entries) {
        childSize += composite.children.size
    }
    return childSize
}



fun PersonNode.toGenealogyNode(): GenealogyNode {
    // gender exactly "male" maps to true; any other value, null included, gives false.
    return GenealogyNode(id, name, gender == "male", imageUrl, isHasParents, isHasChildren, summary, isEmperor)
}

fun PersonNode.toPersonProxyNode(): LeafNode {
    // Same mapping as toGenealogyNode, but it builds a LeafNode.
    return LeafNode(id, name, gender == "male", imageUrl, isHasParents, isHasChildren, summary, isEmperor)
}
/**
 * 展开
 */
fun GenealogyNode.expandNode() {
    isExpanded = true
    // Restored children and composites are appended at the end, not at their old indices.
    children.addAll(visibleChildren)
    entries.addAll(visibleEntries)
    visibleChildren.clear()
    visibleEntries.clear()
    // Each stored list goes to the composite in entries with that id. A key with no such composite
    // is dropped by the clear below.
    for ((key, value) in entryIndex) {
        for (compositeNode in entries) {
            if (key == compositeNode.id) {
                compositeNode.children.addAll(value)
            }
        }
    }
    entryIndex.clear()
    parentEntry?.let {
        nextEntry = it
        parentEntry = null
    }
    parentNode?.let {
        nextNode = it
        parentNode = null
    }
}

/**
 * 父取男
 */
fun PersonNode.pickPrimaryParent(): PersonNode? {
    // When CollectionUtils reports parents empty the result is null. With one parent it is that
    // parent. Otherwise it is parents[0] if "male", else parents[1] unchecked, and index 2 and
    // beyond is never read.
    return if (!CollectionUtils.isCollectionEmpty(parents)) {
        if (parents.size == 1) {
            parents[0]
        } else {
            if (parents[0].gender == "male") {
                parents[0]
            } else {
                parents[1]
            }
        }
    } else {
        null
    }
}

/**
 * 找到第一个 id 相同的节点
 */
fun GenealogyNode.findNodeById(nodeId: String): GenealogyNode? {
    var currentNode: GenealogyNode? = this
    val pending = LinkedList<GenealogyNode>()
    // Depth-first over the whole tree: composite children are visited before direct children,
    // first branch first. It returns null when no node matches.
    search@ while (currentNode != null) {
        if (currentNode.id == nodeId) {
            return currentNode
        }

        // Reversing before pushing onto the front keeps each list's first item coming off first.
        for (child in currentNode.children.asReversed()) {
            pending.push(child)
        }
        for (composite in currentNode.entries.asReversed()) {
            for (child in composite.children.asReversed()) {
                pending.push(child)
            }
        }
        // pollFirst returns null once pending is empty, which ends the loop.
        currentNode = pending.pollFirst()
    }
    return null
}


/**
 * 以右为路径反向查，找到无next的顶级节点
 */
fun TreeItem.findTopNode(): GenealogyNode {
    // A GenealogyNode prefers nextNode, then the left node of nextEntry. A composite goes to its
    // leftNode, and a leaf goes to its loveNode's leftNode. The walk ends at a GenealogyNode with
    // neither link, or at any other TreeItem type.
    var topNode: TreeItem = this
    while (true) {
        if (topNode is GenealogyNode) {

            if (topNode.nextNode != null) {
                topNode = topNode.nextNode!!
            } else {
                if (topNode.nextEntry != null) {
                    topNode = topNode.nextEntry!!.leftNode
                } else {
                    break
                }
            }

        } else if (topNode is CompositeNode) {
            topNode = topNode.leftNode
        } else if (topNode is LeafNode) {
            topNode = topNode.loveNode.leftNode
        } else {
            break
        }

    }
    // If the walk ended on a TreeItem that is not a GenealogyNode, this cast throws
    // ClassCastException.
    return topNode as GenealogyNode
}

/**
 * 找到配偶
 */
fun PersonNode.findMatchingLoveNode(loveNodes: ArrayList<CompositeNode>?): CompositeNode? {
    // At least two parents are needed. The first composite whose left or right node ids include
    // both parents[0] and parents[1] is returned, and later parents are ignored.
    if (loveNodes == null || parents == null || parents.size == 1 || parents.size == 0) {
        return null
    }
    for (composite in loveNodes) {
        if (composite.hasParentId(parents[0].id) && composite.hasParentId(parents[1].id)) {
            return composite
        }
    }
    return null
}

/**
 * 父亲：有两位家长时按 [pickPrimaryParent] 取的一位；只有一位家长时为 null
 */
fun PersonNode.father(): PersonNode? = if (getOtherParent() != null) pickPrimaryParent() else null

/**
 * 母亲：[getOtherParent] 取的另一位家长；只有一位家长时即为该家长
 */
fun PersonNode.mother(): PersonNode? = getOtherParent() ?: pickPrimaryParent()

/**
 * 另一家长
 */
fun PersonNode.getOtherParent(): PersonNode? {
    // For two parents this is the one pickPrimaryParent does not return: [female, male] gives
    // parents[0], and [male, female] gives parents[1].
    if (CollectionUtils.isCollectionEmpty(parents)) {
        //  节点无parent
        return null
    }
    if (parents.size == 1) {
        // parent太少
        return null
    }
    if (parents[0].gender == "male") {
        return parents[1]
    }
    return parents[0]
}

/**
 * 获得所有children，包括：爱情子节点、子节点
 */
fun GenealogyNode.getAllChildren(): List<GenealogyNode> {
    val result = arrayListOf<GenealogyNode>()
    result.addAll(children)
    for (composite in entries) {
        result.addAll(composite.children)
    }
    return result
}

/**
 * 取非男性一侧的连接节点：nextNode，或 nextEntry 的左/右节点
 */
fun GenealogyNode.getLeftLink(): TreeItem? {
    // A male nextNode is skipped and nextEntry is tried. With no nextEntry the result is null.
    if (nextNode != null) {
        if (!nextNode!!.isMale) {
            return nextNode
        }
    }
    if (nextEntry != null) {
        // If leftNode is male, rightNode is returned without checking its
        // own gender.
        return if (!nextEntry!!.leftNode.isMale) {
            nextEntry!!.leftNode
        } else {
            nextEntry!!.rightNode
        }
    }
    return null
}

/**
 * 取男性一侧的连接节点：nextNode，或 nextEntry 的左/右节点
 */
fun GenealogyNode.getRightLink(): TreeItem? {
    // A non-male nextNode falls through to nextEntry. There, a non-male left node yields
    // rightNode, whatever that node's gender is.
    if (nextNode != null) {
        if (nextNode!!.isMale) {
            return nextNode
        }
    }
    if (nextEntry != null) {
        return if (nextEntry!!.leftNode.isMale) {
            nextEntry!!.leftNode
        } else {
            nextEntry!!.rightNode
        }
    }
    return null
}

fun CompositeNode.hasChildWithId(id: String): Boolean {
    for (child in children) {
        if (child.id == id) {
            return true
        }
    }
    return false
}

fun CompositeNode.hasParentId(parentId: String): Boolean {
    // Matches the id on either side of the couple.
    return leftNode.id == parentId || rightNode.id == parentId
}

fun TreeItem.hasChildNodes(): Boolean {
    // Only direct children count. LeafNode and other types always report false.
    return when (this) {
        is CompositeNode -> {
            children.size != 0
        }
        is GenealogyNode -> {
            children.size != 0
        }
        else -> {
            false
        }
    }
}

/**
 * 没有任何引用关系
 */
fun GenealogyNode.isEmptyNode(): Boolean {
    // Only the collapse stores and parent links are checked; live children, entries and next links
    // are ignored.
    return parentNode == null && parentEntry == null && visibleEntries.size == 0 && visibleChildren.size == 0 && entryIndex.size == 0
}

/**
 * 与合并相关
 */
fun GenealogyNode.detachChildren(children: List<GenealogyNode>) {
    // For each input the first id match is removed: direct children first, then composite
    // children, then the children of a composite's rightNode. Inputs found nowhere are ignored,
    // and a null rightNode.children counts as no match.
    for (newOne in children) {
        val oldIndex = this.children.indexOfFirst { it.id == newOne.id }
        if (oldIndex >= 0) {
            this.children.removeAt(oldIndex)
        } else {
            val outerIndex = entries.indexOfFirst { composite -> composite.children.any { it.id == newOne.id } }
            if (outerIndex >= 0) {
                val innerIndex = entries[outerIndex].children.indexOfFirst { it.id == newOne.id }
                entries[outerIndex].children.removeAt(innerIndex)
            } else {
                val rightEntryIndex =
                        entries.indexOfFirst { composite -> composite.rightNode.children?.any { it.id == newOne.id } == true }
                if (rightEntryIndex >= 0) {
                    entries[rightEntryIndex].rightNode.children?.let {
                        val innerIndex = it.indexOfFirst { child -> child.id == newOne.id }
                        it.removeAt(innerIndex)
                    }
                }
            }
        }
    }
}


/**
 * 把 loveNode 中还没有的子节点移过去
 */
fun CompositeNode.moveChildren(loveNode: CompositeNode) {
    // Children are added to loveNode and pointed at it through nextEntry, but stay in this
    // composite's list.
    for (child in children) {
        if (!loveNode.hasChildWithId(child.id)) {
            loveNode.children.add(child)
            child.nextEntry = loveNode
        }
    }
}

/**
 * shift position, shift children recursively
 */
fun TreeItem.shiftPosition(x: Float, y: Float) {
    // Every node of the subtree gets the same left/top, so the subtree is stacked on one point
    // rather than offset. A composite's rightNode is moved, but its own children are not.
    left = x
    top = y
    when (this) {
        is GenealogyNode -> {
            for (child in children) {
                child.shiftPosition(x, y)
            }
            for (composite in entries) {
                composite.shiftPosition(x, y)
            }
        }
        is CompositeNode -> {
            for (child in children) {
                child.shiftPosition(x, y)
            }
            rightNode.left = x
            rightNode.top = y
        }
    }
}

/**
 * 递归设置整棵子树的 right、bottom 和起始坐标
 */
fun GenealogyNode.shiftSubtree(x: Float, y: Float) {
    // Sets right, bottom, startX and startY but leaves left and top alone. Children of a
    // composite's rightNode are not visited.
    right = x
    bottom = y
    startX = x
    startY = y
    for (child in children) {
        child.shiftSubtree(x, y)
    }
    for (composite in entries) {
        composite.right = x
        composite.bottom = y
        composite.startX = x
        composite.startY = y
        composite.rightNode.right = x
        composite.rightNode.bottom = y
        composite.rightNode.startX = x
        composite.rightNode.startY = y
        for (child in composite.children) {
            child.shiftSubtree(x, y)
        }
    }
}

/**
 * 没有子节点的爱情节点
 */
fun TreeItem.isLeafPair(): Boolean = this is CompositeNode && children.isEmpty()
