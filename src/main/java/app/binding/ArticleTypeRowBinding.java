package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

/**
 * Binding for item_ugc_article_posting_type_topic as the article options page includes it: the original/reprint
 * choice, the reprint source fields and the notes under them.
 */
public final class ArticleTypeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText authorEdit;

  @NonNull
  public final EditText sourceLinkEdit;

  @NonNull
  public final EditText websiteNameEdit;

  @NonNull
  public final Group articleTypeGroup;

  @NonNull
  public final RadioButton originalRadio;

  @NonNull
  public final RadioButton reprintRadio;

  @NonNull
  public final RadioGroup articleTypeRadioGroup;

  @NonNull
  public final TextView editNoteText;

  @NonNull
  public final TextView sourceNoteText;

  private ArticleTypeRowBinding(@NonNull ConstraintLayout rootView, @NonNull EditText authorEdit, @NonNull EditText sourceLinkEdit, @NonNull EditText websiteNameEdit, @NonNull Group articleTypeGroup, @NonNull RadioButton originalRadio, @NonNull RadioButton reprintRadio, @NonNull RadioGroup articleTypeRadioGroup, @NonNull TextView editNoteText, @NonNull TextView sourceNoteText) {
    this.rootView = rootView;
    this.authorEdit = authorEdit;
    this.sourceLinkEdit = sourceLinkEdit;
    this.websiteNameEdit = websiteNameEdit;
    this.articleTypeGroup = articleTypeGroup;
    this.originalRadio = originalRadio;
    this.reprintRadio = reprintRadio;
    this.articleTypeRadioGroup = articleTypeRadioGroup;
    this.editNoteText = editNoteText;
    this.sourceNoteText = sourceNoteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ugc_article_posting_type_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTypeRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ed_author;
      EditText authorEdit = ViewBindings.findChildViewById(rootView, id);
      if (authorEdit == null) {
        break missingId;
      }

      id = R.id.ed_source_link;
      EditText sourceLinkEdit = ViewBindings.findChildViewById(rootView, id);
      if (sourceLinkEdit == null) {
        break missingId;
      }

      id = R.id.ed_website_name;
      EditText websiteNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (websiteNameEdit == null) {
        break missingId;
      }

      id = R.id.group_article_type;
      Group articleTypeGroup = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeGroup == null) {
        break missingId;
      }

      id = R.id.rd_original;
      RadioButton originalRadio = ViewBindings.findChildViewById(rootView, id);
      if (originalRadio == null) {
        break missingId;
      }

      id = R.id.rd_reprint;
      RadioButton reprintRadio = ViewBindings.findChildViewById(rootView, id);
      if (reprintRadio == null) {
        break missingId;
      }

      id = R.id.rg_article_type;
      RadioGroup articleTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (articleTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.tv_edit_note;
      TextView editNoteText = ViewBindings.findChildViewById(rootView, id);
      if (editNoteText == null) {
        break missingId;
      }

      id = R.id.tv_source_note;
      TextView sourceNoteText = ViewBindings.findChildViewById(rootView, id);
      if (sourceNoteText == null) {
        break missingId;
      }

      return new ArticleTypeRowBinding((ConstraintLayout) rootView, authorEdit, sourceLinkEdit, websiteNameEdit, articleTypeGroup, originalRadio, reprintRadio, articleTypeRadioGroup, editNoteText, sourceNoteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
