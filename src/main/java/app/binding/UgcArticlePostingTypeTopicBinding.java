/*
 * Binds the item_ugc_article_posting_type_topic layout, whose ConstraintLayout root holds three
 * EditText inputs, a RadioGroup, two RadioButtons, a Group and six TextViews. inflate creates the
 * tree and passes its root to bind. bind resolves the thirteen children in a fixed order, throwing
 * with the first missing id, and only then builds the object. The class keeps no state beyond its
 * final fields, so input values live in the views and are read through them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.brimemex.dls.marble.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UgcArticlePostingTypeTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText edAuthor;

  @NonNull
  public final EditText edSourceLink;

  @NonNull
  public final EditText edWebsiteName;

  /**
   * A ConstraintLayout Group: setting its visibility changes all the views it references together,
   * not just itself.
   */
  @NonNull
  public final Group groupArticleType;

  /**
   * rdOriginal and rdReprint are separate fields, so their checked state can be read without going
   * through rgArticleType.
   */
  @NonNull
  public final RadioButton rdOriginal;

  @NonNull
  public final RadioButton rdReprint;

  @NonNull
  public final RadioGroup rgArticleType;

  @NonNull
  public final TextView tvArticleType;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvEditNote;

  @NonNull
  public final TextView tvSourceLink;

  @NonNull
  public final TextView tvSourceNote;

  @NonNull
  public final TextView tvWebsiteName;

  public UgcArticlePostingTypeTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edAuthor, @NonNull EditText edSourceLink, @NonNull EditText edWebsiteName,
      @NonNull Group groupArticleType, @NonNull RadioButton rdOriginal,
      @NonNull RadioButton rdReprint, @NonNull RadioGroup rgArticleType,
      @NonNull TextView tvArticleType, @NonNull TextView tvAuthor, @NonNull TextView tvEditNote,
      @NonNull TextView tvSourceLink, @NonNull TextView tvSourceNote,
      @NonNull TextView tvWebsiteName) {
    this.rootView = rootView;
    this.edAuthor = edAuthor;
    this.edSourceLink = edSourceLink;
    this.edWebsiteName = edWebsiteName;
    this.groupArticleType = groupArticleType;
    this.rdOriginal = rdOriginal;
    this.rdReprint = rdReprint;
    this.rgArticleType = rgArticleType;
    this.tvArticleType = tvArticleType;
    this.tvAuthor = tvAuthor;
    this.tvEditNote = tvEditNote;
    this.tvSourceLink = tvSourceLink;
    this.tvSourceNote = tvSourceNote;
    this.tvWebsiteName = tvWebsiteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcArticlePostingTypeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the layout_width and layout_height set on the root in XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcArticlePostingTypeTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; attachToParent decides only whether addView runs
    // next.
    View root = inflater.inflate(R.layout.item_ugc_article_posting_type_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcArticlePostingTypeTopicBinding bind(@NonNull View rootView) {
    // Every path to the throw passes an assignment first, so id always holds a real lookup id
    // there.
    int id;
    missingId: {
      id = R.id.ed_author;
      // A null here means no descendant of rootView carries ed_author; the root itself is never
      // matched by this search.
      EditText edAuthor = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edAuthor == null) {
        break missingId;
      }

      id = R.id.ed_source_link;
      EditText edSourceLink = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edSourceLink == null) {
        break missingId;
      }

      id = R.id.ed_website_name;
      EditText edWebsiteName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edWebsiteName == null) {
        break missingId;
      }

      id = R.id.group_article_type;
      Group groupArticleType = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupArticleType == null) {
        break missingId;
      }

      id = R.id.rd_original;
      RadioButton rdOriginal = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdOriginal == null) {
        break missingId;
      }

      id = R.id.rd_reprint;
      RadioButton rdReprint = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rdReprint == null) {
        break missingId;
      }

      id = R.id.rg_article_type;
      // rgArticleType is looked up after both RadioButtons, so a layout missing a button and the
      // group reports the button's id.
      RadioGroup rgArticleType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgArticleType == null) {
        break missingId;
      }

      id = R.id.tv_article_type;
      TextView tvArticleType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArticleType == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_edit_note;
      TextView tvEditNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEditNote == null) {
        break missingId;
      }

      id = R.id.tv_source_link;
      TextView tvSourceLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSourceLink == null) {
        break missingId;
      }

      id = R.id.tv_source_note;
      TextView tvSourceNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSourceNote == null) {
        break missingId;
      }

      id = R.id.tv_website_name;
      TextView tvWebsiteName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWebsiteName == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here matches the field order.
      return new UgcArticlePostingTypeTopicBinding((ConstraintLayout) rootView, edAuthor,
          edSourceLink, edWebsiteName, groupArticleType, rdOriginal, rdReprint, rgArticleType,
          tvArticleType, tvAuthor, tvEditNote, tvSourceLink, tvSourceNote, tvWebsiteName);
    }
    // getResourceName needs the id to exist in the app's resources. The message then ends with,
    // for example, id/tv_website_name when the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
