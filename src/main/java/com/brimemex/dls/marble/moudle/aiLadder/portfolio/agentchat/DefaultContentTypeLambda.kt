/*
 * Ignores its argument and always returns null, for any input.
 */
package com.brimemex.dls.marble.moudle.aiLadder.portfolio.agentchat

object DefaultContentTypeLambda : (Any?) -> Void? { override fun invoke(it: Any?): Void? { return null } }
