/*
 * Shows the name and summary of a clicked territory entry. Its views are bound through ButterKnife
 * annotations, and showInfo switches between the summary text and a no-summary tip.
 */
package com.brimemex.dls.marble.moudle.bigMap.historyMap.ui.subUI;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.moudle.internalLink.ui.LinkTextView;

import com.brimemex.dls.marble.common.base.BaseFragment;
import shared.app.core.lib.module.map.history.data.model.TerritoryClickInfo;

/**
 * @des  搜索词条的简介
 */
public class TerritoryInfoFragment extends BaseFragment {


    @BindView(R.id.tv_territoryName)
    public TextView tv_territoryName;
    @BindView(R.id.tv_territoryInfo)
    public LinkTextView tv_territoryInfo;
    @BindView(R.id.layout_viewMore)
    public ViewGroup layout_viewMore;
    @BindView(R.id.scrollview_territoryInfo)
    public ViewGroup scrollview_territoryInfo;
    @BindView(R.id.tv_wantEdit)
    public TextView tv_wantEdit;
    // 暂无简介提示
    @BindView(R.id.layout_noContentTip) public LinearLayout layout_noContentTip;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bigmap_info_territory;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {


    }

    /**
     * The views must be bound before this runs, because it uses them directly.
     */
    public void showInfo(TerritoryClickInfo info) {
        // With null input, only the tip is shown; the name and the scroll area keep whatever state
        // they had before.
        if(info == null){
            layout_noContentTip.setVisibility(View.VISIBLE);
            return;
        }
        tv_territoryName.setText(info.getEntryName());

        /** 如果简介为空，则展示暂无简介提示 */

        if (TextUtils.isEmpty(info.getEntrySummary())){
            // INVISIBLE rather than GONE keeps the layout size steady when the tip is swapped in.
            scrollview_territoryInfo.setVisibility(View.INVISIBLE);
            layout_noContentTip.setVisibility(View.VISIBLE);
        }else {
            scrollview_territoryInfo.setVisibility(View.VISIBLE);
            layout_noContentTip.setVisibility(View.INVISIBLE);
            // The summary goes through setLinkText, so text in links is handled by LinkTextView.
            tv_territoryInfo.setLinkText(info.getEntrySummary());
        }

    }

}
