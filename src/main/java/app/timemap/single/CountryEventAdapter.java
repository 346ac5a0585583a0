/*
 * Binds a list of Event items into RecyclerView rows and tracks one selected row. Each bind fills
 * in the title, a zero-padded 1-based index, the total count, a year or time description and a
 * location. It then styles the row as selected or not by comparing its position with
 * selectedIndex. Selection changes come from selectPosition or from a row click. Both redraw the
 * previously selected row and post events on the default EventBus, and a click also calls the
 * optional listener.
 */
package app.timemap.single;

import app.util.ResUtils;
import app.util.SearchUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.PreloadingRecyclerAdapter;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.util.time.AHDate;
import com.brimemex.dls.marble.ahcommon.util.time.AHDatePeriod;
import com.brimemex.dls.marble.event.EventHolders;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.timemap.map.model.bean.Location;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CountryEventAdapter extends PreloadingRecyclerAdapter<Event> {

    public RecyclerView recyclerView;
    /**
     * Adapter position of the highlighted row; -1 means no row is selected.
     */
    public int selectedIndex = -1;
    // Digits used to zero-pad the current index
    public int numberWidth = 0;

    public interface EventSelectListener {
        void onEventSelected(int position);
    }

    public EventSelectListener listener = null;

    /**
     * numberWidth is computed once here from the initial list size and is not recomputed when the
     * data changes.
     */
    public CountryEventAdapter(RecyclerView recyclerView, List<Event> events) {
        super(R.layout.item_country_event, events);
        this.recyclerView = recyclerView;
        numberWidth = SearchUtils.countDigits(events.size());
    }

    /**
     * Moves the highlight from code. Out-of-range or already selected positions are ignored, so
     * they cause no redraw and no event. When notify is true only a SingleEvent is posted: unlike
     * a row click, no EventListEvent is sent and the listener is not called.
     */
    public void selectPosition(int position, boolean notify) {
        if (position < 0 || position >= mDatas.size() || selectedIndex == position) {
            return;
        }
        // The old index must be passed before it is overwritten; when that row rebinds it sees a
        // different selectedIndex and takes the unselected style.
        if (selectedIndex != -1) {
            notifyItemChanged(selectedIndex);
        }
        selectedIndex = position;
        notifyItemChanged(selectedIndex);
        if (notify) {
            EventBus.getDefault().post(new EventHolders.SingleEvent(mDatas.get(position)));
        }
    }

    public void setListener(EventSelectListener listener) {
        this.listener = listener;
    }


    @Override
    public void viewBindData(RecyclerViewHolder holder, Event event, final int position) {

        // Example: with numberWidth 3 the format is "%03d", so position 4 is shown as "005".
        String numberFormat = "%0" + numberWidth + "d";
        holder.<TextView>setText(R.id.tv_country_event_name, event.getEventDetail().getTitle());
        holder.<TextView>setText(R.id.tv_country_event_curIndex, String.format(numberFormat, position + 1));
        holder.<TextView>setText(R.id.tv_country_event_sumCount, mDatas.size() + "");

        // When formatSingleYear gives null, the row falls back to the time's text description.
        AHDate y = AHDatePeriod.with(event.getEventDetail().getTime()).formatSingleYear();
        if (y == null) {
            String timeDesc = event.getEventDetail().getTime().getTimeDesc();
            if (TextUtils.isEmpty(timeDesc)) {
                // INVISIBLE rather than GONE keeps the year area's space in the row layout.
                holder.setVisibility(R.id.layout_country_event_year, View.INVISIBLE);
            } else {
                holder.setVisibility(R.id.layout_country_event_year, View.VISIBLE);
                // The description is shown as it is, so the year suffix view is hidden.
                holder.setVisibility(R.id.tv_country_event_yearStr, View.INVISIBLE);
                holder.<TextView>setText(R.id.tv_country_event_year, timeDesc);  //显示时间描述
            }
        } else {
            holder.setVisibility(R.id.layout_country_event_year, View.VISIBLE);
            holder.setVisibility(R.id.tv_country_event_yearStr, View.VISIBLE);
            // Example: year 1949 with an empty node shows "1949" followed by "年"; with node "X"
            // the suffix reads "年(X)".
            holder.<TextView>setText(R.id.tv_country_event_year, "" + y.getYear());
            if (TextUtils.isEmpty(y.getNode())) {
                holder.<TextView>setText(R.id.tv_country_event_yearStr, "年");
            } else {
                holder.<TextView>setText(R.id.tv_country_event_yearStr, "年(" + y.getNode() + ")");
            }
        }

        Location location = event.getEventDetail().getLocation();
        // A missing location and an empty description are treated the same: the location area is
        // hidden but keeps its space.
        if (location == null || TextUtils.isEmpty(location.getDesc())) {
            holder.setVisibility(R.id.layout_country_event_loc, View.INVISIBLE);
        } else {
            holder.<TextView>setText(R.id.tv_country_event_loc, location.getDesc());
            holder.setVisibility(R.id.layout_country_event_loc, View.VISIBLE);
        }

        // Both branches are needed because row views are recycled. A view last bound to the
        // selected row would otherwise keep its highlight, colour and bold text.
        if (selectedIndex == position) {
            holder.<View>getItemView().setBackgroundDrawable(ResUtils.getDrawable(R.drawable.shape_themecolor_5dp));
        } else {
            holder.<View>getItemView().setBackgroundDrawable(ResUtils.getDrawable(R.drawable.shape_white_5dp));
        }

        holder.setTextColor(R.id.tv_country_event_name, selectedIndex == position ? R.color.themecolor : com.folioreader.R.color.text_3);

        // This view is captured by the click listener below so it can bold the name on click.
        TextView nameView = holder.itemView.findViewById(R.id.tv_country_event_name);
        nameView.getPaint().setFakeBoldText(selectedIndex == position);

        // The listener captures this bind's position, and each bind replaces it with a new
        // listener.
        holder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedIndex != -1) {
                    notifyItemChanged(selectedIndex);
                }
                // The clicked row is restyled directly through its holder instead of being
                // rebound. There is no check for a click on the row that is already selected, so
                // that case posts both events and calls the listener again.
                selectedIndex = position;
                holder.<View>getItemView().setBackgroundDrawable(ResUtils.getDrawable(R.drawable.shape_themecolor_5dp));
                // Only a click touches layout_country_event_index; viewBindData never sets it.
                holder.setVisibility(R.id.layout_country_event_index, View.VISIBLE);

                nameView.getPaint().setFakeBoldText(selectedIndex == position);
                holder.setTextColor(R.id.tv_country_event_name, R.color.themecolor);

                EventBus.getDefault().post(new EventHolders.SingleEvent(mDatas.get(position)));
                // The cast requires mDatas to be an ArrayList at runtime; otherwise it throws
                // ClassCastException. The whole list and the clicked position are sent together.
                EventBus.getDefault().post(new EventHolders.EventListEvent((ArrayList<Event>) mDatas, position));

                // The listener is optional and is called last, after both events are posted.
                if (listener != null) {
                    listener.onEventSelected(position);
                }
            }
        });
    }
}
