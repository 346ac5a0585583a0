/*
 * Shows the country calling-code picker. initDatas parses the asset nation_code.json into
 * NationCode objects. initViews sets up the list and builds a loader, mapper, consumer and error
 * handler, each given this activity. The static helpers take the activity as an argument and work
 * on its public fields: buildItems turns groups into header and country rows and refills typeList
 * and the two position maps, and updateTopTitle sets the floating group titles and shifts them up.
 * Either actionStart overload opens the screen for a result.
 */
package com.brimemex.dls.marble.moudle.auth.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.common.view.IndexBar;
import com.brimemex.dls.marble.moudle.auth.model.bean.NationCode;

import com.brimemex.dls.marble.common.analysis.Analytics;
import app.util.ResUtils;
import app.main.shared.core.module.auth.model.bean.NationCodeGroup;
import app.main.shared.core.module.auth.model.item.NationCodeItem;
import app.main.shared.core.module.auth.nationcode.NationCodeAdapter;
import app.main.shared.core.module.auth.nationcode.NationCodeConsumer;
import app.main.shared.core.module.auth.nationcode.NationCodeErrorHandler;
import app.main.shared.core.module.auth.nationcode.NationCodeGroupComparator;
import app.main.shared.core.module.auth.nationcode.NationCodeLoader;
import app.main.shared.core.module.auth.nationcode.NationCodeMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import v2.a.g_2;

/**
 * 描述 选择国家区号页面
 */
public class NationCodeActivity extends BaseActivity {

  /**
   * Filled by NationCodeActivity_ViewBinding from the content layout; it stays null until binding
   * runs.
   */
  @BindView(R.id.rv_nationCode)
  public
  RecyclerView rv_nationCode = null;
  @BindView(R.id.ll_nationCode_topgroup)
  public LinearLayout ll_nationCode_topgroup = null;
  @BindView(R.id.txt_nationCode_toptitle)
  public TextView txt_nationCode_toptitle = null;
  @BindView(R.id.txt_nationCode_bottomtitle)
  public TextView txt_nationCode_bottomtitle = null;
  @BindView(R.id.indexbar_nationCode)
  public IndexBar indexbar_nationCode = null;
  @BindView(R.id.txt_nationCode_index)
  public TextView txt_nationCode_index = null;
  public NationCodeAdapter adapter = null;
  public RecyclerView.ItemDecoration itemDecoration = null;
  /**
   * Group titles in list order. Index i is the section number used as a key or value in the two
   * maps below.
   */
  public List<String> typeList = new ArrayList<>();
  /**
   * Maps a row position in the item list to the section index of the header at that row; only
   * header rows have entries. With group A of two countries and group B of one, it holds {0 to 0,
   * 3 to 1}.
   */
  public TreeMap<Integer, Integer> sectionPositionMap = new TreeMap<>();
  /**
   * Maps a section index to the row position of its header. For the same example it holds {0 to 0,
   * 1 to 3}.
   */
  public HashMap<Integer, Integer> positionSectionMap = new HashMap<>();
  /**
   * Distance in pixels, from 16dp, that updateTopTitle scales by its offset to push the top group
   * up.
   */
  public float topGroupOffset = DensityUtil
      .dpToPx(16.0F);
  public List<NationCode> nationCodeList = null;
  public List<NationCodeGroup> groupList = null;

  /**
   * Sorts the given list in place with a NationCodeGroupComparator built from the activity.
   */
  public static void sortGroups(NationCodeActivity activity, List list) {
    Collections.sort(list, new NationCodeGroupComparator(activity));
  }

  /**
   * Flattens the groups into list rows: one header row per group followed by its countries.
   */
  public static List buildItems(NationCodeActivity activity, List list) {
    // A null list returns null and leaves typeList and both maps untouched. A non-null list resets
    // all three before refilling them, so repeated calls do not pile up entries.
    ArrayList<NationCodeItem> items = null;
    if (list != null) {
      items = new ArrayList<>();
      activity.typeList.clear();
      activity.sectionPositionMap.clear();
      activity.positionSectionMap.clear();
      for (NationCodeGroup group : (List<NationCodeGroup>) list) {
        activity.typeList.add(group.getType());
        NationCodeItem header = new NationCodeItem();
        // section header row
        header.type = -1412628480;
        header.title = group.getType();
        items.add(header);
        // The header was just appended, so items.size() - 1 is its row and typeList.size() - 1 is
        // its section. Both maps get the same pair in opposite directions.
        activity.sectionPositionMap.put(items.size() - 1, activity.typeList.size() - 1);
        activity.positionSectionMap.put(activity.typeList.size() - 1, items.size() - 1);
        for (NationCode code : group.getValue()) {
          NationCodeItem item = new NationCodeItem();
          // country row
          item.type = -1412628479;
          item.title = code.getCountryName();
          // The stored phone code gets a plus prefix here, so a value of 44 is shown as +44.
          item.phoneCode = "+" + code.getPhoneCode();
          items.add(item);
        }
      }
    }
    return items;
  }

  public static void updateTopTitle(NationCodeActivity activity, float offset, String topTitle, String bottomTitle) {
    activity.txt_nationCode_toptitle.setText(topTitle);
    activity.txt_nationCode_bottomtitle.setText(bottomTitle);
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity.ll_nationCode_topgroup.getLayoutParams();
    // The top margin is minus topGroupOffset times offset, cast to int. At offset 0.5 with an
    // offset of 32 pixels, the margin becomes -16 and lifts the group. The right and bottom
    // margins are reset to 0 and the left margin is kept.
    layoutParams.setMargins(layoutParams.leftMargin, (int) (-activity.topGroupOffset * offset), 0, 0);
    activity.ll_nationCode_topgroup.setLayoutParams(layoutParams);
  }

  /**
   * 启动
   *
   * @param fragment
   */
  public static void actionStart(Fragment fragment, int fragmentRequestCode) {
    // The fragment starts the activity, so the result goes back to that fragment's
    // onActivityResult. No currentPhoneCode extra is passed.
    Intent intent = new Intent(fragment.getContext(), NationCodeActivity.class);
    fragment.startActivityForResult(intent, fragmentRequestCode);
  }

  @Override
  public int getTopbarID() {
    return R.id.topbar;
  }

  @Override
  public int getContentViewID() {
    return R.layout.activity_nationcode;
  }

  @Override
  public void initDatas(Bundle savedInstanceState) {
    final String currentPhoneCode = getIntent().getStringExtra("currentPhoneCode");
    try {
      // If reading or parsing the asset fails, the stack trace is printed and nationCodeList stays
      // null.
      String json = ResUtils.readAssetFile("nation_code.json");
      nationCodeList = JSON.parseArray(json, NationCode.class);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    rv_nationCode
        .setLayoutManager(new LinearLayoutManager(this));
    txt_nationCode_index.setVisibility(View.GONE);

    // Each of the loader, mapper, consumer and error handler is built with this activity.
    g_2.k(new NationCodeLoader(this))
        .x(v2.a.y.a.a_5).s(v2.a.y.a.a_5).p(new NationCodeMapper(this))
        .r(new NationCodeConsumer(this))
        .e(new NationCodeErrorHandler(this));
  }

  @Override
  public void pageShow() {
    Analytics.trackPage("loginPage-areaCodePage");
  }

  /**
   * Passes the current phone code as an extra and plays a slide transition. If context is not an
   * Activity, nothing is started.
   */
  public static void actionStart(Context context, int fragmentRequestCode, String currentPhoneCode) {
    Intent intent = new Intent(context, NationCodeActivity.class).putExtra("currentPhoneCode", currentPhoneCode);
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, fragmentRequestCode);
      ((Activity) context).overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
  }
}
