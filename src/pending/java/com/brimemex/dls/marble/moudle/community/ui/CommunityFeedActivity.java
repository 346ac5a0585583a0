/*
 * Hosts a community feed for one topic, whose id arrives in the topicId intent extra. On first
 * creation it adds a CommunityFeedFragment for that topic to the container and sends the titleData
 * of its CommunityFeedViewModel to the top bar through TitleCallback. After recreation it only
 * attaches that title observer to the restored fragment again. A back press goes first to the
 * video player, then to a visible video fragment, and only then closes the screen.
 * Companion.actionStart builds the launching intent.
 */
package com.brimemex.dls.marble.moudle.community.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bratelor.dls.marble.R;
import com.brimemex.dls.marble.common.base.BaseActivity;
import com.brimemex.dls.marble.moudle.homepage.homepage.ui.HomeVideoFragment;

import app.shared.main.core.common.analytics.Analytics;
import app.shared.main.core.common.component.ConfirmDialog;
import app.shared.main.core.module.community.ui.CommunityFeedFragment;
import app.shared.main.core.module.community.viewmodel.CommunityFeedViewModel;
import app.shared.main.core.module.video.player.VideoPlayerManager;
import app.util.ScreenUtils;

import s2.l.a.i;
import s2.l.a.r;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class CommunityFeedActivity extends BaseActivity {
  public static final Companion Companion = new Companion(null);

  @Override
  public void initDatas(Bundle savedInstanceState) {
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    ScreenUtils.setupStatusBar(getWindow());
    // A null bundle means first creation; otherwise the fragment manager restores the fragment
    // itself, and adding another would put a second copy in the container.
    if (savedInstanceState == null) {
      i supportFragmentManager = (i) getSupportFragmentManager();
      r beginTransaction = new s2.l.a.a(supportFragmentManager);
      kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(beginTransaction, "supportFragmentManager.beginTransaction()");
      String extra = getIntent().getStringExtra("topicId");
      // A missing topicId extra throws here, so the screen must be started with that extra set, as
      // actionStart does.
      if (extra == null) {
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
      }
      Fragment fragment = new CommunityFeedFragment();
      Bundle arguments = new Bundle();
      // The fragment receives the id under topic and a type of 1, and is then passed with
      // R.id.container to the transaction object.
      arguments.putString("topic", extra);
      arguments.putInt("type", 1);
      fragment.setArguments(arguments);
      beginTransaction.m(R.id.container, fragment, null);
      beginTransaction.h();
      // The view model is reached through the fragment just created, and its titleData feeds
      // TitleCallback.
      r2.a.a.a.a.Y(fragment).a(CommunityFeedViewModel.class).titleData.observe(this, new TitleCallback());
    } else {
      Fragment fragment = getSupportFragmentManager().b(R.id.container);
      // If no fragment is found in the container, no title observer is attached and the title
      // stays as it is.
      if (fragment != null) {
        r2.a.a.a.a.Y(fragment).a(CommunityFeedViewModel.class).titleData.observe(this, new TitleCallback());
      }
    }
  }

  public class TitleCallback extends Lambda implements Function1 {
    @Override
    public Object k(final Object obj) {
      String str = (String) obj;
      CharSequence charSequence = str;
      if (charSequence != null) {
        getTopbar().setMainTitle(str);
      }
      return kotlin.Unit.INSTANCE;
    }

    public TitleCallback() {
      super(1);
    }
  }

  @Override
  public void onBackPressed() {
    // If the video player consumes the back press, nothing else happens.
    if (VideoPlayerManager.getInstance().handleBackPressed()) {
      return;
    }
    HomeVideoFragment videoFragment = (HomeVideoFragment) getSupportFragmentManager().b(R.id.fragment_video);
    // A shown video fragment is closed instead of leaving the screen; a hidden or absent one lets
    // the activity finish.
    if (videoFragment != null && !videoFragment.isHidden()) {
      videoFragment.closeVideo();
    } else {
      finish();
    }
  }

  @Override
  public int getContentViewID() {
    return R.layout.activity_community_feed;
  }

  @Override
  public int getTopbarID() {
    return R.id.top_bar;
  }

  @Override
  public void onResume() {
    super.onResume();
    String stringExtra = getIntent().getStringExtra("topicId");
    // A missing extra is tracked as an empty topicID rather than failing.
    Analytics.Companion.trackPageView(this, "communityTopic", "topicID", stringExtra == null ? "" : stringExtra);
  }

  public static final void actionStart(ConfirmDialog starter, String topicId) {
    Companion.actionStart(starter, topicId);
  }

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }

    /**
     * Both arguments must be non-null. The intent is built from the starter's context with flag
     * 67108864 and the topic id, then started through the starter.
     */
    public final void actionStart(ConfirmDialog starter, String topicId) {
      if (starter == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("starter");
        throw null;
      }
      if (topicId == null) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("topicId");
        throw null;
      }
      Intent intent = new Intent(starter.getContext(), CommunityFeedActivity.class);
      intent.setFlags(67108864);
      intent.putExtra("topicId", topicId);
      starter.startActivity(intent);
    }
  }
}
