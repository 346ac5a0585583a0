/*
 * Binds the question title item R.layout.view_question_item_title to typed fields. inflate builds
 * the tree, may add it to a parent, and calls bind. bind resolves a constraint barrier, the
 * picture, title, zoom icon, tag list and four text views by id in a fixed order. container is
 * taken straight from the root, so rootView and container are the same ConstraintLayout. The first
 * id not found ends bind with a NullPointerException naming it, and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.imageview.ShapeableImageView;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewQuestionItemTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * barrier is a ConstraintLayout helper rather than a drawn view, yet bind still requires it to
   * be present.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Same object as rootView when built through bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView questionSetmPic;

  @NonNull
  public final TextView questionSetmTitle;

  @NonNull
  public final ImageView questionSetmZoom;

  @NonNull
  public final RecyclerView rvQuestionTag;

  @NonNull
  public final TextView tvQuestionAnls;

  @NonNull
  public final TextView tvQuestionSource;

  @NonNull
  public final TextView tvQuestionType;

  @NonNull
  public final TextView tvQuestionUpdated;

  /**
   * Performs no checks; bind is the path that verifies every view exists before calling this.
   */
  public ViewQuestionItemTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView questionSetmPic, @NonNull TextView questionSetmTitle,
      @NonNull ImageView questionSetmZoom, @NonNull RecyclerView rvQuestionTag,
      @NonNull TextView tvQuestionAnls, @NonNull TextView tvQuestionSource,
      @NonNull TextView tvQuestionType, @NonNull TextView tvQuestionUpdated) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.container = container;
    this.questionSetmPic = questionSetmPic;
    this.questionSetmTitle = questionSetmTitle;
    this.questionSetmZoom = questionSetmZoom;
    this.rvQuestionTag = rvQuestionTag;
    this.tvQuestionAnls = tvQuestionAnls;
    this.tvQuestionSource = tvQuestionSource;
    this.tvQuestionType = tvQuestionType;
    this.tvQuestionUpdated = tvQuestionUpdated;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from XML are not applied as any
    // parent's params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, and bind
    // must receive that root. A requested attach then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_question_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionItemTitleBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // container is the root itself. The cast throws ClassCastException when the root is not a
      // ConstraintLayout, after barrier has already been checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.question_setm_pic;
      ShapeableImageView questionSetmPic = ViewBindings.findChildViewById(rootView, id);
      if (questionSetmPic == null) {
        break missingId;
      }

      id = R.id.question_setm_title;
      TextView questionSetmTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionSetmTitle == null) {
        break missingId;
      }

      id = R.id.question_setm_zoom;
      ImageView questionSetmZoom = ViewBindings.findChildViewById(rootView, id);
      if (questionSetmZoom == null) {
        break missingId;
      }

      id = R.id.rv_question_tag;
      RecyclerView rvQuestionTag = ViewBindings.findChildViewById(rootView, id);
      if (rvQuestionTag == null) {
        break missingId;
      }

      id = R.id.tv_question_anls;
      TextView tvQuestionAnls = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionAnls == null) {
        break missingId;
      }

      id = R.id.tv_question_source;
      TextView tvQuestionSource = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSource == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      id = R.id.tv_question_updated;
      TextView tvQuestionUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionUpdated == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held as container.
      return new ViewQuestionItemTitleBinding((ConstraintLayout) rootView, barrier, container,
          questionSetmPic, questionSetmTitle, questionSetmZoom, rvQuestionTag, tvQuestionAnls,
          tvQuestionSource, tvQuestionType, tvQuestionUpdated);
    }
    // Reached only by a break, with id on the failed lookup. For example, id is tv_question_source
    // when every view before it, from barrier to tv_question_anls, was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
