/*
 * Binds activity_mine_certificate: a ConstraintLayout root holding an empty-state LinearLayout, a
 * RecyclerView, a SimpleRefreshLayout, a TopbarLayout and a tips TextView. The inflate overloads
 * build the tree and pass it to bind, which finds the five children in a fixed order and builds
 * the binding only when all are present. Nothing is configured here; the RecyclerView gets no
 * adapter or layout manager, so callers supply both before it can show items.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bratelor.dls.marble.baseui.viewgroup.smartRefreshLayout.SimpleRefreshLayout;
import com.bratelor.dls.marble.baseui.viewgroup.topbar.TopbarLayout;
import com.brimemex.dls.marble.R;

public final class MineCertificateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from ll_not_certificate.
   */
  @NonNull
  public final LinearLayout emptyCertificateLayout;

  /**
   * Filled from rv_certificate_display.
   */
  @NonNull
  public final RecyclerView certificateList;

  /**
   * Comes from srl and must be the app's SimpleRefreshLayout, or the assignment from the generic
   * lookup throws ClassCastException.
   */
  @NonNull
  public final SimpleRefreshLayout refreshLayout;

  @NonNull
  public final TopbarLayout topbar;

  /**
   * Filled from tv_certificate_tips.
   */
  @NonNull
  public final TextView tipsText;

  public MineCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyCertificateLayout, @NonNull RecyclerView certificateList,
      @NonNull SimpleRefreshLayout refreshLayout, @NonNull TopbarLayout topbar,
      @NonNull TextView tipsText) {
    this.rootView = rootView;
    this.emptyCertificateLayout = emptyCertificateLayout;
    this.certificateList = certificateList;
    this.refreshLayout = refreshLayout;
    this.topbar = topbar;
    this.tipsText = tipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A change to this layout's root type or child ids has to be mirrored in bind, or binding
    // fails at runtime.
    View root = inflater.inflate(R.layout.activity_mine_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCertificateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_not_certificate;
      LinearLayout emptyCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyCertificateLayout == null) {
        break missingId;
      }

      id = R.id.rv_certificate_display;
      RecyclerView certificateList = ViewBindings.findChildViewById(rootView, id);
      if (certificateList == null) {
        break missingId;
      }

      id = R.id.srl;
      SimpleRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topbar;
      TopbarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_certificate_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new MineCertificateBinding((ConstraintLayout) rootView, emptyCertificateLayout,
          certificateList, refreshLayout, topbar, tipsText);
    }
    // Reports the id recorded by the last lookup attempt, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
