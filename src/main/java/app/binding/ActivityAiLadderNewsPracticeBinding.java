/*
 * Binds R.layout.activity_ai_ladder_news_practice to typed fields. inflate parses the layout and
 * hands its root to bind, which finds each required child by id and fails on the first one it
 * cannot find. Every field is final and set only in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/** ActivityAiLadderNewsPracticeBinding.java inflated from R.layout.activity_ai_ladder_news_practice */
public final class ActivityAiLadderNewsPracticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View btnBack;

  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final FragmentContainerView containerFullscreen;

  public ActivityAiLadderNewsPracticeBinding(@NonNull ConstraintLayout root,
      @NonNull View btnBack, @NonNull FragmentContainerView container,
      @NonNull FragmentContainerView containerFullscreen) {
    this.root = root;
    this.btnBack = btnBack;
    this.container = container;
    this.containerFullscreen = containerFullscreen;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Looks up btn_back, container and container_fullscreen in that order among the descendants of
   * view. A null result breaks out of the labeled block while id still holds the absent view's id,
   * and the code after the block turns that id into the exception message.
   */
  @NonNull
  public static ActivityAiLadderNewsPracticeBinding bind(@NonNull View view) {
    int id;
    missingId:
    {
      id = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(view, id);
      if (btnBack == null) {
        break missingId;
      }

      // This id comes from com.view.text.R rather than com.brimemex.dls.marble.R. A lookup that
      // finds nothing still ends in the same NullPointerException.
      id = com.view.text.R.id.container;
      FragmentContainerView container = ViewBindings.findChildViewById(view, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_fullscreen;
      FragmentContainerView containerFullscreen = ViewBindings.findChildViewById(view, id);
      if (containerFullscreen == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if view is not a ConstraintLayout.
      return new ActivityAiLadderNewsPracticeBinding((ConstraintLayout) view, btnBack, container,
          containerFullscreen);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAiLadderNewsPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiLadderNewsPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params. The root is added further down
    // on request, so passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ai_ladder_news_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
