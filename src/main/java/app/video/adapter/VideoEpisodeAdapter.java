/*
 * Binds each video episode item into a row of item_video_episode_list. The row gets the title
 * text, a red or white title color depending on selection, and a payment tip badge.
 * PurchaseStateResolver turns the item's purchase data, ladder VIP flag, free flag and ladder VIP
 * data into a state string. viewBindData then switches on that string to choose the badge's
 * visibility, text, color and background. The layout id and item list go to the
 * PreloadingRecyclerAdapter base class, and viewBindData fills one holder for one item.
 */
package app.video.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.videoDisplay.videoPlayer.model.VideoPlayerItem;

import app.purchase.PurchaseStateResolver;
import app.util.ResUtils;

import java.util.List;

public class VideoEpisodeAdapter extends PreloadingRecyclerAdapter<VideoPlayerItem> {

    public VideoEpisodeAdapter (List<VideoPlayerItem> list){
        super(R.layout.item_video_episode_list,list);
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, final VideoPlayerItem data, final int position) {
        TextView tvVideoTitle = holder.getView(R.id.tv_video_title);
        TextView tvVideoPaymentTip = holder.getView(R.id.tv_video_payment_tip);
        // A null item skips binding entirely, so the holder keeps whatever it showed for its
        // previous item.
        if (data != null) {
            // An empty title clears the previous text, which on a recycled holder belongs to
            // another item.
            if (!TextUtils.isEmpty(data.getTitle())){
                tvVideoTitle.setText(data.getTitle());
            }else{
                tvVideoTitle.setText("");
            }
            // Both branches assign a color: red #F75252 for the selected episode, white for the
            // rest. This way a recycled holder never keeps the previous row's highlight.
            if (data.getSelected()) {
                tvVideoTitle.setTextColor(Color.parseColor("#F75252"));
            }else{
                tvVideoTitle.setTextColor(Color.parseColor("#FFFFFF"));
            }

            // 判断内容状态
            String state = PurchaseStateResolver.INSTANCE.resolveState(
                    data.getPurchase(),
                    data.isLadderVipContent(),
                    data.isFree(),
                    data.getLadderVip());
            // Every handled case sets the badge visibility explicitly because holders are reused.
            // An unrecognized state reaches default and leaves the badge as the previous binding
            // set it.
            switch (state) {
                case "STATE_FREE":
                    // 体验
                    tvVideoPaymentTip.setVisibility(View.GONE);
                    break;
                case "STATE_PURCHASED":
                    // Purchased and not-purchased rows share the red rounded background and white
                    // text, and differ only in the string resource.
                    tvVideoPaymentTip.setVisibility(View.VISIBLE);
                    tvVideoPaymentTip.setText(ResUtils.getString(R.string.video_payment_purchased));
                    tvVideoPaymentTip.setTextColor(ResUtils.getColor(R.color.white));
                    tvVideoPaymentTip.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_5dp_f75252));
                    break;
                // Both VIP states render the same way. The badge is made visible, but it is only
                // styled when isLadderVipContent is a non-null true, and the null check avoids
                // unboxing a null Boolean.
                case "STATE_VIP_NOT_PURCHASED":
                case "STATE_VIP_PURCHASED":
                    tvVideoPaymentTip.setVisibility(View.VISIBLE);
                    if(data.isLadderVipContent() != null && data.isLadderVipContent() ){
                        // The text is written only when an icon title exists; otherwise the badge
                        // keeps the text from the holder's earlier binding.
                        if(data.getLadderVip()!= null && data.getLadderVip().getIconTitle()!= null ){
                            tvVideoPaymentTip.setText(data.getLadderVip().getIconTitle());
                        }
                        tvVideoPaymentTip.setTextColor(ResUtils.getColor(R.color.color_vip_open_title));
                        tvVideoPaymentTip.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_5dp_ffe2af));
                    }
                    break;
                case "STATE_NOT_PURCHASED":
                    tvVideoPaymentTip.setVisibility(View.VISIBLE);
                    tvVideoPaymentTip.setText(ResUtils.getString(R.string.video_payment_tips));
                    tvVideoPaymentTip.setTextColor(ResUtils.getColor(R.color.white));
                    tvVideoPaymentTip.setBackground(ResUtils.getDrawable(R.drawable.background_roundcorners_5dp_f75252));
                    break;
                default:
                    break;
            }
        }
    }

}
