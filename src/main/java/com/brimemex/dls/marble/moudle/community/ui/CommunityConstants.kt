/*
 * Declares one top-level integer constant, nine, in the community UI package.
 */
package com.brimemex.dls.marble.moudle.community.ui

const val DEFAULT_LIMIT: Int = 9
