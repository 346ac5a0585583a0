/*
 * Fills the shared collection row layout from an AlbumInfo2: a cover image with a loading
 * placeholder, the title, a hidden duration view and a pay badge. The badge's look comes from the
 * string that PurchaseStateResolver returns. The resolver is given the item's purchase data, its
 * ladder-VIP-content flag, its free flag and its ladder VIP info. A null holder or item is passed
 * through as nulls rather than rejected.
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

import app.album.data.AlbumInfo2;

@StabilityInferred(parameters = 1)
public final class LadderVideoCollectionAdapter extends PreloadingRecyclerAdapter<AlbumInfo2> {
    public static final int $stable = 0;

    /**
     * This row layout is the same one used by the two other collection adapters in this package.
     */
    public LadderVideoCollectionAdapter() {
        super(R.layout.item_videodisplay_collection);
    }

    @Override
    public void viewBindData(@Nullable RecyclerViewHolder holder, @Nullable AlbumInfo2 item, int position) {
        if (holder != null) {
            holder.setImageUrlVisibleWithPlaceHolder(R.id.riv_video_cover, item != null ? item.getCover() : null, R.drawable.default_video_loading);
        }
        if (holder != null) {
            holder.setText(R.id.tv_collection_name, item != null ? item.getTitle() : null);
        }
        if (holder != null) {
            // This adapter always hides the duration view, while the episode and video-item
            // adapters fill it in.
            holder.setVisibility(R.id.tv_video_detail_duration, View.GONE);
        }
        // tvPayIcon stays null when holder is null, and each visible-badge branch returns before
        // styling it in that case.
        TextView tvPayIcon = null;
        if (holder != null) {
            tvPayIcon = holder.getView(R.id.tv_pay_icon);
        }

        // When item is null, every argument is null. The switch has no default, so a state outside
        // these four leaves the row's badge exactly as a previous bind left it.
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
            case "STATE_NOT_PURCHASED":
                if (holder == null) return;
                holder.setVisibility(R.id.tv_pay_icon, View.VISIBLE);
                if (tvPayIcon == null) return;
                tvPayIcon.setText(ResUtils.getString(R.string.video_payment_tips));
                tvPayIcon.setTextColor(ResUtils.getColor(R.color.white));
                tvPayIcon.setBackground(ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_10_f75152c));
                break;
            // Both VIP states share one style. The text is the ladder VIP's icon title, or an
            // empty string when the item, its VIP info or the title is missing, so text from an
            // earlier bind is always overwritten.
            case "STATE_VIP_NOT_PURCHASED":
            case "STATE_VIP_PURCHASED":
                if (holder == null) return;
                holder.setVisibility(R.id.tv_pay_icon, View.VISIBLE);
                if (tvPayIcon == null) return;
                KSVipInfo ladderVip = item != null ? item.getLadderVip() : null;
                String iconTitle = ladderVip != null ? ladderVip.getIconTitle() : null;
                tvPayIcon.setText(iconTitle != null ? iconTitle : "");
                tvPayIcon.setTextColor(android.graphics.Color.parseColor("#FFBC570A"));
                tvPayIcon.setBackground(ResUtils.getDrawable(R.drawable.background_round_rt_5_lb_5_ffe2af));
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
