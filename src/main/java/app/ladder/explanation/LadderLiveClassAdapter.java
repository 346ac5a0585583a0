/*
 * Binds each LiveLessonItem into a live-class row. It loads the cover, colours the row and title
 * by selection, and prefixes the title with a status tag drawn by RoundedTagSpan. It also shows a
 * bottom bar with teacher and start-time fields when either is present. selectedPosition links
 * binding to setSelectedPosition, which refreshes only rows that exist in the data list.
 */
package app.ladder.explanation;

import app.util.ResUtils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ImageView;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;
import app.editor4.RoundedTagSpan;
import app.learning.LiveClassKtKt;
import app.learning.LiveLessonItem;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

import image3.ImageLoader;

@StabilityInferred(parameters = 0)
public final class LadderLiveClassAdapter extends PreloadingRecyclerAdapter<LiveLessonItem> {
    /**
     * Starts at 0, so the first row draws as selected until changed. Assigning it directly redraws
     * nothing.
     */
    public int selectedPosition;

    public LadderLiveClassAdapter() {
        super(R.layout.item_ws_ladder_live_class);
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Each notify is skipped when its position is outside the data list. For example, setting -1
     * while 2 was selected refreshes only row 2, which clears the highlight without notifying an
     * invalid index.
     */
    public final void setSelectedPosition(int selectedPosition) {
        int oldSelected = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        if (oldSelected >= 0 && oldSelected < getData().size())
            notifyItemChanged(oldSelected);
        if (this.selectedPosition >= 0 && this.selectedPosition < getData().size())
            notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void viewBindData(@Nullable RecyclerViewHolder holder, @Nullable LiveLessonItem item, int position) {
        if (holder == null) return;
        if (item == null) return;
        String cover = item.getCover();
        // A null cover is sent to the loader as an empty string.
        ImageLoader.newRequest(holder.itemView.getContext()).url(cover == null ? "" : cover).into((ImageView) holder.getView(R.id.iv_class)).load();
        holder.itemView.setBackgroundResource(selectedPosition == position ? R.drawable.background_r5dp_549868 : R.drawable.background_r5dp_ffffff);
        holder.setTextColor(com.folioreader.R.id.tv_title, selectedPosition == position ? R.color.white : R.color.color_302E2B);
        String lessonStatusText = "";
        // Statuses 1 to 4 map to labels in order, and null or any other value leaves the label
        // empty, so the title is shown without a tag.
        Integer lessonStatus = item.getLessonStatus();
        if (lessonStatus != null && lessonStatus.intValue() == 1) {
            lessonStatusText = "待开课";
        } else if (lessonStatus != null && lessonStatus.intValue() == 2) {
            lessonStatusText = "上课中";
        } else if (lessonStatus != null && lessonStatus.intValue() == 3) {
            lessonStatusText = "已下课";
        } else if (lessonStatus != null && lessonStatus.intValue() == 4) {
            lessonStatusText = "待解锁";
        }
        int lessonStatusBg = 0;
        // Statuses 1 and 4 share one translucent tag background, 2 and 3 each have their own, and
        // any other status stays 0, where no span is drawn.
        Integer lessonStatusForBg = item.getLessonStatus();
        if (lessonStatusForBg == null || lessonStatusForBg.intValue() != 1) {
            if (lessonStatusForBg == null || lessonStatusForBg.intValue() != 2) {
                if (lessonStatusForBg == null || lessonStatusForBg.intValue() != 3) {
                    if (lessonStatusForBg == null || lessonStatusForBg.intValue() != 4)
                        lessonStatusBg = 0;
                    else
                        lessonStatusBg = Color.parseColor("#4d000000");
                } else
                    lessonStatusBg = Color.parseColor("#FF8F00");
            } else
                lessonStatusBg = Color.parseColor("#50B96F");
        } else
            lessonStatusBg = Color.parseColor("#4d000000");

        CharSequence title = "";
        if (lessonStatusText.length() == 0)
            title = item.getTitle();
        else {
            // A label of three characters gives the span the range 0 to 3. The space and the title
            // that follow keep the normal title style, which depends on selection.
            SpannableStringBuilder spannable = new SpannableStringBuilder(lessonStatusText + " " + item.getTitle());
            // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at the span edges does not take the tag
            // style.
            spannable.setSpan(new RoundedTagSpan(ResUtils.getColor(R.color.white), ResUtils.dpToPx(9.0f), lessonStatusBg, ResUtils.dpToPx(4.0f), ResUtils.dpToPx(1.0f), ResUtils.dpToPx(4.0f), ResUtils.dpToPx(1.0f), ResUtils.dpToPx(4.0f), ResUtils.dpToPx(2.0f), ResUtils.dpToPx(1.0f), 0), 0, lessonStatusText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title = spannable;
        }
        holder.setText(com.folioreader.R.id.tv_title, title);
        boolean noStartTime = false;
        // The bar is hidden only when both the teacher name and the start time are null or empty.
        // For example, an empty name with a start time still shows the bar, with just the time
        // fields.
        holder.setVisible(R.id.bottom_bar, !(item.getTeacherName() == null || item.getTeacherName().length() == 0) || !(item.getStartTime() == null || item.getStartTime().length() == 0));
        // Reset on every bind, so a recycled view never keeps a background from earlier use.
        holder.getView(R.id.bottom_bar).setBackgroundResource(R.drawable.background_r5dp_f1f6f5_bottom);
        // The teacher name and its label are shown or hidden together by the same test.
        holder.setVisible(R.id.tv_teacher_name, !(item.getTeacherName() == null || item.getTeacherName().length() == 0));
        holder.setVisible(R.id.tv_teacher_label, !(item.getTeacherName() == null || item.getTeacherName().length() == 0));
        // The text is set even when the field is hidden, so a recycled row never keeps an earlier
        // teacher name.
        holder.setText(R.id.tv_teacher_name, item.getTeacherName());
        holder.setVisible(R.id.tv_time, !(item.getStartTime() == null || item.getStartTime().length() == 0));
        // With no start time, noStartTime hides the time label along with the time.
        if (item.getStartTime() == null || item.getStartTime().length() == 0)
            noStartTime = true;
        holder.setVisible(R.id.tv_time_label, !noStartTime);
        // The shown time comes from LiveClassKtKt.displayTime over the whole item, not from the
        // start-time string tested above.
        holder.setText(R.id.tv_time, LiveClassKtKt.displayTime(item));
    }
}
