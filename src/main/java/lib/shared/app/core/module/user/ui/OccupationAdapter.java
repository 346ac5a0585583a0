package lib.shared.app.core.module.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

import java.util.List;

/**
 * Occupation rows; a tap returns the chosen name to the caller as "occupation" and closes the
 * page with the reverse slide.
 */
public class OccupationAdapter extends PreloadingRecyclerAdapter<String> {
    public final Activity activity;

    public OccupationAdapter(Activity activity, int layoutId, List<String> occupations) {
        super(layoutId, occupations);
        this.activity = activity;
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, final String item, int position) {
        holder.setText(R.id.tv_occupation, item);
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("occupation", item));
                activity.finish();
                activity.overridePendingTransition(R.anim.left_in, R.anim.right_out);
            }
        });
    }
}
