/*
 * Extension predicates that classify a timeline NodesBean by category, parent id and which
 * relation id lists are non-empty.
 */
package app.timeline.model

import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean

/**
 * Only category 1 counts as left.
 */
fun NodesBean.isLeft(): Boolean {
    return category == 1
}

//  时间轴节点主节点是否有左侧影响、演变关系
fun NodesBean.hasLeftRelation(): Boolean {
    return !(affectIds.isNullOrEmpty() && evolveIds.isNullOrEmpty())
}


//  节点是主节点还是子节点
//  parentId: 父节点ID，0表示是父节点
fun NodesBean.isChildNode(): Boolean {
    return parentId != 0L
}


//  时间轴节点主节点是否有影响、演变、反影响关系
fun NodesBean.hasRelation(): Boolean {
    return !(affectIds.isNullOrEmpty()
            && evolveIds.isNullOrEmpty()
            && inverseIds.isNullOrEmpty())
}

/**
 * Only inverseIds count; affectIds and evolveIds are ignored here.
 */
fun NodesBean.hasRightRelation(): Boolean {
    return !(inverseIds.isNullOrEmpty())
}
