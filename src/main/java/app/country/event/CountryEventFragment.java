package app.country.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CountryEventDetailLoadingBinding;
import app.binding.CountryEventEmptyBinding;
import app.binding.CountryEventExceptionItemBinding;
import app.binding.FragmentCountryEventListBinding;
import app.timemap.single.CountryEventAdapter;

import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Event;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.Period;

import country.CountryContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The events of one period in the country screen's sliding panel, with links to the previous and
 * next period. Picking an event (or the first one shown) highlights it on the map through the
 * adapter's SingleEvent; a period link asks the listener for that period's events.
 * Calls that come before the view exists are kept and shown once it is created.
 */
public class CountryEventFragment extends Fragment {

    private CountryContract.CountryLoadView selectionListener;
    private FragmentCountryEventListBinding bind;
    private RecyclerView eventList;
    private TextView previousView;
    private TextView nextView;
    private CountryEventAdapter adapter;

    private boolean loading;
    private Period period;
    /** Null after a failed load, empty when the period has no events. */
    private List<Event> events;
    private int direction;
    private Period previousPeriod;
    private Period nextPeriod;
    private boolean isStart;
    private boolean isEnd;

    public void setSelectionListener(CountryContract.CountryLoadView listener) {
        this.selectionListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bind = FragmentCountryEventListBinding.inflate(inflater, container, false);
        LinearLayout listContainer = bind.eventListContainer;
        listContainer.setOrientation(LinearLayout.VERTICAL);
        listContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bind.getRoot().removeView(bind.viewPagerContainer); // the state frame stands in the list's place, between the period links

        previousView = new TextView(inflater.getContext());
        previousView.setOnClickListener(v -> selectPeriod(-1));
        nextView = new TextView(inflater.getContext());
        nextView.setOnClickListener(v -> selectPeriod(1));
        eventList = new RecyclerView(inflater.getContext());
        eventList.setLayoutManager(new LinearLayoutManager(inflater.getContext()));

        listContainer.addView(previousView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listContainer.addView(eventList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        listContainer.addView(bind.viewPagerContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        listContainer.addView(nextView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        render();
        return bind.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bind = null;
        eventList = null;
        adapter = null;
    }

    public void showLoading() {
        loading = true;
        render();
    }

    /**
     * direction is how the period was reached: -1 from the next period backwards, so its last
     * event is picked; otherwise its first event is picked.
     */
    public void showEvents(Period period, List<Event> events, int direction, Period previousPeriod,
                           Period nextPeriod, boolean isStart, boolean isEnd) {
        this.loading = false;
        this.period = period;
        this.events = events;
        this.direction = direction;
        this.previousPeriod = previousPeriod;
        this.nextPeriod = nextPeriod;
        this.isStart = isStart;
        this.isEnd = isEnd;
        render();
    }

    /** Marks the event picked on the map and brings it into view, without reporting it back. */
    public void scrollToEvent(Event event) {
        if (adapter == null || events == null) {
            return;
        }
        int index = events.indexOf(event);
        if (index >= 0) {
            adapter.selectPosition(index, false);
            eventList.scrollToPosition(index);
        }
    }

    private void selectPeriod(int direction) {
        if (selectionListener != null && period != null) {
            selectionListener.showPeriodDetail(period, direction);
        }
    }

    private void render() {
        if (bind == null) {
            return;
        }
        FrameLayout stateContainer = bind.viewPagerContainer;
        stateContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(stateContainer.getContext());
        if (loading) {
            previousView.setVisibility(View.GONE); eventList.setVisibility(View.GONE); nextView.setVisibility(View.GONE);
            stateContainer.setVisibility(View.VISIBLE);
            stateContainer.addView(CountryEventDetailLoadingBinding.inflate(inflater, stateContainer, false).getRoot());
            return;
        }
        bind.eventListContainer.setVisibility(View.VISIBLE);
        showPeriodLink(previousView, previousPeriod, !isStart, "上一时期  ");
        showPeriodLink(nextView, nextPeriod, !isEnd, "下一时期  ");
        if (events == null || events.isEmpty()) {
            adapter = null;
            eventList.setAdapter(null);
            eventList.setVisibility(View.GONE);
            stateContainer.setVisibility(View.VISIBLE);
            View stateView = events == null
                    ? CountryEventExceptionItemBinding.inflate(inflater, stateContainer, false).getRoot()
                    : CountryEventEmptyBinding.inflate(inflater, stateContainer, false).getRoot();
            if (events == null) {
                // a touch on the error view asks this period's events again
                stateView.setOnClickListener(v -> selectPeriod(0));
            }
            stateContainer.addView(stateView);
            return;
        }
        stateContainer.setVisibility(View.GONE);
        eventList.setVisibility(View.VISIBLE);
        adapter = new CountryEventAdapter(eventList, new ArrayList<>(events));
        eventList.setAdapter(adapter);
        int selected = direction == -1 ? events.size() - 1 : 0;
        adapter.selectPosition(selected, true);
        eventList.scrollToPosition(selected);
    }

    private static void showPeriodLink(TextView view, Period linked, boolean enabled, String label) {
        if (enabled && linked != null) {
            view.setText(label + linked.getName());
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
