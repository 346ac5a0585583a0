package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.windowInset.MultiApplyWindowLinearLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class FragmentWesternMusicInstrumentBinding implements ViewBinding {
  @NonNull
  public final MultiApplyWindowLinearLayout rootView;

  @NonNull
  public final RecyclerView rvMain;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final TopbarLayout topbar;

  public FragmentWesternMusicInstrumentBinding(@NonNull MultiApplyWindowLinearLayout rootView,
      @NonNull RecyclerView rvMain, @NonNull RecyclerView rvType, @NonNull TopbarLayout topbar) {
    this.rootView = rootView;
    this.rvMain = rvMain;
    this.rvType = rvType;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public MultiApplyWindowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWesternMusicInstrumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWesternMusicInstrumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_western_music_instrument, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWesternMusicInstrumentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_main, rv_type, topbar. id is set before each one, so a break
    // leaves it on the first ID not found among rootView's descendants.
    missingId: {
      id = R.id.rv_main;
      RecyclerView rvMain = ViewBindings.findChildViewById(rootView, id);
      if (rvMain == null) {
        break missingId;
      }

      id = R.id.rv_type;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of any other type throws ClassCastException, even
      // after all three children were found.
      return new FragmentWesternMusicInstrumentBinding((MultiApplyWindowLinearLayout) rootView,
          rvMain, rvType, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
