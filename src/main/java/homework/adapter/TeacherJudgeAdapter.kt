/*
 * Fills the teacher feedback section. bindTeacherInfo looks up the avatar, name, title and
 * feedback views in the single-view layout and copies the matching HomeworkFeedback fields into
 * them, loading the avatar through the shared loadImage extension. The adapter keeps no state, so
 * it must be called again whenever the feedback changes.
 */
package homework.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.learning.HomeworkFeedback
import com.bratelor.dls.marble.baseui.recyclerview.groupAdapter.SingleViewAdapter
import com.brimemex.dls.marble.R
import com.brimemex.dls.marble.moudle.homepage.homepagenew.adapter.loadImage

class TeacherJudgeAdapter(rv: RecyclerView)
    : SingleViewAdapter(rv, R.layout.item_homework_teacher_judge) {

    fun bindTeacherInfo(data: HomeworkFeedback) {
        val imgAvatar = findViewById<ImageView>(R.id.iv_avatar)
        val tvName = findViewById<TextView>(R.id.tv_teacher_name)
        val tvTitle = findViewById<TextView>(R.id.tv_teacher_title)
        val tvFeedback = findViewById<TextView>(R.id.tv_judge_all)
        imgAvatar.loadImage(data.teacherAvatar)
        tvName.text = data.teacherName
        tvTitle.text = data.teacherTitle
        tvFeedback.text = data.teacherFeedback
    }

}
