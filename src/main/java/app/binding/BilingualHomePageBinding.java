package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Binds activity_bilingual_home_page: the intro image, the item list, the back button and the
 * container the ladder's fragments are pushed into.
 */
public final class BilingualHomePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIntroduction;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private BilingualHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIntroduction, @NonNull RecyclerView recyclerview,
      @NonNull ImageView btnBack, @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    this.imgIntroduction = imgIntroduction;
    this.recyclerview = recyclerview;
    this.btnBack = btnBack;
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BilingualHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BilingualHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bilingual_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BilingualHomePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_introduction;
      ImageView imgIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (imgIntroduction == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fragment_container_view;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      return new BilingualHomePageBinding((ConstraintLayout) rootView, imgIntroduction,
          recyclerview, btnBack, fragmentContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
