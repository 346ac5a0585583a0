/*
 * Binds a ConstraintLayout-rooted layout holding a Button, a UserPortraitView, ten TextViews and a
 * plain view. Every child is required. bind checks them in declaration order and throws on the
 * first absent id, so a constructed binding always carries all thirteen. Both inflate overloads
 * produce their view tree first and then run the same bind. The only departure from the other
 * lookups is tv_title, whose id comes from a fully qualified R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.ahcommon.UserPortraitView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NewArticleTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  /**
   * A custom view type. The lookup result is cast to it on assignment, so a view of another class
   * under img_author throws ClassCastException.
   */
  @NonNull
  public final UserPortraitView imgAuthor;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvAuditDesc;

  @NonNull
  public final TextView tvAuditTime;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvHasNew;

  @NonNull
  public final TextView tvHasNewClick;

  @NonNull
  public final TextView tvNumWorld;

  @NonNull
  public final TextView tvReadTime;

  /**
   * The only field whose id is taken from the fully qualified R class in bind. Every other id
   * comes from the imported R.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBg;

  /**
   * Takes the views as given without verifying them. Only bind guarantees they all belong to the
   * passed root.
   */
  public NewArticleTopBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFollow,
      @NonNull UserPortraitView imgAuthor, @NonNull TextView tvAudit,
      @NonNull TextView tvAuditDesc, @NonNull TextView tvAuditTime, @NonNull TextView tvAuthor,
      @NonNull TextView tvEdit, @NonNull TextView tvHasNew, @NonNull TextView tvHasNewClick,
      @NonNull TextView tvNumWorld, @NonNull TextView tvReadTime, @NonNull TextView tvTitle,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.imgAuthor = imgAuthor;
    this.tvAudit = tvAudit;
    this.tvAuditDesc = tvAuditDesc;
    this.tvAuditTime = tvAuditTime;
    this.tvAuthor = tvAuthor;
    this.tvEdit = tvEdit;
    this.tvHasNew = tvHasNew;
    this.tvHasNewClick = tvHasNewClick;
    this.tvNumWorld = tvNumWorld;
    this.tvReadTime = tvReadTime;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewArticleTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewArticleTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit addView below requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_article_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewArticleTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still set, and the code after the
    // block turns that id into the exception message.
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.img_author;
      UserPortraitView imgAuthor = ViewBindings.findChildViewById(rootView, id);
      if (imgAuthor == null) {
        break missingId;
      }

      id = R.id.tv_audit;
      TextView tvAudit = ViewBindings.findChildViewById(rootView, id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_audit_desc;
      TextView tvAuditDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditDesc == null) {
        break missingId;
      }

      id = R.id.tv_audit_time;
      TextView tvAuditTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditTime == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_has_new;
      TextView tvHasNew = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNew == null) {
        break missingId;
      }

      id = R.id.tv_has_new_click;
      TextView tvHasNewClick = ViewBindings.findChildViewById(rootView, id);
      if (tvHasNewClick == null) {
        break missingId;
      }

      id = R.id.tv_num_world;
      TextView tvNumWorld = ViewBindings.findChildViewById(rootView, id);
      if (tvNumWorld == null) {
        break missingId;
      }

      id = R.id.tv_read_time;
      TextView tvReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadTime == null) {
        break missingId;
      }

      // Unlike the neighbouring lookups, this id is read from the fully qualified R class. A
      // missing tv_title view is reported through the same path as the other lookups.
      id = com.folioreader.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a ConstraintLayout for
      // this cast.
      return new NewArticleTopBinding((ConstraintLayout) rootView, btnFollow, imgAuthor, tvAudit,
          tvAuditDesc, tvAuditTime, tvAuthor, tvEdit, tvHasNew, tvHasNewClick, tvNumWorld,
          tvReadTime, tvTitle, vBg);
    }
    // The message carries the package:type/name form of the first missing id, for example ending
    // in id/tv_read_time when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
