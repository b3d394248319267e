/*
 * Binds the dialog_time_select_before_chat layout: a RelativeLayout root holding a title bar, a
 * scroll view, six MaxLengthEditText inputs, a QuickInputLayout and a BottomButton. Either inflate
 * overload builds the view tree and passes its root to bind. bind looks up the ten child views by
 * ID and throws a NullPointerException naming the first one it cannot find. On success the object
 * keeps final references to those views, so callers use the fields instead of repeated
 * findViewById calls.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.widget.QuickInputLayout;
import im.zuber.common.views.BottomButton;
import im.zuber.common.views.EditextUtils.MaxLengthEditText;
import im.zuber.common.widget.titlebar.TitleBar;

public final class DialogTimeSelectBeforeChatBinding implements ViewBinding {
  /**
   * The object getRoot returns; bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BottomButton btnEnterChatEnquery;

  @NonNull
  public final MaxLengthEditText chatBudgetEt;

  @NonNull
  public final MaxLengthEditText chatPeopleEt;

  @NonNull
  public final MaxLengthEditText chatPetEt;

  @NonNull
  public final MaxLengthEditText chatQuestionEt;

  @NonNull
  public final MaxLengthEditText chatQuestionNamed;

  @NonNull
  public final MaxLengthEditText chatTimeEt;

  @NonNull
  public final QuickInputLayout quickInputLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one is
   * non-null, so a direct caller takes on that duty.
   */
  public DialogTimeSelectBeforeChatBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomButton btnEnterChatEnquery, @NonNull MaxLengthEditText chatBudgetEt,
      @NonNull MaxLengthEditText chatPeopleEt, @NonNull MaxLengthEditText chatPetEt,
      @NonNull MaxLengthEditText chatQuestionEt, @NonNull MaxLengthEditText chatQuestionNamed,
      @NonNull MaxLengthEditText chatTimeEt, @NonNull QuickInputLayout quickInputLayout,
      @NonNull ScrollView scrollView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnEnterChatEnquery = btnEnterChatEnquery;
    this.chatBudgetEt = chatBudgetEt;
    this.chatPeopleEt = chatPeopleEt;
    this.chatPetEt = chatPetEt;
    this.chatQuestionEt = chatQuestionEt;
    this.chatQuestionNamed = chatQuestionNamed;
    this.chatTimeEt = chatTimeEt;
    this.quickInputLayout = quickInputLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectBeforeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated standalone, so its layout_* attributes have no
    // parent to produce layout params; attachToParent is false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBeforeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // the view bind must cast; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_time_select_before_chat, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBeforeChatBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its ID for the error below.
    int id;
    missingId: {
      // IDs are checked in this fixed order, so when several views are missing the error names the
      // earliest one, for example btn_enter_chat_enquery before title_bar.
      id = R.id.btn_enter_chat_enquery;
      BottomButton btnEnterChatEnquery = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterChatEnquery == null) {
        break missingId;
      }

      id = R.id.chat_budget_et;
      MaxLengthEditText chatBudgetEt = ViewBindings.findChildViewById(rootView, id);
      if (chatBudgetEt == null) {
        break missingId;
      }

      id = R.id.chat_people_et;
      MaxLengthEditText chatPeopleEt = ViewBindings.findChildViewById(rootView, id);
      if (chatPeopleEt == null) {
        break missingId;
      }

      id = R.id.chat_pet_et;
      MaxLengthEditText chatPetEt = ViewBindings.findChildViewById(rootView, id);
      if (chatPetEt == null) {
        break missingId;
      }

      id = R.id.chat_question_et;
      MaxLengthEditText chatQuestionEt = ViewBindings.findChildViewById(rootView, id);
      if (chatQuestionEt == null) {
        break missingId;
      }

      id = R.id.chat_question_named;
      MaxLengthEditText chatQuestionNamed = ViewBindings.findChildViewById(rootView, id);
      if (chatQuestionNamed == null) {
        break missingId;
      }

      id = R.id.chat_time_et;
      MaxLengthEditText chatTimeEt = ViewBindings.findChildViewById(rootView, id);
      if (chatTimeEt == null) {
        break missingId;
      }

      id = R.id.quick_input_layout;
      QuickInputLayout quickInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickInputLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed, so every field of the new object is non-null.
      return new DialogTimeSelectBeforeChatBinding((RelativeLayout) rootView, btnEnterChatEnquery,
          chatBudgetEt, chatPeopleEt, chatPetEt, chatQuestionEt, chatQuestionNamed, chatTimeEt,
          quickInputLayout, scrollView, titleBar);
    }
    // getResourceName turns the int ID into a "package:type/entry" string, so with only the title
    // bar missing the message ends in ":id/title_bar" instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
