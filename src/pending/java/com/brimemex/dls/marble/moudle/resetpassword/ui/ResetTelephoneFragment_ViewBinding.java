/*
 * Wires ResetTelephoneFragment's annotated fields and click handler to views in the inflated
 * layout, and undoes this in unbind. For each of the four clickable ids, the constructor fetches
 * the view and assigns it to the field through b_2.b with the expected class. It also keeps the
 * view in a private field and sets a listener whose a(View) forwards to target.onClick. The other
 * seven ids are only looked up and assigned. unbind may run only once: it clears target first, so
 * a second call throws IllegalStateException.
 */
package com.brimemex.dls.marble.moudle.resetpassword.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.bratelor.dls.marble.R;

public class ResetTelephoneFragment_ViewBinding implements Unbinder {
  private ResetTelephoneFragment target;

  /**
   * Kept only so unbind can detach the listener. The four view fields match the four clickable
   * ids.
   */
  private View viewSendVerificationCode;

  private View viewNationCode;

  private View viewDeleteTelephoneNum;

  private View viewDeleteVerificationCode;

  public ResetTelephoneFragment_ViewBinding(final ResetTelephoneFragment target, View source) {
    this.target = target;

    View view;
    // The same view object feeds both the field and the listener, so onClick receives the view
    // whose id the fragment's switch checks.
    view = b_2.a(source, R.id.tv_sendVerificationCode, "field 'tv_sendVerificationCode' and method 'onClick'");
    target.tv_sendVerificationCode = b_2.b(view, R.id.tv_sendVerificationCode, "field 'tv_sendVerificationCode'", TextView.class);
    viewSendVerificationCode = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b_2.a(source, R.id.tv_nationCode, "field 'tv_nationCode' and method 'onClick'");
    target.tv_nationCode = b_2.b(view, R.id.tv_nationCode, "field 'tv_nationCode'", TextView.class);
    viewNationCode = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // Ids without a click handler use the single-call form with the class and need no retained
    // view.
    target.et_telephoneNum = b_2.a(source, R.id.et_telephoneNum, "field 'et_telephoneNum'", EditText.class);
    view = b_2.a(source, R.id.img_deleteTelephoneNum, "field 'img_deleteTelephoneNum' and method 'onClick'");
    target.img_deleteTelephoneNum = b_2.b(view, R.id.img_deleteTelephoneNum, "field 'img_deleteTelephoneNum'", ImageView.class);
    viewDeleteTelephoneNum = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // The divider lines are plain View fields, so no class argument is passed.
    target.line_verificationCode = b_2.a(source, R.id.line_verificationCode, "field 'line_verificationCode'");
    target.layout_errorInfo_telephoneNum = b_2.a(source, R.id.layout_errorInfo_telephoneNum, "field 'layout_errorInfo_telephoneNum'", ViewGroup.class);
    target.tv_errorInfo_telephoneNum = b_2.a(source, R.id.tv_errorInfo_telephoneNum, "field 'tv_errorInfo_telephoneNum'", TextView.class);
    target.et_verificationCode = b_2.a(source, R.id.et_verificationCode, "field 'et_verificationCode'", EditText.class);
    view = b_2.a(source, R.id.img_deleteVerificationCode, "field 'img_deleteVerificationCode' and method 'onClick'");
    target.img_deleteVerificationCode = b_2.b(view, R.id.img_deleteVerificationCode, "field 'img_deleteVerificationCode'", ImageView.class);
    viewDeleteVerificationCode = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.line_telephoneNum = b_2.a(source, R.id.line_telephoneNum, "field 'line_telephoneNum'");
    target.layout_errorInfo_verificationCode = b_2.a(source, R.id.layout_errorInfo_verificationCode, "field 'layout_errorInfo_verificationCode'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ResetTelephoneFragment target = this.target;
    // Guards against a second unbind. Because target is cleared before the fields, the check fails
    // on any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, which is why SendCodeTimer and
    // focusListener test them before use.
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

    // Detaching the listeners stops the retained views from forwarding clicks to the fragment
    // after unbinding.
    viewSendVerificationCode.setOnClickListener(null);
    viewSendVerificationCode = null;
    viewNationCode.setOnClickListener(null);
    viewNationCode = null;
    viewDeleteTelephoneNum.setOnClickListener(null);
    viewDeleteTelephoneNum = null;
    viewDeleteVerificationCode.setOnClickListener(null);
    viewDeleteVerificationCode = null;
  }
}
