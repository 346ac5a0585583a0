/*
 * Binds each VideoQuality entry into a row of item_video_quality_list. The row shows the entry's
 * title in red #F75252 when isSelected is true and in white otherwise.
 */
package app.video.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;

import player.VideoQuality;

import java.util.List;

public class VideoQualityAdapter extends PreloadingRecyclerAdapter<VideoQuality> {

    public VideoQualityAdapter(List<VideoQuality> list){
        super(R.layout.item_video_quality_list,list);
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, VideoQuality data, final int position) {
        TextView tvVideoQuality = holder.getView(R.id.tv_video_quality);
        if (data!= null){
            // An empty title skips setText, so a reused holder keeps its previous text. The color,
            // by contrast, is reassigned on every non-null bind.
            if (!TextUtils.isEmpty(data.title)){
                tvVideoQuality.setText(data.title);
            }
            if (data.isSelected){
                tvVideoQuality.setTextColor(Color.parseColor("#F75252"));
            }else{
                tvVideoQuality.setTextColor(Color.parseColor("#FFFFFF"));
            }

        }
    }

}
