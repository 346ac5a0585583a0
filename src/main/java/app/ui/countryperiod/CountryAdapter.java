/*
 * Flattens a list of continents into one RecyclerView list of header rows and country rows, and
 * lets the user pick countries from it. The constructor builds the rows once. getItemViewType,
 * onCreateViewHolder and onBindViewHolder read those rows to choose and fill a continent or
 * country layout. Selection lives only in selectedCountryIds, which the bind code and both toggle
 * methods share. Each toggle edits the set, tells the listener and rebinds everything, so every
 * check mark is recomputed from the set. getSelectedCountryIds reads the set back in list order.
 */
package app.ui.countryperiod;

import app.util.CollectionUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean.Continent;

import app.annotation2.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public static final int VIEW_TYPE_CONTINENT = 0;
    public static final int VIEW_TYPE_COUNTRY = 1;

    public final List<Continent> continents;
    /**
     * Holds country ids, so a country is selected once however many rows or presets name it. Ids
     * that match no country stay in the set but are never shown or returned.
     */
    public final HashSet<String> selectedCountryIds = new HashSet<>();
    /**
     * Built once in the constructor and never rebuilt, so later changes to continents do not reach
     * the list.
     */
    public final ArrayList<ListRow> rows = new ArrayList<>();
    public SelectionListener listener;

    /**
     * One flat list entry. continent is set on both kinds of row so a country row knows its
     * parent, and country stays null on header rows.
     */
    public static class ListRow {
        public int type;
        public Continent continent;
        public Continent.CountryBean country;

        public static Continent getContinent2(ListRow row) {
            return row.continent;
        }

        public static Continent.CountryBean getCountry(ListRow row) {
            return row.country;
        }

        public static int getType(ListRow row) {
            return row.type;
        }

        public static void setContinent(ListRow row, Continent continent) {
            row.continent = continent;
        }

        public static void setCountry(ListRow row, Continent.CountryBean country) {
            row.country = country;
        }

        public static void setType(ListRow row, int type) {
            row.type = type;
        }
    }

    public interface SelectionListener {
        void onSelectionChanged(HashSet<String> selectedCountryIds);
    }

    public CountryAdapter(List<Continent> continents, List<String> countryIds) {

        // listener is always null during construction, so this call reaches no one. Preset ids
        // show up only in bound rows and in getSelectedCountryIds.
        if (!CollectionUtils.isCollectionEmpty(countryIds)) {
            selectedCountryIds.addAll(countryIds);
            notifySelectionChanged();
        }

        this.continents = continents;
        // one header row per continent, followed by one row per country
        for (Continent continent : continents) {
            ListRow rowContinent = new ListRow();
            ListRow.setContinent(rowContinent, continent);
            ListRow.setType(rowContinent, VIEW_TYPE_CONTINENT);
            rows.add(rowContinent);

            for (Continent.CountryBean country : continent.getAllCountry()) {
                ListRow rowCountry = new ListRow();
                ListRow.setContinent(rowCountry, continent);
                ListRow.setType(rowCountry, VIEW_TYPE_COUNTRY);
                ListRow.setCountry(rowCountry, country);
                rows.add(rowCountry);
            }
        }
    }

    /**
     * isElected is the all-selected state captured at bind time. True clears every country of the
     * continent and false adds them all, so a half-selected continent becomes fully selected. The
     * listener is called once per country, for example three times for a three-country continent.
     */
    public final void toggleContinent(ListRow row, boolean isElected, View continentView) {
        for (Continent.CountryBean country : ListRow.getContinent2(row).getAllCountry()) {
            if (isElected) {
                selectedCountryIds.remove(country.getCountryId());
            } else {
                selectedCountryIds.add(country.getCountryId());
            }
            notifySelectionChanged();
        }
        notifyDataSetChanged();
    }

    public final void toggleCountry(ListRow row, View countryView) {
        // Set.remove returns false when the id was absent, so the add runs only then, and together
        // the two calls flip the country's selection.
        boolean removed = selectedCountryIds.remove(ListRow.getCountry(row).getCountryId());
        if (!removed) {
            selectedCountryIds.add(ListRow.getCountry(row).getCountryId());
        }
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public void clearSelection() {
        selectedCountryIds.clear();
        notifySelectionChanged();
        notifyDataSetChanged();
    }

    public final void notifySelectionChanged() {
        if (listener != null) {
            listener.onSelectionChanged(selectedCountryIds);
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListRow row = rows.get(position);
        return ListRow.getType(row);
    }

    /**
     * Walks the continents rather than the set, so ids come back in list order instead of hash
     * order. An id listed under two continents is added twice.
     */
    public ArrayList<String> getSelectedCountryIds() {

        ArrayList<String> countryIds = new ArrayList<>();

        for (Continent continent : continents) {
            for (Continent.CountryBean country : continent.getAllCountry()) {
                if (selectedCountryIds.contains(country.getCountryId())) {
                    countryIds.add(country.getCountryId());
                }
            }
        }
        return countryIds;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int positions) {
        ListRow row = rows.get(positions);
        if (holder.getItemViewType() == VIEW_TYPE_CONTINENT) {
            holder.setText(R.id.tv_continent_name, ListRow.getContinent2(row).getContinent());

            View window = holder.getView(R.id.tv_continent_all_check);
            // Starts false for a continent with no countries, so that header never shows as
            // selected. Otherwise any unselected country clears it.
            boolean allSelected = !ListRow.getContinent2(row).getAllCountry().isEmpty();

            for (Continent.CountryBean country : ListRow.getContinent2(row).getAllCountry()) {
                if (!selectedCountryIds.contains(country.getCountryId())) {
                    allSelected = false;
                    break;
                }
            }

            window.setSelected(allSelected);
            // The lambda captures this bound value. It stays current because every toggle calls
            // notifyDataSetChanged, which rebinds the row with a fresh value.
            boolean finalAllSelected = allSelected;
            window.setOnClickListener(v -> {
                toggleContinent(row, finalAllSelected, v);
            });
        } else {
            TextView window = (TextView) holder.getView(R.id.tv_country_name);
            window.setText(ListRow.getCountry(row).getName());
            window.setSelected(selectedCountryIds.contains(ListRow.getCountry(row).getCountryId()));

            holder.itemView.setOnClickListener(v -> {
                toggleCountry(row, v);
            });
        }
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only type 0 gets the continent layout; any other view type falls through to the country
        // layout.
        if (viewType == VIEW_TYPE_CONTINENT) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_custom_browing_continent, parent, false);
            return new RecyclerViewHolder(view, view.getContext());
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_custom_browing_country, parent, false);
            return new RecyclerViewHolder(view, view.getContext());
        }
    }

}
