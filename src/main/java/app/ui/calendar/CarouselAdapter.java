/*
 * An endless horizontal list of DayItems in which every position wraps to an item by position
 * modulo the list size. Items with a null card list become blank Space views, and each bind
 * reports their index to the OnSpaceSelectedListener. Items with cards become a nested
 * CustomRecyclerView whose CarouselLayoutManager stacks CardAdapter cards. All nested lists share
 * one RecycledViewPool, the outer scroll listener and the card click listener. Every item gets the
 * same top and bottom margins, and the first and last day also get a side margin.
 */
package app.ui.calendar;

import app.util.ResUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.carouselLayoutManager.CarouselLayoutManager;
import com.brimemex.dls.marble.moudle.allCountry.allCountryList.ui.carouselLayoutManager.ItemTransformListener;
import com.brimemex.dls.marble.moudle.valvitor.ui.CustomRecyclerView;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;

import androidx.annotation.NonNull;

import calendar.DayItem;

import carousel.CarouselScrollListener;
import carousel.CarouselTransform;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list must be non-empty before any wrapping or type lookup. getItemCount returns 0 for a
     * null or empty list, so RecyclerView calls neither.
     */
    public ArrayList<DayItem> items;

    /**
     * One pool shared by every nested card list lets card views move between carousel items.
     */
    public RecyclerView.RecycledViewPool recycledPool = new RecyclerView.RecycledViewPool();

    public RecyclerView.OnScrollListener scrollListener;

    public static final int VIEW_TYPE_CARD = 3;

    public static final int VIEW_TYPE_SPACE = 4;

    public OnSpaceSelectedListener spaceListener;

    public CardAdapter.OnCardClickListener cardClickListener;

    public CarouselAdapter(ArrayList<DayItem> items,
                           RecyclerView.OnScrollListener scrollListener, Context context) {
        this.items = items;
        this.scrollListener = scrollListener;
    }

    /**
     * Forwards to the static layout routine, which treats the listener's int argument as the
     * number of cards.
     */
    public CarouselLayoutManager.LayoutOrderListener scaleCallback =
            (flag, carouselLayoutPosition, offsetToChildCenter, layoutParameter) -> applyCarouselLayout
                    (flag, carouselLayoutPosition, offsetToChildCenter, layoutParameter);

    /**
     * Places up to maxVisibleItems + 1 cards, starting at the rounded centre and moving right with
     * wrap-around. Each slot gets its card's fractional offset from the centre, and the centre
     * card takes the highest slot index. With max 2, a count of 5 and a position of 3.4: left is
     * 3, the centre is 3, and slots 2, 1 and 0 get cards 3, 4 and 0 at offsets -0.4, 0.6 and 1.6.
     * A count of 0 makes left 0, so nothing is placed and there is no modulo by zero.
     */
    public static void applyCarouselLayout(
            boolean isSelectedItemChanged,
            float carouselLayoutPosition,
            int offsetToChildCenter,
            CarouselLayoutManager.LayoutOrder layoutParameter) {
        int left = Math.min(layoutParameter.getMaxVisibleItems() + 1, offsetToChildCenter);
        layoutParameter.initLayoutOrder(left);

        final int centerPosition = Math.round(carouselLayoutPosition);

        for (int i = 0; i < left; i++) {
            int rightItemCenterPosition = centerPosition + i;

            final float rightItemOffset = centerPosition - carouselLayoutPosition + i;

            final int rightItemAdapterPosition = rightItemCenterPosition % offsetToChildCenter;
            layoutParameter
                    .setLayoutOrder(left - 1 - i, rightItemAdapterPosition, rightItemOffset);
        }
    }

    public int toItemIndex(int position) {
        // With 7 items, position 15 maps to item 1.
        return position % items.size();
    }

    public void setSpaceListener(OnSpaceSelectedListener spaceListener) {
        this.spaceListener = spaceListener;
    }

    public void setCardClickListener(CardAdapter.OnCardClickListener listener) {
        this.cardClickListener = listener;
    }

    /**
     * These margins are applied to every item on each bind and only take effect on items bound
     * after setCardMargins is called.
     */
    public int topMarginPx;
    public int bottomMarginPx;

    public void setCardMargins(int topMarginPx, int bottomMarginPx) {
        this.topMarginPx = topMarginPx;
        this.bottomMarginPx = bottomMarginPx;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public int getItemViewType(int position) {
        int index = toItemIndex(position);
        final DayItem dayItem = items.get(index);
        final List<?> cards = dayItem.getCards();
        // Only a null card list makes a space item; an empty but non-null list still gets a card
        // view.
        return cards == null ? VIEW_TYPE_SPACE : VIEW_TYPE_CARD;
    }

    public int getPosition(int position) {
        // The % binds before the subtraction, so the result is a middle position whose wrapped
        // index equals the argument. With 5 items, Integer.MAX_VALUE / 2 = 1073741823 leaves
        // remainder 3, and getPosition(0) = 1073741820, which wraps to item 0.
        return position - (Integer.MAX_VALUE / 2) % items.size() + (Integer.MAX_VALUE / 2);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView
                .getLayoutParams();
        params.topMargin = topMarginPx;
        params.bottomMargin = bottomMarginPx;
        if (holder.getItemViewType() == VIEW_TYPE_SPACE) {
            // The wrapped index is passed one-based, so the side margins match the first and last
            // days.
            LayoutUtils.applyCardMargins(holder.itemView, toItemIndex(position) + 1, items.size());
            if (spaceListener != null) {
                // This fires every time a space view is bound, not on a tap, so the listener hears
                // about each blank day as it scrolls into binding.
                spaceListener.onItemSelected(toItemIndex(position));
            }
        } else {
            CarouselCardHolder spaceViewHolder = (CarouselCardHolder) holder;
            LayoutUtils.applyCardMargins(holder.itemView, toItemIndex(position) + 1, items.size());
            // The cast relies on CarouselCardHolder installing a CardAdapter in its constructor.
            CardAdapter cardAdapter = (CardAdapter) spaceViewHolder.carouselView.getAdapter();
            // The listener is set before the data, so the rebind triggered by setCardData already
            // sees the current listener.
            cardAdapter.setClickListener(cardClickListener);
            cardAdapter.setCardData(items.get(toItemIndex(position)));
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_SPACE) {
            Space view = new Space(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup
                    .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
            // The MATCH_PARENT width is then replaced by the parent width minus 60dp.
            LayoutUtils.fitCardWidth(parent, view);
            // Space items use a RecyclerViewHolder rather than a CarouselCardHolder, which is why
            // onBindViewHolder casts only for the card type.
            return new RecyclerViewHolder(view, parent.getContext());
        } else {
            final View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_calendar_card, parent, false);
            LayoutUtils.fitCardWidth(parent, inflate);
            return new CarouselCardHolder(inflate);
        }

    }


    public class CarouselCardHolder extends RecyclerView.ViewHolder {

        public CustomRecyclerView carouselView;

        public CarouselCardHolder(View view) {
            super(view);
            // The root view of item_calendar_card must itself be a CustomRecyclerView, or this
            // cast throws.
            carouselView = (CustomRecyclerView) view;
            final CarouselLayoutManager layoutManager = new CarouselLayoutManager(
                    1, true);
            // With 2 visible items, applyCarouselLayout places at most 3 cards.
            layoutManager.setMaxVisibleItems(2);
            layoutManager.setLayoutOrderListener(scaleCallback);
            layoutManager.setItemTransformListener(new ItemTransformListener() {
                @Override
                public CarouselTransform transformItem(
                        @NonNull
                                View view,
                        float v,
                        int pos) {
                    // Elevation falls as v grows, so cards with a larger v sit lower than those
                    // with a smaller one.
                    view.setElevation(-v + ResUtils.dpToPx(7));
                    // A bottom-centre pivot keeps each card's bottom edge in place while it
                    // scales.
                    view.setPivotY(view.getHeight());
                    view.setPivotX(view.getWidth() / 2f);
                    float scale;
                    float translationY;

                    // For negative v, the card keeps full size and moves up by 4·v²·height: v =
                    // -0.5 lifts it by the whole layout height. For positive v, v = 1.5 gives
                    // ratio 0.5, scale 0.96 and a 15dp downward shift.
                    if (v < 0) {
                        scale = 1f;
                        translationY = Math.signum(v) * v * v * 4 * layoutManager.getHeight();
                    } else {

                        float ratio = v / 3;

                        scale = 1 - ratio * 0.08f;
                        translationY = (ratio) * ResUtils.dpToPx(LayoutUtils.SIDE_MARGIN_DP);

                    }


                    return new CarouselTransform(
                            scale,
                            scale,
                            0,
                            translationY,
                            1f
                    );
                }
            });
            carouselView.setLayoutManager(layoutManager);
            carouselView.setHasFixedSize(true);
            carouselView.setRecycledViewPool(recycledPool);
            carouselView.setAdapter(new CardAdapter());
            // The carousel's own scroll listener and the outer listener passed to this adapter
            // both receive the nested list's scroll events.
            carouselView.addOnScrollListener(new CarouselScrollListener());
            carouselView.addOnScrollListener(scrollListener);

        }

        public void scrollTo(int position) {
            carouselView.scrollToPosition(position);
        }
    }

    public interface OnSpaceSelectedListener {

        void onItemSelected(int position);
    }


}
