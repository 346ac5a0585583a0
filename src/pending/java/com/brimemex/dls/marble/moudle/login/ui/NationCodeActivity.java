/*
 * Shows a list of countries and their calling codes and returns the chosen code to the fragment
 * that opened it. initData builds nationCodes from the JSON resource named "nation_code", and
 * initViews fills a RecyclerView with one row per entry. A row click sets RESULT_OK with the code
 * in a "nationCode" extra and closes the page.
 */
package com.brimemex.dls.marble.moudle.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.a.a.e_2;
import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.recyclerview.RecyclerViewHolder;
import com.brimemex.dls.marble.common.recyclerview.SimpleAdapter;
import app.util.CollectionUtils;
import com.brimemex.dls.marble.common.utils.ResourceUtils;
import com.brimemex.dls.marble.moudle.login.model.bean.NationCodeItem;

import java.util.List;

public class NationCodeActivity extends BaseActivity {

    /**
     * UI
     */
    @BindView(R.id.rv_nationCode)
    RecyclerView rv_nationCode;

    /**
     * Data
     */
    private List<NationCodeItem> nationCodes;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_nationcode;
    }

    @Override
    public final int getTopBarId() {
        return R.id.topbar;
    }

    @Override
    public final void initData() {
        // Built by e_2.b from the text of the JSON resource named "nation_code", one
        // NationCodeItem per element.
        nationCodes = e_2.b(ResourceUtils.getJsonByName("nation_code"), NationCodeItem.class);
    }

    @Override
    public final void initViews() {
        // With an empty list, the RecyclerView gets no layout manager or adapter and stays blank.
        if (CollectionUtils.isCollectionEmpty(nationCodes)) {
            return;
        }
        rv_nationCode.setLayoutManager(new LinearLayoutManager(this));
        rv_nationCode.setAdapter(new SimpleAdapter(R.layout.item_nationcode,
                nationCodes) {

            @Override
            public void convert(RecyclerViewHolder holder, Object item,
                          final int position) {
                final NationCodeItem bean = (NationCodeItem) item;
                holder.setText(R.id.tv_nationName, bean.getCountryName());
                // The row shows a plus sign, but the returned extra is the bare code, which
                // LoginTelephoneFragment formats into its own label.
                holder.setText(R.id.tv_nationCode, "+" + bean.getPhoneCode());
                holder.setOnItemClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        // The key must match the one LoginTelephoneFragment.onActivityResult
                        // reads.
                        intent.putExtra("nationCode", bean.getPhoneCode());
                        setResult(Activity.RESULT_OK, intent);
                        closePage();
                    }
                });
            }
        });
    }

    /**
     * Started through the fragment so the result reaches that fragment's onActivityResult with the
     * same requestCode.
     */
    public static void actionStart(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), NationCodeActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

}
