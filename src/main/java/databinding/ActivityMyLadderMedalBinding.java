package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.brimemex.dls.marble.R;

/**
 * Holds activity_my_ladder_medal: the back button, the medal and certificate tabs with their
 * indicators, the pager and the container for pushed pages.
 */
public final class ActivityMyLadderMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View btnBack;

  @NonNull
  public final View tabMedal;

  @NonNull
  public final TextView tvMedal;

  @NonNull
  public final View medalIndicator;

  @NonNull
  public final View tabCertificate;

  @NonNull
  public final TextView tvCertificate;

  @NonNull
  public final View certificateIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityMyLadderMedalBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    btnBack = find(rootView, R.id.btn_back);
    tabMedal = find(rootView, R.id.tab_medal);
    tvMedal = find(rootView, R.id.tv_medal);
    medalIndicator = find(rootView, R.id.medal_indicator);
    tabCertificate = find(rootView, R.id.tab_certificate);
    tvCertificate = find(rootView, R.id.tv_certificate);
    certificateIndicator = find(rootView, R.id.certificate_indicator);
    viewPager = find(rootView, R.id.view_pager);
    fragmentContainerView = find(rootView, R.id.fragment_container_view);
  }

  private static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyLadderMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLadderMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_ladder_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLadderMedalBinding bind(@NonNull View rootView) {
    return new ActivityMyLadderMedalBinding((FrameLayout) rootView);
  }
}
