/*
 * Voice entry with id, name, gender code, type and sample text, using non-null defaults except
 * exampleText.
 */
package ai.model

data class AiVoiceVO(

    var voiceId: Long = 0L,

    var name: String = "",

    var gender: Int = 0,

    var voiceType: String = "",

    var exampleText: String? = "",

    )
