/*
 * A pager adapter with one page per tab item. Each page's fragment comes from the shared view
 * model's template manager, using the tab channel's type, or the shared template info type when
 * the channel's type is empty. Page titles are the tab titles.
 */
package com.brimemex.dls.marble.moudle.allFuture.template.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Channel;
import com.brimemex.dls.marble.moudle.allFuture.template.base.viewmodel.SharedViewModel;
import com.brimemex.dls.marble.moudle.allFuture.template.uibean.UiTabItem;

import g.a.a.a.c.k.o.a;

import java.util.List;

import s2.l.a.h;

public final class BaseTemplateFragmentPagerAdapter extends a {
   public final List<UiTabItem> tabItems;
   public SharedViewModel<BaseListFragment, Channel> sharedViewModel;

   public BaseTemplateFragmentPagerAdapter(h fm, List<? extends UiTabItem> tabItems, SharedViewModel<BaseListFragment, Channel> vm) {
      super(fm);
      // Stores the caller's list by reference through an unchecked cast, so later changes to that
      // list change the page count and pages.
      this.tabItems = (List<UiTabItem>) tabItems;
      this.sharedViewModel = vm;
   }

   @Override
   public int getCount() {
      return this.tabItems.size();
   }

   @Override
   public Fragment getItem(int position) {
      UiTabItem tabItem = tabItems.get(position);
      Channel channel = tabItem.getCurChannel();

      String channelType = sharedViewModel.getSharedTemplateInfo().getType();
      // Example: a channel type "" with a shared type "list" requests the "list" template. A
      // channel type "video" requests "video" whatever the shared type is.
      String type = TextUtils.isEmpty(channel.getType()) ? channelType : channel.getType();
      ITemplateManager<BaseListFragment, Channel> tm = sharedViewModel.getTemplateManager();
      return (Fragment)tm.getTemplate(type, channel);
   }

   @Override
   public CharSequence getPageTitle(int position) {
      return this.tabItems.get(position).getTitle();
   }
}
