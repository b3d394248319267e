/*
 * Gives typed access to the views of the activity_about layout so callers need not search for ids
 * again. Both inflate overloads end in bind, and so does any caller that passes in a view tree it
 * already has. bind finds all eight children by id before it calls the constructor. An instance
 * exists only when the root is a RelativeLayout and every one of those ids was found.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  
  @NonNull
  public final TextView aboutAgreementTextview;

  
  @NonNull
  public final TextView aboutDownloadBtn;

  
  @NonNull
  public final TextView content;

  
  @NonNull
  public final TextView myAboutCheck;

  
  @NonNull
  public final TextView myAboutContent;

  
  @NonNull
  public final LinearLayout myAboutContentLl;

  
  /**
   * This field is bound to the id my_about_loadding, not to an id named after the field, so a
   * search by one name will not find the other.
   */
  @NonNull
  public final ProgressBar myAboutProgress;

  
  @NonNull
  public final TitleBar titleBar;

  public ActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutAgreementTextview, @NonNull TextView aboutDownloadBtn,
      @NonNull TextView content, @NonNull TextView myAboutCheck, @NonNull TextView myAboutContent,
      @NonNull LinearLayout myAboutContentLl, @NonNull ProgressBar myAboutProgress,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.aboutAgreementTextview = aboutAgreementTextview;
    this.aboutDownloadBtn = aboutDownloadBtn;
    this.content = content;
    this.myAboutCheck = myAboutCheck;
    this.myAboutContent = myAboutContent;
    this.myAboutContentLl = myAboutContentLl;
    this.myAboutProgress = myAboutProgress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and any attaching is done by hand below, so the inflater
    // returns the layout's own root. parent is still passed so the root's layout params are built
    // for that container.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. For example, inflate(inflater, container,
      // true) makes the root the last child of container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below. At that point id still holds the id that was not found.
    missingId: {
      id = R.id.about_agreement_textview;
      TextView aboutAgreementTextview = ViewBindings.findChildViewById(rootView, id);
      if (aboutAgreementTextview == null) {
        break missingId;
      }

      id = R.id.about_download_btn;
      TextView aboutDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (aboutDownloadBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.my_about_check;
      TextView myAboutCheck = ViewBindings.findChildViewById(rootView, id);
      if (myAboutCheck == null) {
        break missingId;
      }

      id = R.id.my_about_content;
      TextView myAboutContent = ViewBindings.findChildViewById(rootView, id);
      if (myAboutContent == null) {
        break missingId;
      }

      id = R.id.my_about_content_ll;
      LinearLayout myAboutContentLl = ViewBindings.findChildViewById(rootView, id);
      if (myAboutContentLl == null) {
        break missingId;
      }

      id = R.id.my_about_loadding;
      ProgressBar myAboutProgress = ViewBindings.findChildViewById(rootView, id);
      if (myAboutProgress == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if all
      // eight children were found.
      return new ActivityAboutBinding((RelativeLayout) rootView, aboutAgreementTextview,
          aboutDownloadBtn, content, myAboutCheck, myAboutContent, myAboutContentLl,
          myAboutProgress, titleBar);
    }
    // Example: if about_download_btn is absent, the first lookup succeeds and the second breaks
    // with id equal to R.id.about_download_btn. The message then ends with a name of the form
    // package:id/about_download_btn. Only the first absent id, in lookup order, is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
