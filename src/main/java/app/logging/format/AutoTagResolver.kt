package app.logging.format

import android.os.Build
import logger.Logger

@PublishedApi
internal class AutoTagResolver : TagResolver {

  override fun resolveTag(tag: String?): String {
    // An explicit tag wins; otherwise the stack is captured here, so STACK_DEPTH counts frames
    // from this call.
    return tag ?: callerTagFrom(Throwable().stackTrace)
  }

  private fun isOwnFileClass(candidate: String?): Boolean {
    return Logger::class.java.simpleName + KT_SUFFIX == candidate
  }

  private fun callerTagFrom(elements: Array<StackTraceElement>): String {
    if (elements.size < STACK_DEPTH) throw IllegalStateException("Stacktrace has not enough elements")
    return callerTagAt(elements, STACK_DEPTH)
  }

  private fun callerTagAt(elements: Array<StackTraceElement>, index: Int): String {
    val caller = elements[index]
    val tagSource = caller.className
    // Keeps the text after the last dot, e.g. "app.ui.MainActivity" gives "MainActivity"; with no
    // dot the whole name stays.
    var tag = tagSource.substring(tagSource.lastIndexOf('.') + 1)
    // Frames from the "LoggerKt" file class are skipped by moving one frame deeper.
    if (isOwnFileClass(tag)) tag = callerTagAt(elements, index + 1)
    // From API 24 the tag is kept whole; before that only the first 23 characters are kept.
    return if (tag.length <= MAX_TAG_LENGTH || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      tag
    } else {
      tag.substring(0, MAX_TAG_LENGTH)
    }
  }

  private companion object {

    /**
     * Number of stacktrace elements to rewind for the log call so that caller class can be located
     */
    const val STACK_DEPTH: Int = 4
    /**
     * Kotlin specific file host class suffix that is ignored when determining log call's caller
     */
    const val KT_SUFFIX: String = "Kt"
    /**
     * Maximum tag length for Android log output before API 24, longer tags are truncated
     */
    const val MAX_TAG_LENGTH = 23
  }
}
