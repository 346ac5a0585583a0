package model

import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean

/**
 * 左侧关系：影响或进化了其他节点。
 */
fun NodesBean.hasLeftRelation(): Boolean = !affectIds.isNullOrEmpty() || !evolveIds.isNullOrEmpty()

/**
 * 右侧关系：与其他节点对抗。
 */
fun NodesBean.hasRightRelation(): Boolean = !inverseIds.isNullOrEmpty()
