/*
 * Gives typed access to the views of the OAuth activity layout: text views, two buttons, an edit
 * field, a checkbox, image views and several nested layouts. Both inflate variants produce the
 * root view and pass it to bind. bind looks up twenty children by id in a fixed order and stops at
 * the first one that is missing. On success every field is non-null; on failure a
 * NullPointerException names the missing id. rootContainer is never looked up: it is the root view
 * itself, so it and rootLayout hold the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brimemex.dls.marble.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OAuthActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final LinearLayout asProtocolLayout;

  @NonNull
  public final TextView authorizeApp;

  @NonNull
  public final TextView brand;

  @NonNull
  public final ImageView btnWx;

  @NonNull
  public final TextView customProtocol1;

  @NonNull
  public final TextView customProtocol2;

  @NonNull
  public final CheckBox isAgree;

  @NonNull
  public final TextView loginBeforeText;

  @NonNull
  public final LinearLayout navigationBar;

  @NonNull
  public final TextView navigationBarLine;

  @NonNull
  public final Button oauthBack;

  /**
   * Same object as rootLayout, because bind assigns the root view here rather than searching for a
   * child.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final Button oauthLogin;

  @NonNull
  public final ImageView oauthLogo;

  @NonNull
  public final EditText oauthMobileEt;

  @NonNull
  public final TextView oauthTitle;

  @NonNull
  public final TextView otherLogin;

  @NonNull
  public final LinearLayout protocol;

  @NonNull
  public final RelativeLayout rltLogo;

  @NonNull
  public final TextView serviceAndPrivacy;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null. Arguments are positional, so adding a view means inserting it at the same position here,
   * in the field list and in bind's constructor call, or two same-typed views could silently swap.
   */
  public OAuthActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
                               @NonNull LinearLayout asProtocolLayout, @NonNull TextView authorizeApp,
                               @NonNull TextView brand, @NonNull ImageView btnWx,
                               @NonNull TextView customProtocol1, @NonNull TextView customProtocol2,
                               @NonNull CheckBox isAgree, @NonNull TextView loginBeforeText,
                               @NonNull LinearLayout navigationBar, @NonNull TextView navigationBarLine,
                               @NonNull Button oauthBack, @NonNull LinearLayout rootContainer,
                               @NonNull Button oauthLogin, @NonNull ImageView oauthLogo,
                               @NonNull EditText oauthMobileEt, @NonNull TextView oauthTitle,
                               @NonNull TextView otherLogin, @NonNull LinearLayout protocol,
                               @NonNull RelativeLayout rltLogo, @NonNull TextView serviceAndPrivacy) {
    this.rootLayout = rootView;
    this.appName = appName;
    this.asProtocolLayout = asProtocolLayout;
    this.authorizeApp = authorizeApp;
    this.brand = brand;
    this.btnWx = btnWx;
    this.customProtocol1 = customProtocol1;
    this.customProtocol2 = customProtocol2;
    this.isAgree = isAgree;
    this.loginBeforeText = loginBeforeText;
    this.navigationBar = navigationBar;
    this.navigationBarLine = navigationBarLine;
    this.oauthBack = oauthBack;
    this.rootContainer = rootContainer;
    this.oauthLogin = oauthLogin;
    this.oauthLogo = oauthLogo;
    this.oauthMobileEt = oauthMobileEt;
    this.oauthTitle = oauthTitle;
    this.otherLogin = otherLogin;
    this.protocol = protocol;
    this.rltLogo = rltLogo;
    this.serviceAndPrivacy = serviceAndPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OAuthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OAuthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only supplies layout params, and attaching is done
    // by hand below so that bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_oauth, parent, false);
    // attachToParent true with a null parent fails on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OAuthActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records the id it is about to search for before the lookup, so a break leaves id
    // naming the missing view. When several views are absent, only the first one in this order is
    // reported.
    missingId:
    {
        id = R.id.app_name;
        TextView appName = ViewBindings.findChildViewById(rootView, id);
        if (appName == null) {
          break missingId;
        }

        id = R.id.as_protocol_layout;
        LinearLayout asProtocolLayout = ViewBindings.findChildViewById(rootView, id);
        if (asProtocolLayout == null) {
          break missingId;
        }

        id = R.id.authorize_app;
        TextView authorizeApp = ViewBindings.findChildViewById(rootView, id);
        if (authorizeApp == null) {
          break missingId;
        }

        id = R.id.brand;
        TextView brand = ViewBindings.findChildViewById(rootView, id);
        if (brand == null) {
          break missingId;
        }

        id = R.id.btn_wx;
        ImageView btnWx = ViewBindings.findChildViewById(rootView, id);
        if (btnWx == null) {
          break missingId;
        }

        id = R.id.custom_protocol_1;
        TextView customProtocol1 = ViewBindings.findChildViewById(rootView, id);
        if (customProtocol1 == null) {
          break missingId;
        }

        id = R.id.custom_protocol_2;
        TextView customProtocol2 = ViewBindings.findChildViewById(rootView, id);
        if (customProtocol2 == null) {
          break missingId;
        }

        id = R.id.is_agree;
        CheckBox isAgree = ViewBindings.findChildViewById(rootView, id);
        if (isAgree == null) {
          break missingId;
        }

        id = R.id.login_before_text;
        TextView loginBeforeText = ViewBindings.findChildViewById(rootView, id);
        if (loginBeforeText == null) {
          break missingId;
        }

        id = R.id.navigation_bar;
        LinearLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
        if (navigationBar == null) {
          break missingId;
        }

        id = R.id.navigation_bar_line;
        TextView navigationBarLine = ViewBindings.findChildViewById(rootView, id);
        if (navigationBarLine == null) {
          break missingId;
        }

        id = R.id.oauth_back;
        Button oauthBack = ViewBindings.findChildViewById(rootView, id);
        if (oauthBack == null) {
          break missingId;
        }

        // This step does no lookup and cannot fail, so id keeps its previous value. The cast runs
        // here, midway, so a root that is not a LinearLayout throws ClassCastException after the
        // first twelve lookups have succeeded.
        LinearLayout rootContainer = (LinearLayout) rootView;

        id = R.id.oauth_login;
        Button oauthLogin = ViewBindings.findChildViewById(rootView, id);
        if (oauthLogin == null) {
          break missingId;
        }

        id = R.id.oauth_logo;
        ImageView oauthLogo = ViewBindings.findChildViewById(rootView, id);
        if (oauthLogo == null) {
          break missingId;
        }

        id = R.id.oauth_mobile_et;
        EditText oauthMobileEt = ViewBindings.findChildViewById(rootView, id);
        if (oauthMobileEt == null) {
          break missingId;
        }

        id = R.id.oauth_title;
        TextView oauthTitle = ViewBindings.findChildViewById(rootView, id);
        if (oauthTitle == null) {
          break missingId;
        }

        id = R.id.other_login;
        TextView otherLogin = ViewBindings.findChildViewById(rootView, id);
        if (otherLogin == null) {
          break missingId;
        }

        id = R.id.protocol;
        LinearLayout protocol = ViewBindings.findChildViewById(rootView, id);
        if (protocol == null) {
          break missingId;
        }

        id = R.id.rlt_logo;
        RelativeLayout rltLogo = ViewBindings.findChildViewById(rootView, id);
        if (rltLogo == null) {
          break missingId;
        }

        id = R.id.service_and_privacy;
        TextView serviceAndPrivacy = ViewBindings.findChildViewById(rootView, id);
        if (serviceAndPrivacy == null) {
          break missingId;
        }

      // Reached only when all twenty lookups found their views; the first argument and
      // rootContainer are the same root view.
      return new OAuthActivityBinding((LinearLayout) rootView, appName, asProtocolLayout,
          authorizeApp, brand, btnWx, customProtocol1, customProtocol2, isAgree, loginBeforeText,
          navigationBar, navigationBarLine, oauthBack, rootContainer, oauthLogin, oauthLogo,
          oauthMobileEt, oauthTitle, otherLogin, protocol, rltLogo, serviceAndPrivacy);
    }
    // For example, if every view up to is_agree is found but login_before_text is not, id holds
    // R.id.login_before_text, and the message ends with its resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
