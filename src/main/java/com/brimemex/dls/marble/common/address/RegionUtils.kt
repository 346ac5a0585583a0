/*
 * Searches depth-first down from a region for the node whose id equals the given region's
 * parentId. It scans children from last to first.
 */
package com.brimemex.dls.marble.common.address

import region.AddressRegion

fun AddressRegion.findParentRegion(grandChild: AddressRegion): AddressRegion?{
    // A region at the same or a higher level cannot be below this one, so the search stops here;
    // both levels must be non-null.
    if (grandChild.regionLevel!! <= regionLevel!!) return null
    val children = this.children ?: return null
    for (i in children.indices.reversed()) {
        if (children[i].id == grandChild.parentId) return children[i]
        val parentRegion = children[i].findParentRegion(grandChild)
        if (parentRegion != null) return parentRegion

    }
    return null
}
