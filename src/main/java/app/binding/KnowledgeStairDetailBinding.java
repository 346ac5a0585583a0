/*
 * Holds the views of the activity_knowledge_stair_detail layout: a ConstraintLayout root with a
 * fragment container, a bottom bar, previous and next containers, and a title and a tips label for
 * each direction. The inflate overloads produce the view tree and delegate to bind, which resolves
 * eight children in a fixed sequence. The binding is built only after every lookup succeeds, so a
 * returned binding has no null fields. A layout lacking any child yields a NullPointerException
 * naming the first such id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

public final class KnowledgeStairDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The FrameLayout found under fragment_container; this binding only exposes it and puts nothing
   * inside.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llNext;

  @NonNull
  public final LinearLayout llPrevious;

  @NonNull
  public final TextView tvNextTips;

  @NonNull
  public final TextView tvNextTitle;

  @NonNull
  public final TextView tvPreTips;

  @NonNull
  public final TextView tvPreTitle;

  public KnowledgeStairDetailBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llNext, @NonNull LinearLayout llPrevious,
      @NonNull TextView tvNextTips, @NonNull TextView tvNextTitle, @NonNull TextView tvPreTips,
      @NonNull TextView tvPreTitle) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.llBottom = llBottom;
    this.llNext = llNext;
    this.llPrevious = llPrevious;
    this.tvNextTips = tvNextTips;
    this.tvNextTitle = tvNextTitle;
    this.tvPreTips = tvPreTips;
    this.tvPreTitle = tvPreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowledgeStairDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeStairDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives attachToRoot false, so it hands back the layout root; parent, if any,
    // only provides layout params. Attaching is done below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_knowledge_stair_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeStairDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The lookup order is the reporting order: if both ll_next and tv_pre_title are absent, the
      // checks for fragment_container and ll_bottom pass, the break happens at ll_next, and only
      // ll_next is named.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_next;
      LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
      if (llNext == null) {
        break missingId;
      }

      id = R.id.ll_previous;
      LinearLayout llPrevious = ViewBindings.findChildViewById(rootView, id);
      if (llPrevious == null) {
        break missingId;
      }

      id = R.id.tv_next_tips;
      TextView tvNextTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTips == null) {
        break missingId;
      }

      id = R.id.tv_next_title;
      TextView tvNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_tips;
      TextView tvPreTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPreTips == null) {
        break missingId;
      }

      id = R.id.tv_pre_title;
      TextView tvPreTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreTitle == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before any ClassCastException
      // for a root of the wrong type.
      return new KnowledgeStairDetailBinding((ConstraintLayout) rootView, fragmentContainer,
          llBottom, llNext, llPrevious, tvNextTips, tvNextTitle, tvPreTips, tvPreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
