/*
 * Binds item_ugc_editor_title_and_summary: two EditTexts for a title and a summary, a separator
 * View, and two TextViews shown alongside them. inflate builds the tree and passes its root to
 * bind, which resolves the five children by ID. It throws a NullPointerException naming the first
 * missing resource, and creates the binding only when all five lookups succeed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class UgcEditorTitleSummaryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared before etTitle, and bind resolves the children in this same field order.
   */
  @NonNull
  public final EditText etSummary;

  @NonNull
  public final EditText etTitle;

  /**
   * Typed only as View, so any subclass-specific call needs a cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvSummaryLimit;

  @NonNull
  public final TextView tvTitleLimit;

  public UgcEditorTitleSummaryBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etSummary, @NonNull EditText etTitle, @NonNull View titleLine,
      @NonNull TextView tvSummaryLimit, @NonNull TextView tvTitleLimit) {
    this.root = root;
    this.etSummary = etSummary;
    this.etTitle = etTitle;
    this.titleLine = titleLine;
    this.tvSummaryLimit = tvSummaryLimit;
    this.tvTitleLimit = tvTitleLimit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UgcEditorTitleSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcEditorTitleSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the item root is returned; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_ugc_editor_title_and_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcEditorTitleSummaryBinding bind(@NonNull View rootView) {
    // et_summary
    EditText etSummary = ViewBindings.findChildViewById(rootView, R.id.et_summary);;
    // Lookup order is summary, title, line, then the two limit labels, so if several are absent
    // the summary field is reported first.
    if (etSummary == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_summary);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // et_title
    EditText etTitle = ViewBindings.findChildViewById(rootView, R.id.et_title);;
    if (etTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.et_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // title_line
    View titleLine = ViewBindings.findChildViewById(rootView, R.id.title_line);;
    if (titleLine == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title_line);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_summary_limit
    TextView tvSummaryLimit = ViewBindings.findChildViewById(rootView, R.id.tv_summary_limit);;
    if (tvSummaryLimit == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_summary_limit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // tv_title_limit
    TextView tvTitleLimit = ViewBindings.findChildViewById(rootView, R.id.tv_title_limit);;
    if (tvTitleLimit == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_title_limit);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // etSummary and etTitle share the EditText type, as do the two limit TextViews. Swapping
    // either pair in this call would compile and bind each field to the other view.
    return new UgcEditorTitleSummaryBinding((ConstraintLayout) rootView, etSummary, etTitle,
        titleLine, tvSummaryLimit, tvTitleLimit);
  }
}
