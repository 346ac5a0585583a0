/*
 * Immutable text, link and tag triple, each of which may be null.
 */
package com.brimemex.dls.marble.moudle.question.entity

data class QuestionSetm(val text: String?, val url: String?, val tag: String?) {
}
