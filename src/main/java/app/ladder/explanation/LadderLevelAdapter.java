/*
 * Binds one level tab per LadderLevel, labelled with its adapter position. The tab whose position
 * equals selectedLevel gets the highlighted text colour and background. setSelectedLevel only
 * stores the value, so rows show a change only when they are next rebound.
 */
package app.ladder.explanation;

import app.util.ResUtils;

import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import app.annotation2.Nullable;
import app.learning.LadderLevel;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

@StabilityInferred(parameters = 0)
public final class LadderLevelAdapter extends PreloadingRecyclerAdapter<LadderLevel> {
    /**
     * Compared with the adapter position, not with any field of the level, and it starts at 0.
     */
    public int selectedLevel;

    public LadderLevelAdapter() {
        super(R.layout.item_ws_ladder_collection_level);
    }

    public final int getSelectedLevel() {
        return selectedLevel;
    }

    public final void setSelectedLevel(int selectedLevel) {
        this.selectedLevel = selectedLevel;
    }

    @Override
    public void viewBindData(@Nullable RecyclerViewHolder holder, @Nullable LadderLevel item, int position) {
        if (holder == null) return;
        if (item == null) return;
        // The label is the position number followed by a fixed suffix, so position 0 shows 0 and
        // then the suffix. The item itself is used only for the null check above.
        holder.setText(R.id.tv_level, position + "阶");
        TextView textView = (TextView) holder.getView(R.id.tv_level);
        textView.setTextColor(ResUtils.getColor(selectedLevel == position ? R.color.color_B85900 : R.color.color_FFE4CF));
        textView.setBackgroundResource(selectedLevel == position ? R.drawable.bg_ws_ladder_collection_level : R.drawable.bg_ws_ladder_collection_level_1);
    }
}
