/*
 * Pairs a module name with its mutable exposure record and suspend callbacks.
 */
package com.brimemex.dls.marble.common.analysis

import com.brimemex.dls.marble.common.analysis.bean.Analysis

class ModEntry(val modName: String, var analysis: Analysis) {

    val callbacks: MutableList<suspend (Analysis) -> Unit> = mutableListOf()
}
