/*
 * Binds item_psychology_question_item to a holder of its CardView root and one title text. Here
 * the imported R is com.folioreader.R, so the title id comes from that class and the layout name
 * is written out with the app's package. bind either returns the holder or throws naming tv_title
 * as missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.folioreader.R;

public final class PsychologyQuestionItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  public PsychologyQuestionItemBinding(@NonNull CardView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PsychologyQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsychologyQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced through the app's full resource class because the short R in this
    // class refers to com.folioreader. Attaching with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(com.brimemex.dls.marble.R.layout.item_psychology_question_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsychologyQuestionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The single lookup passes the id directly. id is set only on the failure branch, which is
      // enough because that branch is the only way to reach the error path.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        // Assigned before the break so that id is definitely set on the one path that reads it.
        id = R.id.tv_title;
        break missingId;
      }

      // The root is cast to CardView only after the title is found, so a wrong root type throws
      // ClassCastException, not the missing-view error.
      return new PsychologyQuestionItemBinding((CardView) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
