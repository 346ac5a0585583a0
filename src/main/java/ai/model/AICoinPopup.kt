/*
 * Popup content, image and link; timeStamp defaults to construction time in milliseconds.
 */
package ai.model

data class AICoinPopup(

    var content: String? = "",

    var image: String? = "",

    var linkUrl: String? = "",

    var timeStamp: Long = System.currentTimeMillis()

)
