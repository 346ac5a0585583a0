/*
 * Builds the variety home screen, with one tab per category backed by a VarietyShowListFragment
 * and a horizontal strip of tags. initDatas asks the activity-scoped ViewModel for categories.
 * When they arrive, the observer prepends an "all" category and a hot tag, both with id 0, and
 * creates one fragment per category with its id and starting tag in the arguments. It then wires
 * the pager, tabs and tag strip and applies any tag id passed in the intent. onNewIntent reapplies
 * a newly passed tag id to the first page, and a second observer toggles the network error layout.
 */
package com.brimemex.dls.marble.moudle.allFuture.varietyshow.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.moudle.allFuture.common.activity.CommonSearchActivity;
import com.brimemex.dls.marble.moudle.allFuture.template.base.bean.Tag;

import app.main.shared.core.base.page.TabPagerAdapter;
import app.util.ResUtils;
import app.main.shared.core.modules.future.common.adapter.TagAdapter;
import app.main.shared.core.modules.future.common.bean.Category;
import com.brimemex.dls.marble.moudle.user.favorite.bean.FavoriteCategory;
import app.main.shared.core.modules.future.variety.ui.TabPageChangeListener;
import app.main.shared.core.modules.future.variety.ui.TagItemTouchListener;
import app.main.shared.core.modules.future.variety.viewmodel.VarietyShowViewModel;
import app.main.shared.core.widget.topbar.listener.TopbarClickListener;
import app.tools.android.launch.StringUtil;
import support.lifecycle.model.provider.ProviderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 娱乐-主页
 *
 */
public class VarietyShowMainActivity extends BaseActivity {

   @BindView(R.id.rv_tag)
   public RecyclerView rvTag;
   @BindView(R.id.tab_indicator)
   public XTabLayout tabIndicator;
   @BindView(R.id.vp_content)
   public ViewPager vpContent;
   @BindView(R.id.net_error)
   public LinearLayout netErrorLayout;

   public TabPagerAdapter pagerAdapter;
   public List<VarietyShowListFragment> fragments;
   public List<String> titles;

   /**
    * -1 means no tag was requested; an id of 0 or more is looked up among the loaded tags.
    */
   public int tagId = -1;
   public int initialPage = 0;  //初始页
   public List<Category> categories;
   public List<Tag> tags;
   public TagAdapter tagAdapter;

   public VarietyShowViewModel viewModel;

   public static void actionStart(Context ctx){
      StringUtil.launchActivity(ctx, VarietyShowMainActivity.class);
   }

   /**
    * 外部传入tag初始化页面
    * @param tagId tagId
    */
   public static void actionStart(Context ctx, int tagId){
      Intent i = new Intent(ctx, VarietyShowMainActivity.class);
      i.putExtra("intent_param_1", tagId);
      // ctx must be an Activity, because right after the intent is started it is cast to apply the
      // slide-in transition, and any other context throws ClassCastException.
      ctx.startActivity(i);
      ((Activity) ctx).overridePendingTransition(R.anim.right_in, R.anim.right_out);
   }

   @Override
   public int getContentViewID() {
      return R.layout.all_future_activity_variety_show_main;
   }

   @Override
   public int getTopbarID() {
      return R.id.topbar;
   }

   @Override
   public void initDatas(Bundle savedInstanceState) {
      Intent i = getIntent();
      if(i != null){
         tagId = i.getIntExtra("intent_param_1", -1);
      }
      viewModel = ProviderHelper.getActivityProvider(this).get(VarietyShowViewModel.class);
      viewModel.loadCategories();

      viewModel.categoryData.observe(this, new Observer() {
         @Override
         public void onChanged(Object o) {
            // Every list is rebuilt from scratch each time category data is emitted, so a reload
            // replaces the previous pages and adapters instead of adding to them.
            FavoriteCategory favoriteCategory = (FavoriteCategory) o;
            categories = new ArrayList<>();
            // The synthetic "all" category and the hot tag both use id 0, which the list fragment
            // handles separately when they appear together.
            Category allCategory = new Category();
            allCategory.setId(0);
            allCategory.setName(ResUtils.getString(R.string.all));
            categories.add(allCategory);
            categories.addAll(favoriteCategory.getCategories());

            tags = new ArrayList<>();
            Tag tagTemp = new Tag();
            tagTemp.setId(0);
            tagTemp.setName(ResUtils.getString(R.string.hot_tag));
            tags.add(tagTemp);
            tags.addAll(favoriteCategory.getTags());

            fragments = new ArrayList<>();
            titles = new ArrayList<>();
            for(Category c : categories){
               titles.add(c.getName());

               // With a requested tag id, every page starts with the matching tag, or with null if
               // none matches. Without one, only the id 0 category starts with the hot tag. For
               // categories all(0), 5 and 7 with no tag id, only the first page is tagged.
               Tag t = null;
               if(VarietyShowMainActivity.this.tagId >= 0) {
                  for(Tag tg : VarietyShowMainActivity.this.tags){
                     if(tg.getId() == VarietyShowMainActivity.this.tagId){
                        t = tg;
                        break;
                     }
                  }
               }else if(c.getId() == 0){
                  t = tags.get(0);
               }
               int id = c.getId();
               VarietyShowListFragment fragment = new VarietyShowListFragment();
               Bundle bundle = new Bundle();
               bundle.putInt("sub_channel", id);
               bundle.putSerializable("tag", t);
               fragment.setArguments(bundle);
               fragments.add(fragment);
            }
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles.toArray(new String[titles.size()]));
            vpContent.setAdapter(pagerAdapter);

            tabIndicator.setupWithViewPager(vpContent);
            vpContent.addOnPageChangeListener(new TabPageChangeListener(VarietyShowMainActivity.this));
            // With the default initialPage of 0, the first page, the "all" category, becomes
            // current.
            vpContent.setCurrentItem(initialPage);

            //标签
            tagAdapter = new TagAdapter(tags);
            rvTag.setLayoutManager(new LinearLayoutManager(VarietyShowMainActivity.this, LinearLayoutManager.HORIZONTAL, false));
            rvTag.setAdapter(tagAdapter);

            int tmp = -1;
            Tag tagSelected = null;
            // Finds the requested tag's index so the strip can highlight it and scroll to it. tmp
            // stays -1 when no tag was requested or none matches.
            if(VarietyShowMainActivity.this.tagId >= 0) {
               for(int i=0;i<tags.size();i++){
                  Tag tt = tags.get(i);
                  if(tt.getId() == VarietyShowMainActivity.this.tagId){
                     tagSelected = tt;
                     tmp = i;
                     break;
                  }
               }
            }

            if(tmp >= 0){
               tagAdapter.setSelectedPosition(tmp);
               rvTag.scrollToPosition(tmp);
               // The fragment of the current page is told to switch to that tag and query at once.
               fragments.get(vpContent.getCurrentItem()).changeTag(tagSelected, true);
            }

            rvTag.addOnItemTouchListener(new TagItemTouchListener(VarietyShowMainActivity.this));
         }
      });

      viewModel.netErrorData.observe(this, new Observer() {
         @Override
         public void onChanged(Object o) {
            Boolean b = (Boolean) o;
            // true shows the error layout and false hides it.
            if(b){
               netErrorLayout.setVisibility(View.VISIBLE);
            }else {
               netErrorLayout.setVisibility(View.GONE);
            }
         }
      });
   }

   @Override
   public void initViews(Bundle savedInstanceState) {
      getTopbar().setOnTopbarClickListener(new TopbarClickListener() {

         @Override
         public void onLeftPartClick() {
            VarietyShowMainActivity.this.finish();
         }

         @Override
         public void onRightPartClick() {
            CommonSearchActivity.actionStart(VarietyShowMainActivity.this, "variety");
         }
      });
   }

   @Override
   public void onNewIntent(Intent intent) {
      super.onNewIntent(intent);

      // A missing extra gives -1, which clears the requested tag and leaves the tag strip as it
      // is.
      int tt = intent.getIntExtra("intent_param_1", -1);
      this.tagId = tt;
      this.initialPage = 0;
      vpContent.setCurrentItem(initialPage);

      int tmp = -1;
      Tag tagSelected = null;
      // tags is null until the first category data arrives, so an earlier new intent only records
      // tagId, and the category observer applies it later.
      if(tagId >= 0 && tags != null) {
         for(int i=0;i<tags.size();i++){
            Tag t = tags.get(i);
            if(t.getId() == tagId){
               tagSelected = t;
               tmp = i;
               break;
            }
         }
      }

      if(tmp >= 0){
         tagAdapter.setSelectedPosition(tmp);
         rvTag.scrollToPosition(tmp);
         // Page 0 is targeted because the pager was just reset to initialPage 0.
         fragments.get(0).changeTag(tagSelected, true);
      }
   }
}
