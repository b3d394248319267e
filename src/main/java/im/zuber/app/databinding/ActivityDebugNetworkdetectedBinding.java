/*
 * Inflates the activity_debug_networkdetected layout and gathers fifteen views beneath its
 * LinearLayout root into public final fields: buttons, result TextViews, EditTexts and a TitleBar.
 * Callers either use one of the two inflate overloads, both of which end in bind, or pass an
 * already inflated tree straight to bind. bind looks the views up by id in a fixed order. It
 * either returns a fully populated instance or throws, so a returned binding never holds a null
 * field.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityDebugNetworkdetectedBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout only after every
   * child lookup succeeds, so a root of another class throws ClassCastException at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button buttonClear;

  @NonNull
  public final Button buttonConnect;

  @NonNull
  public final Button buttonConnectAgain;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final TextView connectApiResult;

  @NonNull
  public final TextView connectResult;

  @NonNull
  public final TextView connectSoketResult;

  @NonNull
  public final EditText editTextIpaddress;

  @NonNull
  public final EditText editTextIpaddressWebsokect;

  @NonNull
  public final EditText editTextPort;

  @NonNull
  public final TextView iswifiProxyTx;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TitleBar titleBar;

  public ActivityDebugNetworkdetectedBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonClear, @NonNull Button buttonConnect,
      @NonNull Button buttonConnectAgain, @NonNull Button buttonSet,
      @NonNull TextView connectApiResult, @NonNull TextView connectResult,
      @NonNull TextView connectSoketResult, @NonNull EditText editTextIpaddress,
      @NonNull EditText editTextIpaddressWebsokect, @NonNull EditText editTextPort,
      @NonNull TextView iswifiProxyTx, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.buttonClear = buttonClear;
    this.buttonConnect = buttonConnect;
    this.buttonConnectAgain = buttonConnectAgain;
    this.buttonSet = buttonSet;
    this.connectApiResult = connectApiResult;
    this.connectResult = connectResult;
    this.connectSoketResult = connectSoketResult;
    this.editTextIpaddress = editTextIpaddress;
    this.editTextIpaddressWebsokect = editTextIpaddressWebsokect;
    this.editTextPort = editTextPort;
    this.iswifiProxyTx = iswifiProxyTx;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same view passed to bind, typed as LinearLayout rather than the View the
   * ViewBinding interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build LayoutParams from, so the root's layout_
   * attributes in the XML are dropped and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityDebugNetworkdetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Giving parent to LayoutInflater with attach set to false lets the parent generate the root's
   * LayoutParams without adding it. Adding it afterwards by hand keeps the returned view equal to
   * the layout's own root rather than the parent, which is what bind needs.
   */
  @NonNull
  public static ActivityDebugNetworkdetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_networkdetected, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries these ids, not only trees from inflate. Each found
   * view is cast to its local's declared type, so a view of another class under one of these ids
   * throws ClassCastException instead of being reported as missing.
   */
  @NonNull
  public static ActivityDebugNetworkdetectedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every check one shared error path: break skips the return and lands
    // on the throw with id still holding the id that failed.
    missingId: {
      id = R.id.button_clear;
      Button buttonClear = ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_connect;
      Button buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.button_connect_again;
      Button buttonConnectAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnectAgain == null) {
        break missingId;
      }

      id = R.id.button_set;
      Button buttonSet = ViewBindings.findChildViewById(rootView, id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.connect_api_result;
      TextView connectApiResult = ViewBindings.findChildViewById(rootView, id);
      if (connectApiResult == null) {
        break missingId;
      }

      id = R.id.connect_result;
      TextView connectResult = ViewBindings.findChildViewById(rootView, id);
      if (connectResult == null) {
        break missingId;
      }

      id = R.id.connect_soket_result;
      TextView connectSoketResult = ViewBindings.findChildViewById(rootView, id);
      if (connectSoketResult == null) {
        break missingId;
      }

      id = R.id.editText_ipaddress;
      EditText editTextIpaddress = ViewBindings.findChildViewById(rootView, id);
      if (editTextIpaddress == null) {
        break missingId;
      }

      id = R.id.editText_ipaddress_websokect;
      EditText editTextIpaddressWebsokect = ViewBindings.findChildViewById(rootView, id);
      if (editTextIpaddressWebsokect == null) {
        break missingId;
      }

      id = R.id.editText_port;
      EditText editTextPort = ViewBindings.findChildViewById(rootView, id);
      if (editTextPort == null) {
        break missingId;
      }

      id = R.id.iswifi_proxy_tx;
      TextView iswifiProxyTx = ViewBindings.findChildViewById(rootView, id);
      if (iswifiProxyTx == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityDebugNetworkdetectedBinding((LinearLayout) rootView, buttonClear,
          buttonConnect, buttonConnectAgain, buttonSet, connectApiResult, connectResult,
          connectSoketResult, editTextIpaddress, editTextIpaddressWebsokect, editTextPort,
          iswifiProxyTx, textView1, textView2, textView3, titleBar);
    }
    // Example: if button_clear and button_connect are present but button_connect_again is absent,
    // the third check breaks out with id equal to R.id.button_connect_again, and getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind and both inflate overloads keep their
    // @NonNull return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
