/*
 * Shows the teacher's marked pictures as one preview image with a count. bindData loads the first
 * mark image, writes the total as 共N张 and wires a tap. The tap logs markPicture and opens the
 * browser over the non-empty urls, starting from the first.
 */
package homework.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.learning.HomeworkFeedback
import app.browseimage.BrowseImageBuilder
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.common.analysis.AnalysisApi
import com.brimemex.dls.marble.common.extensions.trackItem
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage

class TeacherMarkAdapter(rv: RecyclerView)
    : SingleViewAdapter(rv, R.layout.item_homework_teacher_judge_1) {

    private fun openMarkPictures(view: ImageView, data: HomeworkFeedback, clickedView: View) {
        AnalysisApi.trackItem("", "markPicture")
        val builder = BrowseImageBuilder.fromActivity(view.context as Activity)
        // also runs even when teacherMarkImages is null, so setUrlList is then called with null.
        data.teacherMarkImages?.filter{!it.isNullOrEmpty()}.also {
            builder.setUrlList(it).setFirstPosition(0).show()
        }
    }

    fun bindData(data: HomeworkFeedback) {
        val imgMark = findViewById<ImageView>(R.id.img_teacher_judge)
        val tvCount = findViewById<TextView>(R.id.tv_count)
        val markImages = data.teacherMarkImages
        imgMark.loadImage(markImages?.getOrNull(0))
        // The count uses the unfiltered list, so empty urls are counted even though the browser
        // skips them; a null list shows 0.
        val size = markImages?.size ?: 0
        tvCount.text = "共${size}张"
        imgMark.setOnClickListener {
            openMarkPictures(imgMark, data, it)
        }
    }

}
