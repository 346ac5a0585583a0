/*
 * Binds the view_teen_news_text_ai_ladder layout, a ConstraintLayout root with a record button and
 * a skip control. inflate creates the tree and passes it to bind, which requires both children and
 * throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;

public final class TeenNewsTextAiLadderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton btnRecord;

  /**
   * btnSkip is typed as a plain View, so the skip control may be any view class; only the record
   * control must be an AppCompatButton or a subclass.
   */
  @NonNull
  public final View btnSkip;

  public TeenNewsTextAiLadderBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatButton btnRecord, @NonNull View btnSkip) {
    this.root = root;
    this.btnRecord = btnRecord;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TeenNewsTextAiLadderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeenNewsTextAiLadderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and addView attaches afterwards when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_teen_news_text_ai_ladder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeenNewsTextAiLadderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_record;
      AppCompatButton btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      View btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root cast requires a ConstraintLayout
      // top-level element.
      return new TeenNewsTextAiLadderBinding((ConstraintLayout) rootView, btnRecord, btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
