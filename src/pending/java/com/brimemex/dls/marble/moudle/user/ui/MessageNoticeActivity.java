/*
 * Two-tab notice screen. A ViewPager holds PrimaryNoticeFragment and SecondaryNoticeFragment,
 * titled from the message_notice_title array and linked to the XTabLayout. Each tab gets a
 * BadgeView whose number follows a FavoriteCategory listener: initViews registers the listener
 * with BadgeManager and onDestroy removes it. tabLayout and viewPager are filled by
 * MessageNoticeActivity_ViewBinding.
 */
package com.brimemex.dls.marble.moudle.user.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.badge.BadgeManager;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;

import app.main.base.core.module.user.ui.PrimaryNoticeFragment;
import app.main.base.core.module.user.ui.SecondaryNoticeFragment;
import app.util.ResUtils;
import app.main.base.core.common.widget.badge.BadgeView;
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import app.main.base.core.common.adapter.TabPagerAdapter;
import app.helper.common.util.StringUtil;
import app.util.BarUtils;

import java.util.ArrayList;

/**
 * 消息通知界面
 */
public class MessageNoticeActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    public XTabLayout tabLayout;
    public BadgeView firstTabBadge;
    /**
     * Pushes the count into firstTabBadge. That field is null until initViews creates it, so a
     * count arriving earlier is dropped.
     */
    public FavoriteCategory firstBadgeListener = new FavoriteCategory(65537) {
        @Override
        public void onCountChanged(Integer count) {
            if (firstTabBadge != null) {
                firstTabBadge.setBadgeNumber(count);
            }
        }
    };
    public BadgeView secondTabBadge;
    /**
     * Does the same for the second tab, through secondTabBadge.
     */
    public FavoriteCategory secondBadgeListener = new FavoriteCategory(65538) {
        @Override
        public void onCountChanged(Integer count) {
            if (secondTabBadge != null) {
                secondTabBadge.setBadgeNumber(count);
            }
        }
    };
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    public static void actionStart(Context context) {
        StringUtil.startActivity(context, MessageNoticeActivity.class);
    }

    public int getContentViewID() {
        return R.layout.activity_message_notice;
    }

    public int getTopbarID() {
        return R.id.topbar;
    }

    public void initDatas(Bundle bundle) {
        BarUtils.setStatusBarLightIcons(getWindow());
    }

    public void initViews(Bundle bundle) {
        ArrayList simpleFragmentList = new ArrayList();
        simpleFragmentList.add(new PrimaryNoticeFragment());
        simpleFragmentList.add(new SecondaryNoticeFragment());
        String[] stringArray = getResources().getStringArray(R.array.message_notice_title);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), simpleFragmentList, stringArray));
        // The limit equals the number of titles, so every tab page is kept alive instead of being
        // recreated when the user swipes.
        viewPager.setOffscreenPageLimit(stringArray.length);
        viewPager.setCurrentItem(0, false);
        // Must run before styleTabBadge, because the badges attach to the tab views this call
        // creates.
        tabLayout.setupWithViewPager(viewPager);
        firstTabBadge = new BadgeView(this);
        styleTabBadge(firstTabBadge, 0);
        secondTabBadge = new BadgeView(this);
        styleTabBadge(secondTabBadge, 1);
        // Registering after both badges exist means the first callbacks find non-null badges.
        BadgeManager.Holder.instance.observe(this, firstBadgeListener);
        BadgeManager.Holder.instance.observe(this, secondBadgeListener);
    }

    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops BadgeManager from calling listeners that still point at this
        // destroyed activity's badges.
        BadgeManager.Holder.instance.unobserve(firstBadgeListener);
        BadgeManager.Holder.instance.unobserve(secondBadgeListener);
    }

    /**
     * Child 0 of tabLayout is treated as the strip holding one view per tab, and i picks the tab:
     * 0 is the first tab, 1 the second.
     */
    public final void styleTabBadge(BadgeView badge, int i) {
        badge.bindTarget(((ViewGroup) tabLayout.getChildAt(0)).getChildAt(i));
        badge.setBadgeBackgroundColor(getResources().getColor(R.color.color_FF7963));
        // The text color is written straight to the field, so invalidate is called to redraw with
        // it.
        badge.badgeTextColor = getResources().getColor(R.color.white);
        badge.invalidate();
        // top | right
        badge.setBadgeGravity(53);
        // Text size is converted from 10 dp to pixels for the current screen.
        badge.badgeTextSize = ResUtils.dpToPx(10.0F);
        badge.refreshLayout();
        badge.invalidate();
        badge.setBadgePadding(2.0F, true);
        // The vertical offset is the padding plus 5. For example, if getBadgePadding(true) returns
        // 2, the offset is 7.
        badge.setGravityOffset(9.0F, badge.getBadgePadding(true) + 5.0F, true);
    }
}
