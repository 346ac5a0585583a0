package ai.model

import com.brimemex.dls.marble.moudle.aiLadder.bean.AILadderWorkResultItem

data class AiLadderWorkResultDateItem(

        var date: String? = null,

        var works: List<AILadderWorkResultItem>? = null

) {
    /**
     * Replaces the generated toString, so new properties need adding here.
     */
    override fun toString(): String {
        return "AILadderWorkResultDateItem(date=$date, works=$works)"
    }
}
