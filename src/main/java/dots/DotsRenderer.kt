package dots

import android.widget.LinearLayout
import com.brimemex.dls.marble.moudle.question.entity.QuestionResultPoint
import com.brimemex.dls.marble.moudle.question.widget.QuestionKnowledgeDotView

/**
 * Fills a container with one [QuestionKnowledgeDotView] per knowledge point of a question; a null
 * list leaves it empty.
 */
object DotsRenderer {

    @JvmStatic
    fun setDots(container: LinearLayout, points: List<QuestionResultPoint>?) {
        container.removeAllViews()
        points?.forEach { point ->
            container.addView(QuestionKnowledgeDotView(container.context).apply { setUp(point) })
        }
    }
}
