/*
 * Makes paging requests: the next page moves offset on by limit (offset 0, limit 20 becomes offset
 * 20), and the first page resets offset to 0.
 */
package app.question

import com.brimemex.dls.marble.moudle.teachassistant.backend.QuestionRecordRequest

internal fun QuestionRecordRequest.nextPage() = QuestionRecordRequest(this.offset + this.limit, this.limit, orderBy)

internal fun QuestionRecordRequest.firstPage() = QuestionRecordRequest(0, this.limit, orderBy)
