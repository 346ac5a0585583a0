/*
 * Shows the cards of one DayItem as a list, and setCardData swaps the whole DayItem and refreshes
 * every row. Each card loads its image twice: a low-priority main request, and a high-priority
 * second request built with the crop arguments 135 and 160 that serves as its thumbnail. It also
 * fills the title, location and description. A click reports the whole DayItem and the row
 * position to an optional listener.
 */
package app.ui.calendar;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CardBean;

import androidx.annotation.NonNull;

import calendar.DayItem;

import imageloader.GlideImageLoader;
import imageloader.ImageLoader;

public class CardAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    public DayItem cardData;
    public OnCardClickListener clickListener;

    public interface OnCardClickListener {

        void onCardClick(DayItem dayItem, int position);
    }

    public void setClickListener(OnCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // A null DayItem and a null card list both count as zero cards.
        return cardData == null ? 0 : cardData.getCards() == null ? 0 : cardData.getCards().size();
    }

    public DayItem getCardData() {
        return cardData;
    }

    public void setCardData(DayItem cardData) {
        this.cardData = cardData;
        // The whole data set changes, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public CardAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView
                .getLayoutParams();

        final CardBean cardBean = cardData.getCards().get(position);


        // Both requests use the same source URL and differ only in the crop arguments and
        // priority, so the thumbnail request is meant to finish first.
        ImageLoader.withContext(holder.getContext())
                .load(image3.ImageLoader.buildCropUrl(cardBean.getImageUrl(), 0, 0, false))
                .set(GlideImageLoader.needResizeOption, true)
                .thumbnail(
                        ImageLoader.withContext(
                                holder.getContext())
                                .load(image3.ImageLoader.buildCropUrl(cardBean
                                        .getImageUrl(), 135,
                                        160, false)).priority(Priority
                                .HIGH))
                .priority(Priority.LOW)
                .into((ImageView) holder.getView(R.id.iv_card_img));

        holder.setText(R.id.tv_card_title, cardBean.getTitle());
        holder.setText(R.id.tv_card_location, cardBean.getLocation());
        holder.setText(R.id.tv_card_description, cardBean.getDescription());

        // The position is captured at bind time, but the listener is read at click time, so a
        // listener set later still receives the click.
        holder.setOnClickListener(R.id.ll_layout, v -> {
            if (clickListener != null) {
                clickListener.onCardClick(cardData, position);
            }

        });
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerViewHolder(parent, R.layout.item_card_info);
    }

}
