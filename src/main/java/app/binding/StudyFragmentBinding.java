/*
 * Binds a FrameLayout root holding a search image, an XTabLayout, a ConstraintLayout bar, a text
 * label and a ViewPager2. Callers either inflate, which builds the tree detached, attaches it to a
 * parent on request and then binds, or call bind on an existing view. bind resolves five children
 * in a fixed order and throws a NullPointerException naming the first missing id, so it never
 * returns a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bratelor.dls.marble.baseui.view.xTabLayout.XTabLayout;
import com.brimemex.dls.marble.R;

public final class StudyFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final XTabLayout tabLayout;

  /**
   * topbar is typed ConstraintLayout, so the view under that id must be one; a view of a different
   * class fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final TextView txtMyStudy;

  @NonNull
  public final ViewPager2 viewpager;

  public StudyFragmentBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgSearch,
      @NonNull XTabLayout tabLayout, @NonNull ConstraintLayout topbar,
      @NonNull TextView txtMyStudy, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.tabLayout = tabLayout;
    this.topbar = topbar;
    this.txtMyStudy = txtMyStudy;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params, and attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so the code after the label can report which view was absent.
      // If img_search is present but tabLayout is missing, the message names tabLayout.
      id = R.id.img_search;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_my_study;
      TextView txtMyStudy = ViewBindings.findChildViewById(rootView, id);
      if (txtMyStudy == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new StudyFragmentBinding((FrameLayout) rootView, imgSearch, tabLayout, topbar,
          txtMyStudy, viewpager);
    }
    // getResourceName gives id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
