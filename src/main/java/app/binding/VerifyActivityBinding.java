/*
 * Binds the verification screen, giving typed access to its back button, title, summary, sent-to
 * prefix and phone texts, resend text and the code-entry view. Inflation creates activity_verify,
 * adds it to a parent if requested, and passes the root to bind. Bind searches for the seven
 * children in field order and stops at the first absent one, naming it in a NullPointerException.
 * Fields are final, so a binding always refers to the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brimemex.dls.marble.R;
import com.brimemex.dls.marble.moudle.auth.ui.VerificationCodeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for the layout <code>activity_verify.xml</code>.
 */
public final class VerifyActivityBinding implements ViewBinding {
  /** Root view of this layout. */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final TextView sentPhoneText;

  @NonNull
  public final TextView sentPrefixText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView titleText;

  /**
   * Found under R.id.vc_verification; the layout must supply a VerificationCodeView there or bind
   * throws.
   */
  @NonNull
  public final VerificationCodeView verificationCodeView;

  /**
   * Copies the references as given; validation of the layout happens only in bind.
   */
  public VerifyActivityBinding(
      @NonNull ConstraintLayout root,
      @NonNull ImageView backButton,
      @NonNull TextView resendText,
      @NonNull TextView sentPhoneText,
      @NonNull TextView sentPrefixText,
      @NonNull TextView summaryText,
      @NonNull TextView titleText,
      @NonNull VerificationCodeView verificationCodeView) {
    this.root = root;
    this.backButton = backButton;
    this.resendText = resendText;
    this.sentPhoneText = sentPhoneText;
    this.sentPrefixText = sentPrefixText;
    this.summaryText = summaryText;
    this.titleText = titleText;
    this.verificationCodeView = verificationCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /** Inflates a new instance of {@code VerifyActivityBinding} from the given layout inflater. */
  @NonNull
  public static VerifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code VerifyActivityBinding} from the given layout inflater.
   * Also attach to root if {@code true}.
   */
  @NonNull
  public static VerifyActivityBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Giving the parent with false builds matching layout params without attaching; attaching is
    // done separately below.
    View rootView = inflater.inflate(R.layout.activity_verify, root, false);
    if (attachToRoot) {
      // When attachToRoot is true the parent must not be null, or this call throws.
      root.addView(rootView);
    }
    return bind(rootView);
  }

  /** Binds an existing instance of {@code VerifyActivityBinding} to the given root view. */
  @NonNull
  public static VerifyActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so the break leaves id naming the first
    // missing view.
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_resend;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.tv_sent_phone;
      TextView sentPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (sentPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_sent_prefix;
      TextView sentPrefixText = ViewBindings.findChildViewById(rootView, id);
      if (sentPrefixText == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      // This ID comes from com.folioreader.R rather than the imported R, so the title view must
      // carry that class's value.
      id = com.folioreader.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vc_verification;
      VerificationCodeView verificationCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeView == null) {
        break missingId;
      }

      // Runs only once all seven views exist; a root of a type other than ConstraintLayout throws
      // ClassCastException here.
      return new VerifyActivityBinding((ConstraintLayout) rootView, backButton, resendText,
          sentPhoneText, sentPrefixText, summaryText, titleText, verificationCodeView);
    }
    // For example, with tv_resend absent, the block stops at that step, and the message reports
    // R.id.tv_resend's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
