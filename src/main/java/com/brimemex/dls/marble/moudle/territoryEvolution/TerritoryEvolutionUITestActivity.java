/*
 * Builds a screen with a world map, a summary text layout and a side drawer, all set up in
 * initViews. initViews must first build the view binding, because every later step reads fields
 * that the binding fills. It then makes the status bar transparent, configures the drawer, sends
 * window insets to the top bar and sets the summary text; initDatas is empty.
 */
package com.brimemex.dls.marble.moudle.territoryEvolution;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import app.util.BarUtils;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.viewgroup.spanBehindTextView.SpanBehindTextLayout;
import com.brimemex.dls.marble.moudle.timemap.map.helper.worldMap.WorldMapView;

public class TerritoryEvolutionUITestActivity extends BaseActivity {

    /**
     * view
     */


    @BindView(R.id.topbar)
    public View topbar;
    @BindView(R.id.mapview_territory_evolution)
    public WorldMapView mapviewTerritoryEvolution;
    @BindView(R.id.tv_summary)
    public SpanBehindTextLayout tv_summary;
    @BindView(R.id.drawer)
    public DrawerLayout drawerLayout;
    @BindView(R.id.mainContent)
    public View mainContent;

    @Override
    public int getContentViewID() {
        return R.layout.activity_territoryevolve;
    }

    @Override
    public int getTopbarID() {
        return 0;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The binding searches the window's decor view, so its lookups cover the whole view tree;
        // before this line topbar, drawerLayout and tv_summary are null and the calls below would
        // throw NullPointerException.
        new TerritoryEvolutionUITestActivity_ViewBinding(this, getWindow().getDecorView());
        BarUtils.makeStatusBarTransparent(getWindow());

        // The transparent scrim leaves the main content undimmed while the drawer is out. The
        // drawer starts locked closed, so it cannot be swiped open. The listener unlocks it when
        // opened and locks it closed again when closed.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }
        });
        // Closes any drawer that is open, so the screen starts on the main content in the
        // locked-closed state set above.
        drawerLayout.closeDrawers();
        // This listener takes the place of the drawer layout's own inset handling; the top bar
        // gets the insets directly, and they are returned unconsumed so they still reach the
        // children.
        drawerLayout.setOnApplyWindowInsetsListener((v, insets) -> {
            topbar.onApplyWindowInsets(insets);
            return insets;
        });
        // The summary text is a fixed literal, and because initDatas does nothing, nothing later
        // replaces it.
        tv_summary.setText("我是卡滑动控件哈市肯德基哈萨克电话课教案山东矿机爱仕达科技按时回单卡就是大哈斯科技我是卡滑动控件哈市肯德基哈萨克电话课教案山东矿机爱仕达科技按时回单卡就是大哈斯科技 ");
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {

    }
}
