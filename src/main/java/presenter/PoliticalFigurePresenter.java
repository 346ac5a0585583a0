package presenter;

import app.country.TimelineItem;
import app.netrx.BaseObserver;

import com.bratelor.dls.marble.basesdk.common.net.NetworkException;
import com.brimemex.dls.marble.common.mvp.BasePresenter;
import com.brimemex.dls.marble.moudle.country.main.model.CountryModel;
import com.brimemex.dls.marble.moudle.country.main.model.bean.net.ItemAttachGroup;

import country.CountryContract;
import store.FilterDataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The political figures of one period and tag, in groups. The groups chosen on the filter board
 * (the applied list in FilterDataStore) limit which groups are shown; none chosen shows them all.
 * State 1126174720 is the normal state, 1126174721 the open filter board.
 */
public class PoliticalFigurePresenter extends BasePresenter<CountryModel, CountryContract.CountryDetailView> {

    private final String periodId;
    private final String tag;
    private int state = 1126174720;
    /** Every group of the period, as loaded. */
    private List<ItemAttachGroup> groups = new ArrayList<>();
    /** The rows shown: the groups passing the filter, each followed by its figures. */
    private List<TimelineItem> items = new ArrayList<>();

    public PoliticalFigurePresenter(String periodId, String tag, CountryContract.CountryDetailView view) {
        super(new CountryModel(), view);
        this.periodId = periodId;
        this.tag = tag;
        loadData();
    }

    public void loadData() {
        model.getItemAttach(periodId, tag).subscribe(new BaseObserver<List<ItemAttachGroup>>() {
            @Override
            public void onNext(List<ItemAttachGroup> result) {
                groups = result != null ? result : new ArrayList<>();
                applyFilter();
            }

            @Override
            public void onError(NetworkException e) {
                if (view != null) {
                    view.onError();
                }
            }
        });
    }

    /** Shows the groups named in the applied filter, or all groups when none is named. */
    public void applyFilter() {
        List<String> selected = FilterDataStore.getInstance(-110296976, "similarPoliticalFigure").getValue();
        List<ItemAttachGroup> shown = new ArrayList<>();
        for (ItemAttachGroup group : groups) {
            if (selected == null || selected.isEmpty() || selected.contains(group.getGroup())) {
                shown.add(group);
            }
        }
        items = CountryModel.convertPoliticalFigureDataModel2UIModel(shown);
        if (view != null) {
            view.showPeriods(items);
        }
    }

    /** Drops the applied filter and shows every group again. */
    public void clearSelection() {
        FilterDataStore.getInstance(-110296976, "similarPoliticalFigure").setValue(null);
        applyFilter();
    }

    public List<ItemAttachGroup> getGroups() {
        return groups;
    }

    public List<TimelineItem> getItems() {
        return items;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getTag() {
        return tag;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
