/*
 * Binds one user row of a search-results list: a grade icon, a rounded avatar, and name and
 * signature texts under a ConstraintLayout root. inflate creates the row and delegates to bind.
 * bind requires all four children and throws, naming the first ID it cannot find. The avatar's
 * RoundImageView type comes from a separate baseui package. The cast in bind fails if the layout
 * puts a different class under that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bratelor.dls.marble.baseui.view.RoundImageView;
import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSearchResultUserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView userGrade;

  @NonNull
  public final RoundImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSignature;

  public ItemSearchResultUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView userGrade, @NonNull RoundImageView userAvatar,
      @NonNull TextView userName, @NonNull TextView userSignature) {
    this.rootView = rootView;
    this.userGrade = userGrade;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userSignature = userSignature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root passed to bind is the row itself. When attachToParent
    // is true the row is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_searchresult_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in the order iv_user_grade, riv_user_avatar, tv_user_name, tv_user_signature.
      // With both text views missing, the error names tv_user_name.
      id = R.id.iv_user_grade;
      ImageView userGrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userGrade == null) {
        break missingId;
      }

      id = R.id.riv_user_avatar;
      RoundImageView userAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.tv_user_signature;
      TextView userSignature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userSignature == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element. The checks above guarantee that
      // none of the four children passed is null.
      return new ItemSearchResultUserBinding((ConstraintLayout) rootView, userGrade, userAvatar,
          userName, userSignature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
