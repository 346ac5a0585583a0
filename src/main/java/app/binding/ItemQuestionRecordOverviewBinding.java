/*
 * Binds a question-record overview item whose whole layout is a single TextView, so root and
 * overview both refer to that one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimemex.dls.marble.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ItemQuestionRecordOverviewBinding implements ViewBinding {
  @NonNull
  public final TextView root;

  @NonNull
  public final TextView overview;

  public ItemQuestionRecordOverviewBinding(@NonNull TextView root, @NonNull TextView overview) {
    this.root = root;
    this.overview = overview;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemQuestionRecordOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionRecordOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached. The addView below attaches it only when asked, and that
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_question_record_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionRecordOverviewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this explicit check is what stops a null rootView from
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup; the root itself is cast, so a root that is not a TextView throws
    // ClassCastException here.
    TextView overview = (TextView) rootView;

    TextView overview1 = (TextView) rootView;

    return new ItemQuestionRecordOverviewBinding(overview1, overview);
  }
}
