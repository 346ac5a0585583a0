package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.view.AutoAnimateLayout;
import com.brimemex.dls.marble.R;

/**
 * Binding for news_practice_ai_ladder: the chat list, its bottom panel and the compose layer above
 * them, looked up once and kept as final fields.
 */
@SuppressWarnings("all")
public final class NewsPracticeAiLadderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoAnimateLayout aal;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ComposeView composeView;

  public NewsPracticeAiLadderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoAnimateLayout aal, @NonNull FrameLayout flBottom,
      @NonNull RecyclerView recyclerview, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.aal = aal;
    this.flBottom = flBottom;
    this.recyclerview = recyclerview;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPracticeAiLadderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPracticeAiLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand so that bind always receives the layout root, not parent.
    View root = inflater.inflate(R.layout.news_practice_ai_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPracticeAiLadderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Breaking out leaves id set to the view that was not found, and the first miss wins.
    missingId: {
      id = R.id.aal;
      AutoAnimateLayout aal = ViewBindings.findChildViewById(rootView, id);
      if (aal == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new NewsPracticeAiLadderBinding((ConstraintLayout) rootView, aal, flBottom, recyclerview,
          composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
