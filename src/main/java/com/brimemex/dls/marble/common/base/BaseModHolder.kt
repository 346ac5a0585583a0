package com.brimemex.dls.marble.common.base

/** The module item holder under the name some adapters use for it. */
typealias BaseModHolder = ModuleItemHolder
