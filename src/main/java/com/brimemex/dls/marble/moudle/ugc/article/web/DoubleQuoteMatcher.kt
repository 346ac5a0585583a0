/*
 * Character predicate that is true only for a double quote; JsResultCallback uses it to drop a
 * leading quote.
 */
package com.brimemex.dls.marble.moudle.ugc.article.web

object DoubleQuoteMatcher : (Char) -> Boolean {
    override fun invoke(char: Char): Boolean {
        return isDoubleQuote(char)
    }

    private fun isDoubleQuote(char: Char): Boolean {
        return char == '\"'
    }
}
