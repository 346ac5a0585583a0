/*
 * Lays out a tree of profile slots inside the horizontal band from left to right at a given
 * progress. Each chosen slot is appended as a PhilosopherItem to a shared output list. layout
 * picks one slot from the first non-empty level, then placeChildren splits the remaining levels at
 * that slot's depth and recurses into a left band and a right band. The list therefore fills in
 * pre-order: slot, then left subtree, then right subtree. levels must contain at least one
 * non-empty level, or first { } throws.
 */
package philosophy.layout

import com.brimemex.dls.marble.moudle.philosophy.ui.philosopherview.PhilosopherItem
import kotlin.math.min

/**
 *
 * @param levels 树图需要绘制的内容
 * @param left 划分的左边界
 * @param right 划分的有边界
 * @param gap 当前划分区域与子物体间隔 占用的区域
 * @param margin 边界间隔 占用的区域
 * @param parent 父节点
 */
class ProfileTreeLayout(
  val levels: List<ProfileLevel>, val left: Float, val right: Float,
  val gap: Float, val margin: Float, val parent: PhilosopherItem<*>? = null
) {

  /**
   * 对自己的位置进行布局， 并联同 子Layout 一起 遍历各个节点。
   */
  fun layout(progress:Float,
    outProfileAppears: MutableList<PhilosopherItem<*>>) {
    /**
     * 选择放置节点的规则：
     * 1.普通的合情合理从左到右
     * 2.放得下去并不挤占兄弟节点的前提下放中
     * 3.如果不得以就挤小了总能放下了吧
     */
    if(!placeFromLeft(progress, outProfileAppears)){
      // Each strategy that fails returns false without touching the list, so only one of them
      // appends. placeBestFit is the fallback and has no failure result.
      if(!placeAfterParent(progress, outProfileAppears)){
        placeBestFit(progress,outProfileAppears)
      }
    }
  }


  /**
   * The slot must lie right of the parent's position, and its scaled size, not its left span, must
   * fit between the parent's position plus the scaled gap and the right limit.
   */
  private fun placeAfterParent(progress: Float, list: MutableList<PhilosopherItem<*>>):Boolean{
    levels.first {it.profiles.isNotEmpty()}.let {
      val appearSlots = it.profiles
      // A root band has no parent, so this returns false and layout falls through to placeBestFit.
      val parent = parent ?:return false
      val availableLeft = parent.getPosition(progress) + gap * progress
      val availableRight = right - margin * progress
      // indexOfFirst takes the earliest fitting slot in level order, not the one with the most
      // room; -1 means no slot fits.
      val mostFitNode = appearSlots.indexOfFirst {
        val scale = it.size * progress
        val rightSpanScale = it.rightSpan * progress
        scale + availableLeft < availableRight&&
                it.depth > parent.getPosition(progress)&&
                it.depth < availableRight - rightSpanScale }
      if(mostFitNode>=0){
        val node = appearSlots[mostFitNode]
        val philosopherItem = PhilosopherItem(it.level, node, progress,parent)
        list.add(philosopherItem)
        placeChildren(node, progress, list, philosopherItem)
        return true
      }
      return false
    }
  }

  /**
   * This recursion step is shared by all three strategies. The left band keeps this layout's
   * parent and uses the node's span as its right margin. The right band starts at the node's
   * depth, uses its rightSpan as the gap and takes the new item as its parent.
   */
  private fun placeChildren(node: AppearSlot,
    progress: Float,
    list: MutableList<PhilosopherItem<*>>,
    philosopherItem: PhilosopherItem<*>
  ) {
    val leftLevels = mutableListOf<ProfileLevel>()
    val rightLevels = mutableListOf<ProfileLevel>()
    // Slots exactly at node.depth, the node itself included, go to neither side, so the node is
    // never placed twice.
    partitionLevels(levels, leftLevels, rightLevels, node.depth)
    val hasNoLeftProfile = hasNoProfiles(leftLevels)
    val hasNoRightProfile = hasNoProfiles(rightLevels)
    // partitionLevels keeps empty levels. This check stops a sub-layout from starting with no
    // slots, where first { } would throw.
    if (!hasNoLeftProfile)
      ProfileTreeLayout(
        leftLevels, left, node.depth, gap, node.span, parent
      ).layout(progress,list)
    if (!hasNoRightProfile)
      ProfileTreeLayout(
        rightLevels, node.depth, right, node.rightSpan, margin, philosopherItem
      ).layout(progress,list)
  }

  private fun placeFromLeft(
    progress: Float,
    list: MutableList<PhilosopherItem<*>>,
  ):Boolean{
    levels.first {it.profiles.isNotEmpty()}.let {
      val appearSlots = it.profiles
      // The left limit starts from the parent's position when there is one, otherwise from left.
      // For example, progress 0.5, gap 20, left 0 and no parent give 10, while right 1000 with
      // margin 40 gives availableRight 980.
      val availableLeft = gap * progress + (parent?.getPosition(progress)?:left)
      val availableRight = right - margin * progress
      val mostFitNode = appearSlots.indexOfFirst {
        val scale = it.span * progress
        val rightSpanScale = it.rightSpan * progress
        // With those limits, a slot with span 100 and rightSpan 60 needs a depth strictly between
        // 60 and 950.
        it.depth > availableLeft + scale && it.depth < availableRight - rightSpanScale }
      if(mostFitNode>=0){
        val node = appearSlots[mostFitNode]
        val philosopherItem = PhilosopherItem(it.level, node, progress,parent)
        list.add(philosopherItem)
        placeChildren(node, progress, list, philosopherItem)
        return true
      }
      return false
    }
  }

  /**
   * Places a slot by shrinking it. Each slot gets the largest scale, up to progress, at which it
   * fits, and the slot with the greatest scale wins. On a tie the earlier slot is kept, because
   * the comparison is strict.
   */
  private fun placeBestFit(progress: Float, list: MutableList<PhilosopherItem<*>>) {
    levels.first { it.profiles.isNotEmpty() }.let {
      var max = -1f
      var bestNode: AppearSlot? = null
      var bestItem: PhilosopherItem<*>? = null
      //spi->space each item
      val size = right - left
      it.profiles.forEach { node ->
        val philosopherItem = PhilosopherItem(it.level, node, progress,parent)
        // spi is how many times the slot plus gap and margin fits in the band width, and spi1 is
        // the same for its rightSpan plus margin right of its depth. For example, width 600, size
        // 96, gap 20 and margin 40 give about 3.85, and 300 of room with rightSpan 60 gives 3.
        // With progress 0.8, the scale is 0.8.
        val spi = size / (node.size + gap + margin)
        val spi1 = (right - node.depth) / (node.rightSpan + margin)
        var newScale = min(min(spi, spi1),progress)
        // If the fit scale exceeds the parent's minScale, it is capped at the larger of the
        // parent's and this item's minScale.
        if(parent!=null && newScale >parent.minScale()){
          newScale = min(newScale, maxOf(parent.minScale(), philosopherItem.minScale()))
        }
        // Every candidate gets its scale set, but only the winner is added to the list.
        philosopherItem.setProgress(newScale)
        if (max < newScale) {//找到最大的缩放值
          max = newScale
          bestNode = node
          bestItem = philosopherItem
        }
      }
      list.add(bestItem!!)
      // The children are laid out with the winning scale rather than the incoming progress.
      placeChildren(bestNode!!, max,list, bestItem!!)
    }

  }



  companion object {

    /**
     * Splits every level at x into a left level and a right level with the same level number,
     * keeping the slot order. Either side can come out empty.
     */
    private fun partitionLevels(
      productTree: List<ProfileLevel>,
      leftLevels: MutableList<ProfileLevel>,
      rightLevels: MutableList<ProfileLevel>,
      x: Float
    ) {
      productTree.forEach {
        val leftProfiles = mutableListOf<AppearSlot>()
        val rightProfiles = mutableListOf<AppearSlot>()
        it.profiles.forEach {
          if (it.depth < x) {
            leftProfiles += it
          } else if (it.depth > x) {
            rightProfiles += it
          }
        }
        leftLevels += ProfileLevel(it.level, leftProfiles)
        rightLevels += ProfileLevel(it.level, rightProfiles)
      }
    }

    /**
     * Returns true when the list is empty or every level in it has no slots.
     */
    private fun hasNoProfiles(leftLevels: MutableList<ProfileLevel>): Boolean {
      return leftLevels.firstOrNull { it.profiles.isNotEmpty() } == null
    }
  }
}
