/*
 * Binds the fragment's views from its layout and sends clicks on four of them to
 * RegisterTelephoneFragment.onClick. The constructor looks up each view by id and casts it to its
 * field's type. For the clickable views it keeps the view and attaches a debouncing listener.
 * unbind reverses this: it nulls the fragment's fields, then removes and drops the four listeners.
 * It may run only once; a second call throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.register.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bratelor.dls.marble.R;

public class RegisterTelephoneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It becomes null once unbind has run, which marks the
   * binding as cleared.
   */
  private RegisterTelephoneFragment target;

  /**
   * The four click targets are kept so that unbind can still detach their listeners after the
   * fragment's fields are nulled.
   */
  private View sendVerificationCodeView;

  private View nationCodeView;

  private View deleteVerificationCodeView;

  private View deleteTelephoneNumView;

  public RegisterTelephoneFragment_ViewBinding(final RegisterTelephoneFragment target,
                                               View source) {
    this.target = target;

    View view;
    // The description names the field and the method. ButterKnife uses it in the exception it
    // throws when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_sendVerificationCode, "field 'tv_sendVerificationCode' and method 'onClick'");
    target.tv_sendVerificationCode = Utils.castView(view, R.id.tv_sendVerificationCode, "field 'tv_sendVerificationCode'", TextView.class);
    sendVerificationCodeView = view;
    // The debouncing listener filters out rapid repeated clicks. It then passes the view to
    // onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nationCode, "field 'tv_nationCode' and method 'onClick'");
    target.tv_nationCode = Utils.castView(view, R.id.tv_nationCode, "field 'tv_nationCode'", TextView.class);
    nationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.et_telephoneNum = Utils.findRequiredViewAsType(source, R.id.et_telephoneNum, "field 'et_telephoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_deleteTelephoneNum, "field 'img_deleteTelephoneNum' and method 'onClick'");
    target.img_deleteTelephoneNum = Utils.castView(view, R.id.img_deleteTelephoneNum, "field 'img_deleteTelephoneNum'", ImageView.class);
    deleteTelephoneNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The underline views are bound as plain View, so no cast is needed.
    target.line_verificationCode = Utils.findRequiredView(source, R.id.line_verificationCode, "field 'line_verificationCode'");
    target.layout_errorInfo_telephoneNum = Utils.findRequiredViewAsType(source, R.id.layout_errorInfo_telephoneNum, "field 'layout_errorInfo_telephoneNum'", ViewGroup.class);
    target.tv_errorInfo_telephoneNum = Utils.findRequiredViewAsType(source, R.id.tv_errorInfo_telephoneNum, "field 'tv_errorInfo_telephoneNum'", TextView.class);
    target.et_verificationCode = Utils.findRequiredViewAsType(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_deleteVerificationCode, "field 'img_deleteVerificationCode' and method 'onClick'");
    target.img_deleteVerificationCode = Utils.castView(view, R.id.img_deleteVerificationCode, "field 'img_deleteVerificationCode'", ImageView.class);
    deleteVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.line_telephoneNum = Utils.findRequiredView(source, R.id.line_telephoneNum, "field 'line_telephoneNum'");
    target.layout_errorInfo_verificationCode = Utils.findRequiredViewAsType(source, R.id.layout_errorInfo_verificationCode, "field 'layout_errorInfo_verificationCode'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    RegisterTelephoneFragment target = this.target;
    // A second unbind fails at once rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's null checks in its focus listener and timer depend on these fields being
    // nulled.
    target.tv_sendVerificationCode = null;
    target.tv_nationCode = null;
    target.et_telephoneNum = null;
    target.img_deleteTelephoneNum = null;
    target.line_verificationCode = null;
    target.layout_errorInfo_telephoneNum = null;
    target.tv_errorInfo_telephoneNum = null;
    target.et_verificationCode = null;
    target.img_deleteVerificationCode = null;
    target.line_telephoneNum = null;
    target.layout_errorInfo_verificationCode = null;

    // Removing the listeners stops the views from holding callbacks into the fragment.
    sendVerificationCodeView.setOnClickListener(null);
    sendVerificationCodeView = null;
    nationCodeView.setOnClickListener(null);
    nationCodeView = null;
    deleteTelephoneNumView.setOnClickListener(null);
    deleteTelephoneNumView = null;
    deleteVerificationCodeView.setOnClickListener(null);
    deleteVerificationCodeView = null;
  }
}
