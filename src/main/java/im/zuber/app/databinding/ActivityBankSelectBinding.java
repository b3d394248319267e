/*
 * Gives typed access to the bank selection screen under a RelativeLayout root. Its views are a
 * hint text, a search field, a delete icon, a search RelativeLayout, a bottom button, a loading
 * layout, a RecyclerView and a title bar. Unlike the LinearLayout-rooted bindings, root and
 * getRoot are typed RelativeLayout. bind resolves the eight children by id in order and only then
 * builds the instance; the first missing one ends binding with an exception.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.app.R;
import im.zuber.common.views.BottomButton;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityBankSelectBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView bankSelectHint;

  @NonNull
  public final EditText bankSelectSearch;

  @NonNull
  public final ImageView bankSelectSearchBtnDelete;

  @NonNull
  public final RelativeLayout bankSelectSearchLayout;

  @NonNull
  public final BottomButton bottomButton;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Arguments follow field order; no checks are made, so bind is where missing views are detected.
   */
  public ActivityBankSelectBinding(@NonNull RelativeLayout root,
      @NonNull TextView bankSelectHint, @NonNull EditText bankSelectSearch,
      @NonNull ImageView bankSelectSearchBtnDelete, @NonNull RelativeLayout bankSelectSearchLayout,
      @NonNull BottomButton bottomButton, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar) {
    this.root = root;
    this.bankSelectHint = bankSelectHint;
    this.bankSelectSearch = bankSelectSearch;
    this.bankSelectSearchBtnDelete = bankSelectSearchBtnDelete;
    this.bankSelectSearchLayout = bankSelectSearchLayout;
    this.bottomButton = bottomButton;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated RelativeLayout itself; the parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_bank_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankSelectBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.bank_select_hint;
      TextView bankSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (bankSelectHint == null) {
        break missingId;
      }

      id = R.id.bank_select_search;
      EditText bankSelectSearch = ViewBindings.findChildViewById(rootView, id);
      if (bankSelectSearch == null) {
        break missingId;
      }

      id = R.id.bank_select_search_btn_delete;
      ImageView bankSelectSearchBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (bankSelectSearchBtnDelete == null) {
        break missingId;
      }

      id = R.id.bank_select_search_layout;
      // bankSelectSearchLayout shares the RelativeLayout class with the root but is a separate
      // child found by its own id.
      RelativeLayout bankSelectSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankSelectSearchLayout == null) {
        break missingId;
      }

      id = R.id.bottom_button;
      BottomButton bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The RecyclerView is returned bare; no layout manager or adapter is set here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a RelativeLayout, for
      // example if it were changed to a LinearLayout.
      return new ActivityBankSelectBinding((RelativeLayout) rootView, bankSelectHint,
          bankSelectSearch, bankSelectSearchBtnDelete, bankSelectSearchLayout, bottomButton,
          loadingLayout, recyclerView, titleBar);
    }
    // With bottom_button absent, for example, lookups stop after bank_select_search_layout and the
    // message names package:id/bottom_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
