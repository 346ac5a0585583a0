/*
 * Binds the fragment_teen_ladder_certificate_big layout, whose ConstraintLayout root holds two
 * PressEffectButton views and a CertificationImageView. Both inflate overloads end in bind. bind
 * finds the three children in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first ID it did not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.CertificationImageView;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.PressEffectButton;

public final class DorbeLorCertificateBigBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final PressEffectButton closeButton;

  @NonNull
  public final PressEffectButton editButton;

  @NonNull
  public final CertificationImageView certificationImage;

  /**
   * Takes the views as given; only bind checks that none of them is null.
   */
  public DorbeLorCertificateBigBinding(@NonNull ConstraintLayout root,
      @NonNull PressEffectButton closeButton, @NonNull PressEffectButton editButton,
      @NonNull CertificationImageView certificationImage) {
    this.root = root;
    this.closeButton = closeButton;
    this.editButton = editButton;
    this.certificationImage = certificationImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DorbeLorCertificateBigBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for the root, so the
    // root's XML layout attributes are dropped and the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DorbeLorCertificateBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teen_ladder_certificate_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DorbeLorCertificateBigBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // If closeButton is missing, id still equals btn_close when the block is left, so the thrown
    // message names btn_close and the two later lookups are skipped.
    missingId: {
      id = R.id.btn_close;
      PressEffectButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      PressEffectButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.certificationImageView;
      CertificationImageView certificationImage = ViewBindings.findChildViewById(rootView, id);
      if (certificationImage == null) {
        break missingId;
      }

      return new DorbeLorCertificateBigBinding((ConstraintLayout) rootView, closeButton,
          editButton, certificationImage);
    }
    // getResourceName converts the stored integer back into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
