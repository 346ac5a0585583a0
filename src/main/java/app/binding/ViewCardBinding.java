package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Binding for view_card, the note card: title, subject and level, the notes list and the wrong-question mark.
 */
public final class ViewCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final RecyclerView rvNotes;

  @NonNull
  public final ConstraintLayout tvBgLeftTop;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWrongQuestion;

  @NonNull
  public final View vMask;

  private ViewCardBinding(@NonNull CardView rootView, @NonNull ImageView ivRobot, @NonNull RecyclerView rvNotes, @NonNull ConstraintLayout tvBgLeftTop, @NonNull TextView tvLevel, @NonNull TextView tvSubject, @NonNull TextView tvTitle, @NonNull TextView tvWrongQuestion, @NonNull View vMask) {
    this.rootView = rootView;
    this.ivRobot = ivRobot;
    this.rvNotes = rvNotes;
    this.tvBgLeftTop = tvBgLeftTop;
    this.tvLevel = tvLevel;
    this.tvSubject = tvSubject;
    this.tvTitle = tvTitle;
    this.tvWrongQuestion = tvWrongQuestion;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_robot;
      ImageView ivRobot = ViewBindings.findChildViewById(rootView, id);
      if (ivRobot == null) {
        break missingId;
      }

      id = R.id.rv_notes;
      RecyclerView rvNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvNotes == null) {
        break missingId;
      }

      id = R.id.tv_bg_left_top;
      ConstraintLayout tvBgLeftTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBgLeftTop == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wrong_question;
      TextView tvWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongQuestion == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      return new ViewCardBinding((CardView) rootView, ivRobot, rvNotes, tvBgLeftTop, tvLevel, tvSubject, tvTitle, tvWrongQuestion, vMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
