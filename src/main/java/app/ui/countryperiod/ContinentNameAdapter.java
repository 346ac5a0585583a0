/*
 * Gives SingleLayoutAdapter one row layout, item_continent_name, for every position, and keeps the
 * continent list and activity it was built with in public fields. Both binding hooks have empty
 * bodies, so nothing from the continent list reaches the views through this class.
 */
package app.ui.countryperiod;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.bratelor.dls.marble.baseui.recyclerview.SingleLayoutAdapter;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.allCountry.countryPeriod.model.bean.Continent;

import app.annotation2.NonNull;

import java.util.List;

public class ContinentNameAdapter extends SingleLayoutAdapter {

    public List<Continent> continents;
    public Activity activity;

    public ContinentNameAdapter(List<Continent> continents, Activity activity) {
        this.continents = continents;
        this.activity = activity;
    }

    @Override
    public int getItemViewType(int position, Object item) {
        // Every position reports type 0, and getLayoutId maps whatever itemType it receives to the
        // one layout.
        return 0;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.item_continent_name;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void viewBindData(RecyclerViewHolder holder, List list, int position) {
    }
}
