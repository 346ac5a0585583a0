package territoryinfo;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.viewgroup.simpleSlidingPanel.SimpleSlidingPanel;
import com.brimemex.dls.marble.moudle.bigMap.infoMap.ui.BaseInfoFragment;

import app.binding.FragmentBigmapInfoTerritoryBinding;
import timemap.TerritoryRecord;
import timemap.YearArea;

/**
 * Panel of the big map's selected area: the territory's name, its area in the shown year and the
 * summary of its entry.
 */
public class TerritoryInfoFragment extends BaseInfoFragment<FragmentBigmapInfoTerritoryBinding> {
    public TerritoryRecord territory;
    public int year;

    /**
     * Inflated in the panel's container, so that it keeps its layout's height and the panel opens
     * only as high as the area's panel is, leaving the map above it.
     */
    @NonNull
    @Override
    public FragmentBigmapInfoTerritoryBinding createBind(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return bind = FragmentBigmapInfoTerritoryBinding.inflate(inflater, container, false);
    }

    /** Shows the area; before the views exist it is kept and shown once they are. */
    public void bindArea(TerritoryRecord territory, int year) {
        this.territory = territory;
        this.year = year;
        if (bind != null) {
            showArea();
        }
    }

    public void showArea() {
        if (territory == null) {
            return;
        }
        SpannableStringBuilder title = new SpannableStringBuilder(
                TextUtils.isEmpty(territory.getTerritoryName()) ? territory.getEntryName() : territory.getTerritoryName());
        if (territory.getYearAndAreas() != null) {
            for (YearArea yearArea : territory.getYearAndAreas()) {
                if (yearArea.getYear() == year) {
                    title.append(' ').append(yearArea.getAreaShowStr());
                    break;
                }
            }
        }
        bind.tvTerritoryName.setText(title);

        if (TextUtils.isEmpty(territory.getEntrySummary())) {
            bind.scrollviewTerritoryInfo.setVisibility(View.INVISIBLE);
            bind.layoutNoContentTip.setVisibility(View.VISIBLE);
        } else {
            bind.scrollviewTerritoryInfo.setVisibility(View.VISIBLE);
            bind.layoutNoContentTip.setVisibility(View.INVISIBLE);
            bind.tvTerritoryInfo.setLinkText(territory.getEntrySummary());
        }
    }

    @Override
    public SimpleSlidingPanel.PanelCallback createPanelCallback() {
        return new SimpleSlidingPanel.PanelCallback() {
            @Override
            public void scrollToTop() {
                if (bind != null) {
                    bind.scrollviewTerritoryInfo.scrollTo(0, 0);
                }
            }

            @Override
            public float getScrollOffset() {
                return bind == null ? 0 : bind.scrollviewTerritoryInfo.getScrollY();
            }
        };
    }

    @Override
    public void loadData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initViews(View view, @Nullable Bundle savedInstanceState) {
        showArea();
    }
}
