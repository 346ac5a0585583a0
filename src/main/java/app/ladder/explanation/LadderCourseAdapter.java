/*
 * Binds each LadderCourseItem into a course row. It loads the cover image, picks the row
 * background by whether the row is the selected one, and maps the course status to a label, a tag
 * background, a tag text colour and a title colour. The title is then set as plain text, or as the
 * label plus the title with a RoundedTagSpan over the label. selectedPosition is the state shared
 * between binding and setSelectedPosition, which refreshes the affected rows so they rebind with
 * the new selection.
 */
package app.ladder.explanation;

import app.util.ResUtils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;
import app.editor4.RoundedTagSpan;
import app.learning.LadderCourseItem;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

import image3.ImageLoader;

@StabilityInferred(parameters = 0)
public final class LadderCourseAdapter extends PreloadingRecyclerAdapter<LadderCourseItem> {
    /**
     * Compared with each row's adapter position while binding. It starts at 0, so the first row
     * draws as selected until it is changed. Assigning the field directly redraws no rows.
     */
    public int selectedPosition;

    public LadderCourseAdapter() {
        super(R.layout.item_ws_ladder_live_class);
    }
    public final int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Notifies the old row and then the new one, so the old row rebinds with the unselected
     * background. Setting the same position notifies that row twice.
     */
    public final void setSelectedPosition(int selectedPosition) {
        int oldSelected = this.selectedPosition;
        this.selectedPosition = selectedPosition;
        notifyItemChanged(oldSelected);
        notifyItemChanged(this.selectedPosition);
    }

    @Override
    public void viewBindData(@Nullable RecyclerViewHolder holder, @Nullable LadderCourseItem item, int position) {
        if (holder == null)return;
        if (item == null)return;
        String cover = item.getCover();
        // A null cover is passed to the loader as an empty string.
        ImageLoader.newRequest(holder.itemView.getContext()).url(cover == null ? "" : cover).into((ImageView)( holder.getView(R.id.iv_class))).load();
        holder.itemView.setBackgroundResource(selectedPosition == position?R.drawable.background_r5dp_f3dcba: R.drawable.background_r5dp_583805);
        String statusText="";
        Integer courseStatus = item.getCourseStatus();
        // Statuses 1 to 4 each get their own label, and null or any other value leaves it empty.
        // For status 2, the first test passes because it is not 1, and the second test fails, so
        // its else branch sets the label.
        if (courseStatus==null||courseStatus!=1){
            if (courseStatus==null||courseStatus!=2){
                if (courseStatus==null||courseStatus!=3){
                    if (courseStatus==null||courseStatus!=4){
                        statusText = "";
                    }else {
                        statusText = "待解锁";
                    }
                }else {
                    statusText = "已下课";
                }
            }else {
                statusText = "上课中";
            }
        }else {
            statusText = "待开课";
        }

        int lessonStatusBg=0;
        Integer courseStatusClass = item.getCourseStatus();
       // Statuses 1 and 4 share one tag background, 2 and 3 each get their own, and any other
       // value stays 0. That case never reaches the span, because its label is empty.
       if (courseStatusClass==null||courseStatusClass!=1){
           if (courseStatusClass==null||courseStatusClass!=2){
               if (courseStatusClass==null||courseStatusClass!=3){
                   if (courseStatusClass==null||courseStatusClass!=4){
                       lessonStatusBg=0;
                   }else {
                       lessonStatusBg= Color.parseColor("#4d583805");
                   }
               }else {
                   lessonStatusBg= Color.parseColor("#FF8F00");
               }
           }else {
               lessonStatusBg= Color.parseColor("#50B96F");
           }
       }else {
           lessonStatusBg= Color.parseColor("#4d583805");
       }

        int lessonTextColor=0;
        Integer courseStatusTextColor = item.getCourseStatus();
        // Statuses 1 and 4 get the lighter tag text, and everything else gets white, including
        // null.
        if (courseStatusTextColor!=null&&(courseStatusTextColor==1||courseStatusTextColor==4)){
            lessonTextColor=Color.parseColor("#E4DAC9");
        }else {
            lessonTextColor=ResUtils.getColor(R.color.white);
        }

        int titleColor=0;
        Integer courseStatusTitleColor = item.getCourseStatus();
        // Only status 4 moves the title colour away from white.
        if (courseStatusTitleColor==null||courseStatusTitleColor!=4){
            titleColor=ResUtils.getColor(R.color.white);
        }else {
            titleColor=Color.parseColor("#D1C3AD");
        }
        ((TextView) holder.getView(com.folioreader.R.id.tv_title)).setTextColor(titleColor);

        CharSequence title="";
        // The tag span covers only the status label. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted
        // at its edges unstyled.
        if (statusText.length() == 0){
            title=item.getTitle();
        }else {
            // With a three-character label the text is label, space, title, and the span covers
            // indexes 0 to 3, so the space and the title stay unstyled.
            SpannableStringBuilder spannable = new SpannableStringBuilder(statusText + " " + item.getTitle());
            spannable.setSpan(new RoundedTagSpan(lessonTextColor,ResUtils.dpToPx(9F),lessonStatusBg,ResUtils.dpToPx(4F),ResUtils.dpToPx(1F),ResUtils.dpToPx(4F),ResUtils.dpToPx(1F),ResUtils.dpToPx(4F),ResUtils.dpToPx(2F),ResUtils.dpToPx(1F),0)
                    ,0,statusText.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            title=spannable;
        }
        holder.setText(com.folioreader.R.id.tv_title,title);


    }


}
