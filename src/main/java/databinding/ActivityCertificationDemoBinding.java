package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.dorbeLor.ui.view.CertificationImageView;

/**
 * Holds activity_certification_demo: the certificate image view.
 */
public final class ActivityCertificationDemoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CertificationImageView certificationImageView;

  private ActivityCertificationDemoBinding(@NonNull FrameLayout rootView, @NonNull CertificationImageView certificationImageView) {
    this.rootView = rootView;
    this.certificationImageView = certificationImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCertificationDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCertificationDemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_certification_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCertificationDemoBinding bind(@NonNull View rootView) {
    int id = R.id.certificationImageView;
    CertificationImageView certificationImageView = ViewBindings.findChildViewById(rootView, id);
    if (certificationImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityCertificationDemoBinding((FrameLayout) rootView, certificationImageView);
  }
}
