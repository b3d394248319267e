/*
 * Gives typed access to the views of R.layout.activity_main under a RelativeLayout root: a view
 * pager, a menu bar LinearLayout, a divider View and five MenuBarItem entries. inflate builds the
 * tree and hands it to bind. bind resolves the eight children by id in a fixed order and throws
 * for the first that is absent. The instance keeps each view in a public final field, and getRoot
 * returns the RelativeLayout.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.android.base.views.AppViewPager;
import im.zuber.app.R;
import im.zuber.common.widget.MenuBarItem;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view type under line_menu_bar binds without a type error.
   */
  @NonNull
  public final View lineMenuBar;

  @NonNull
  public final AppViewPager mainContainer;

  @NonNull
  public final LinearLayout menuBar;

  @NonNull
  public final MenuBarItem chatItem;

  @NonNull
  public final MenuBarItem demandItem;

  @NonNull
  public final MenuBarItem homeItem;

  @NonNull
  public final MenuBarItem topicItem;

  @NonNull
  public final MenuBarItem userItem;

  /**
   * Copies the nine arguments into the final fields. Nothing here checks that the MenuBarItems
   * belong to menuBar; that depends on the layout.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View lineMenuBar,
      @NonNull AppViewPager mainContainer, @NonNull LinearLayout menuBar,
      @NonNull MenuBarItem chatItem, @NonNull MenuBarItem demandItem, @NonNull MenuBarItem homeItem,
      @NonNull MenuBarItem topicItem, @NonNull MenuBarItem userItem) {
    this.rootView = rootView;
    this.lineMenuBar = lineMenuBar;
    this.mainContainer = mainContainer;
    this.menuBar = menuBar;
    this.chatItem = chatItem;
    this.demandItem = demandItem;
    this.homeItem = homeItem;
    this.topicItem = topicItem;
    this.userItem = userItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only affects layout params. The addView below
    // attaches and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Each lookup that returns null breaks here with id set to its id, and control skips the
    // constructor call. All eight must succeed for a binding to exist.
    missingId: {
      id = R.id.line_menu_bar;
      View lineMenuBar = ViewBindings.findChildViewById(rootView, id);
      if (lineMenuBar == null) {
        break missingId;
      }

      id = R.id.main_container;
      AppViewPager mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.menu_bar;
      LinearLayout menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      // The five menu items are looked up in the order chat, demand, home, topic, user. If both
      // home and user are absent, the message names menu_bar_btn_home.
      id = R.id.menu_bar_btn_chat;
      MenuBarItem chatItem = ViewBindings.findChildViewById(rootView, id);
      if (chatItem == null) {
        break missingId;
      }

      id = R.id.menu_bar_btn_demand;
      MenuBarItem demandItem = ViewBindings.findChildViewById(rootView, id);
      if (demandItem == null) {
        break missingId;
      }

      id = R.id.menu_bar_btn_home;
      MenuBarItem homeItem = ViewBindings.findChildViewById(rootView, id);
      if (homeItem == null) {
        break missingId;
      }

      id = R.id.menu_bar_btn_topic;
      MenuBarItem topicItem = ViewBindings.findChildViewById(rootView, id);
      if (topicItem == null) {
        break missingId;
      }

      id = R.id.menu_bar_btn_user;
      MenuBarItem userItem = ViewBindings.findChildViewById(rootView, id);
      if (userItem == null) {
        break missingId;
      }

      // The unchecked cast requires a RelativeLayout root; any other root type throws
      // ClassCastException after every child was found.
      return new ActivityMainBinding((RelativeLayout) rootView, lineMenuBar, mainContainer,
          menuBar, chatItem, demandItem, homeItem, topicItem, userItem);
    }
    // Turns id into a name of the form package:id/menu_bar_btn_topic for the message. Later ids
    // are never checked once one fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
