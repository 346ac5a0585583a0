/*
 * Presents a practically endless list of months in which each position maps to a month by position
 * modulo 12. Each bound item shows a one-based month title and a seven-column day grid. The grid
 * gets a new CalendarDayAdapter built from the shared CalendyBean and the same day-selection
 * listener. All month items therefore read and write one selection state.
 */
package app.ui.calendar;

import app.util.ResUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.valvitor.model.bean.CalendyBean;

import androidx.annotation.NonNull;

public class CalendarMonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public CalendyBean calendar;
    public OnDaySelectedListener listener;

    public CalendarMonthAdapter(Context context, CalendyBean calendy
            , OnDaySelectedListener listener) {
        this.context = context;
        this.calendar = calendy;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE items let the list scroll almost without end, with the months
        // repeating every 12 positions.
        return Integer.MAX_VALUE;
    }

    public int getPosition(int position) {
        // 1073741820 is an exact multiple of 12 close to Integer.MAX_VALUE / 2, so the shifted
        // position keeps the same month: getPosition(0) still maps to month 0.
        return position + 1073741820;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
        int width = holder.itemView.getLayoutParams().width;

        int month = monthOf(position);


        // The int addition runs before the string concatenation, so month 3 gives "4" followed by
        // the month string.
        monthViewHolder.titleText.setText(month + 1 + ResUtils.getString(R.string.month));

        // A new day adapter is built on every bind, so a recycled month view never keeps the days
        // of its previous month.
        CalendarDayAdapter adapter = new CalendarDayAdapter(context, month, calendar
                , listener);
        monthViewHolder.daysList.setAdapter(adapter);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
            int viewType) {


        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_calendy_month, parent, false);
        return new MonthViewHolder(root);
    }


    //数字与月份的对应关系为：0 ->1月 1->2月 。。。 11 -> 12月
    public int monthOf(int position) {
        // For example, position 25 gives 1, and 1073741825 gives 5.
        return position % 12;
    }

    public interface OnDaySelectedListener {

        void onDaySelected(int month, int day);
    }

    /**
     * 月
     */
    public class MonthViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView daysList;
        public TextView titleText;

        public MonthViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_date);
            daysList = (RecyclerView) itemView.findViewById(R.id.rv_calendy_month);
            daysList.setHasFixedSize(true);
            // Seven columns lay the days out as weeks.
            daysList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
        }
    }

}
