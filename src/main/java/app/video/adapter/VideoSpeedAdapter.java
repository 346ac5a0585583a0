/*
 * Binds each playback speed item into a row of item_video_speed_list. Its title and selection are
 * read through getters, and selected rows turn red #F75252 while the others are white.
 */
package app.video.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoSpeedItemBean;

import java.util.List;

public class VideoSpeedAdapter extends PreloadingRecyclerAdapter<VideoSpeedItemBean> {

    public VideoSpeedAdapter(List<VideoSpeedItemBean> list){
        super(R.layout.item_video_speed_list,list);
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, VideoSpeedItemBean data, final int position) {
        TextView tvVideoSpeed = holder.getView(R.id.tv_video_speed);
        // A null item skips binding, leaving the holder's previous text and color in place.
        if (data!= null){
            // Only a non-empty title is written. The color is set in both branches, so a selection
            // highlight never lingers on a recycled row.
            if (!TextUtils.isEmpty(data.getTitle())){
                tvVideoSpeed.setText(data.getTitle());
            }
            if (data.isSelected()){
                tvVideoSpeed.setTextColor(Color.parseColor("#F75252"));
            }else{
                tvVideoSpeed.setTextColor(Color.parseColor("#FFFFFF"));
            }

        }
    }

}
