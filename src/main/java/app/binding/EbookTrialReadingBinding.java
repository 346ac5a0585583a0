/*
 * Gives typed access to the activity_ebook_trial_reading layout, whose ConstraintLayout root holds
 * a FrameLayout, a SimpleRefreshLayout, a RecyclerView and a TopbarLayout. The inflate overloads
 * create the tree and delegate to bind, which resolves the four children in declaration order.
 * Each step records its id before searching, so the exception after the labelled block can name
 * whichever child was missing first. A successful pass yields one immutable object that holds
 * every reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class EbookTrialReadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final SimpleRefreshLayout refresher;

  @NonNull
  public final RecyclerView rvChapter;

  @NonNull
  public final TopbarLayout topBar;

  public EbookTrialReadingBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull SimpleRefreshLayout refresher,
      @NonNull RecyclerView rvChapter, @NonNull TopbarLayout topBar) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.refresher = refresher;
    this.rvChapter = rvChapter;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EbookTrialReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbookTrialReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation guarantees bind receives this layout's root rather than parent; attaching
    // is then done explicitly, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ebook_trial_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbookTrialReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // fragmentContainer is checked first, so binding a root from some unrelated layout reports
      // this id before any other.
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.refresher;
      // A view found under this id but of another type surfaces as ClassCastException on
      // assignment, not through the missing-view exception below.
      SimpleRefreshLayout refresher = ViewBindings.findChildViewById(rootView, id);
      if (refresher == null) {
        break missingId;
      }

      id = R.id.rv_chapter;
      // The lookup searches rootView's descendants, not only its direct children, so rv_chapter
      // may be nested inside refresher and still be found.
      RecyclerView rvChapter = ViewBindings.findChildViewById(rootView, id);
      if (rvChapter == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopbarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Constructor arguments follow field order; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new EbookTrialReadingBinding((ConstraintLayout) rootView, fragmentContainer, refresher,
          rvChapter, topBar);
    }
    // Reached only by a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
