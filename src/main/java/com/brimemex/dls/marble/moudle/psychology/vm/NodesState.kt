/*
 * Pairs a NodesBean with expanded, loaded and selected flags, each starting false.
 */
package com.brimemex.dls.marble.moudle.psychology.vm

import com.brimemex.dls.marble.moudle.psychology.bean.NodesBean

class NodesState(var nodes: NodesBean) {

    var isExpanded = false

    var isLoaded = false

    var isSelected = false

}
