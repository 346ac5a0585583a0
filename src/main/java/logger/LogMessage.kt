/*
 * Holds one log event, exposing the private constructor fields read-only under other names such as
 * messageText and level.
 */
package logger

import com.tortatix.edu.logger.Priority

data class LogMessage(val timestamp:Long,private val priority: Priority,private val message:String,private val throwable: Throwable?){
    val messageText:String
        get() = message

    val level:Priority
        get() = priority

    val error:Throwable?
        get() = throwable
    val time:Long
        get() = timestamp
}
