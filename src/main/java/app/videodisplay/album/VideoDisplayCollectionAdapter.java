/*
 * Fills the shared collection row layout from an Episode: cover, title, duration and a pay badge.
 * The duration is rounded down to whole units before formatting, and a missing duration becomes an
 * empty string. The badge state comes from PurchaseStateResolver, which receives the episode's
 * purchase data, ladder-VIP-content flag, free flag and ladder VIP info. The returned string picks
 * one of four badge styles. All view writes need a non-null holder.
 */
package app.videodisplay.album;

import app.annotation2.Nullable;
import app.purchase.PurchaseStateResolver;
import app.util.ResUtils;

import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.stairs.bean.KSVipInfo;
import com.brimemex.dls.marble.moudle.videoDisplay.ext.VideoTimeFormatKt;

import app.album.data.Episode;

@StabilityInferred(parameters = 1)
public final class VideoDisplayCollectionAdapter extends PreloadingRecyclerAdapter<Episode> {
    public static final int $stable = 0;

    public VideoDisplayCollectionAdapter() {
        super(R.layout.item_videodisplay_collection);
    }

    @Override
    public void viewBindData(@Nullable RecyclerViewHolder holder, @Nullable Episode item, int position) {
        if (holder != null) {
            holder.setImageUrlVisibleWithPlaceHolder(R.id.riv_video_cover, item != null ? item.getCover() : null, R.drawable.default_video_loading);
        }
        if (holder != null) {
            holder.setText(R.id.tv_collection_name, item != null ? item.getTitle() : null);
        }

        // Duration text is cleared when the episode has no duration. intValue() drops any
        // fraction before formatting.
        if (item != null) {
            // For example, a duration of 125.9 is formatted as 125. A null duration writes an
            // empty string, so a recycled row never shows an old duration.
            Number duration = item.getDuration();
            String string = duration != null ? VideoTimeFormatKt.formatDuration(duration.intValue()) : "";
            if (holder != null) {
                holder.setText(R.id.tv_video_detail_duration, string);
            }
        }

        // tvPayIcon stays null without a holder, and each visible-badge branch returns before
        // styling it in that case.
        TextView tvPayIcon = null;
        if (holder != null) {
            tvPayIcon = holder.getView(R.id.tv_pay_icon);
        }

        // Each argument falls back to null when item is null. A state matching none of the cases
        // below changes nothing in the badge.
        String state = PurchaseStateResolver.INSTANCE.resolveState(
                item != null ? item.getPurchase() : null,
                item != null ? item.isLadderVipContent() : null,
                item != null ? item.isFree() : null,
                item != null ? item.getLadderVip() : null
        );

        // The pay badge reflects the purchase state of the item
        switch (state) {
            case "STATE_FREE":
                if (holder == null) return;
                holder.setVisibility(R.id.tv_pay_icon, View.GONE);
                break;
            // Both VIP states show the ladder VIP's icon title, or an empty string when the
            // episode, its VIP info or the title is null.
            case "STATE_VIP_NOT_PURCHASED":
            case "STATE_VIP_PURCHASED":
                if (holder == null) return;
                holder.setVisibility(R.id.tv_pay_icon, View.VISIBLE);
                if (tvPayIcon == null) return;
                KSVipInfo ladderVip = item != null ? item.getLadderVip() : null;
                String iconTitle = ladderVip != null ? ladderVip.getIconTitle() : null;
                tvPayIcon.setText(iconTitle != null ? iconTitle : "");
                // The hex literal is parsed on every bind, and its leading FF is the alpha
                // channel.
                tvPayIcon.setTextColor(android.graphics.Color.parseColor("#FFBC570A"));
                tvPayIcon.setBackground(ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_5_ffe2af));
                break;
            case "STATE_NOT_PURCHASED":
                if (holder == null) return;
                holder.setVisibility(R.id.tv_pay_icon, View.VISIBLE);
                if (tvPayIcon == null) return;
                tvPayIcon.setText(ResUtils.getString(R.string.video_payment_tips));
                tvPayIcon.setTextColor(ResUtils.getColor(R.color.white));
                tvPayIcon.setBackground(ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c));
                break;
            // This case uses the same white text and background as the not-purchased badge, and
            // only the string resource differs.
            case "STATE_PURCHASED":
                if (holder == null) return;
                holder.setVisibility(R.id.tv_pay_icon, View.VISIBLE);
                if (tvPayIcon == null) return;
                tvPayIcon.setText(ResUtils.getString(R.string.video_payment_purchased));
                tvPayIcon.setTextColor(ResUtils.getColor(R.color.white));
                tvPayIcon.setBackground(ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c));
                break;
        }
    }
}
