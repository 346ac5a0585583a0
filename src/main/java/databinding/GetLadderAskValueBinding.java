package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;

/**
 * Holds get_ladder_ask_value: the user's ask value, the amount used and the receive button.
 */
public final class GetLadderAskValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myAskValueText;

  @NonNull
  public final TextView askValueUsedText;

  @NonNull
  public final TextView receiveText;

  private GetLadderAskValueBinding(@NonNull LinearLayout rootView, @NonNull TextView myAskValueText, @NonNull TextView askValueUsedText, @NonNull TextView receiveText) {
    this.rootView = rootView;
    this.myAskValueText = myAskValueText;
    this.askValueUsedText = askValueUsedText;
    this.receiveText = receiveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetLadderAskValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetLadderAskValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.get_ladder_ask_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up every view by id; the first one missing is named in the exception. */
  @NonNull
  public static GetLadderAskValueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_my_ask_value;
      TextView myAskValueText = ViewBindings.findChildViewById(rootView, id);
      if (myAskValueText == null) {
        break missingId;
      }

      id = R.id.tv_ask_value_used;
      TextView askValueUsedText = ViewBindings.findChildViewById(rootView, id);
      if (askValueUsedText == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView receiveText = ViewBindings.findChildViewById(rootView, id);
      if (receiveText == null) {
        break missingId;
      }

      return new GetLadderAskValueBinding((LinearLayout) rootView, myAskValueText, askValueUsedText, receiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
