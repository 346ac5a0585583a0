/*
 * Maps integer AI type codes to enum constants, with OTHER, code 0, as the fallback for anything
 * unmatched.
 */
package com.brimemex.dls.marble.moudle.aiLadder.bean

enum class AiTypeEnum(val type: Int) {
    TEXT(1),
    IMAGE(2),
    MUSIC(3),
    VIDEO(4),
    CODE(5),
    SPEECH_MIX(6),
    VOICE_CLONING(7),
    AGENT_CHAT(8),
    AGENT_IMAGE(9),
    DIGITAL_HUMAN_IMAGE(10),
    IMAGE_TO_VIDEO(11),
    DIGITAL_HUMAN_VIDEO(12),

    OTHER(0);

    companion object {
        /**
         * Compares the code against each constant's type in turn: 3 returns MUSIC, while null, 0
         * or an unlisted number such as 13 returns OTHER. A new constant also needs its own branch
         * here, or its code maps to OTHER.
         */
        fun fromInt(integer: Int?): AiTypeEnum {
            return when (integer) {
                TEXT.type -> TEXT
                IMAGE.type -> IMAGE
                MUSIC.type -> MUSIC
                VIDEO.type -> VIDEO
                CODE.type -> CODE
                SPEECH_MIX.type -> SPEECH_MIX
                VOICE_CLONING.type -> VOICE_CLONING
                AGENT_CHAT.type -> AGENT_CHAT
                AGENT_IMAGE.type -> AGENT_IMAGE
                DIGITAL_HUMAN_IMAGE.type -> DIGITAL_HUMAN_IMAGE
                IMAGE_TO_VIDEO.type -> IMAGE_TO_VIDEO
                DIGITAL_HUMAN_VIDEO.type -> DIGITAL_HUMAN_VIDEO
                else -> OTHER
            }
        }
    }

}
