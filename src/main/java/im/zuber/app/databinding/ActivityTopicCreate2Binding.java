/*
 * Holds typed references into the activity_topic_create2 layout: a RelativeLayout root and twelve
 * required children, among them a scroll view, an edit text, three TextViews for pictures, tags
 * and video, a tag flow layout, a grid view and a title bar. Both inflate overloads funnel into
 * bind, which resolves the twelve ids one after another and constructs the binding only if every
 * one is found. A single absent view aborts binding with a NullPointerException carrying that
 * view's resource name, so the layout file and this class must keep the same set of ids and view
 * classes.
 */
package im.zuber.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import im.zuber.app.R;
import im.zuber.app.controller.views.topic.ItemTopicGridView;
import im.zuber.app.controller.widget.publish.RoomAttrEditView;
import im.zuber.common.views.flowlayout.TagFlowLayout;
import im.zuber.common.widget.titlebar.TitleBar;

public final class ActivityTopicCreate2Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView addPoiBtn;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ItemTopicGridView itemTopicGridView;

  @NonNull
  public final EditText noticeContent;

  @NonNull
  public final RoomAttrEditView publishContact;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView selectPic;

  @NonNull
  public final TextView selectTag;

  @NonNull
  public final TextView selectVideo;

  @NonNull
  public final TagFlowLayout tagflowlayout;

  @NonNull
  public final TitleBar titleBar;

  public ActivityTopicCreate2Binding(@NonNull RelativeLayout rootView, @NonNull TextView addPoiBtn,
      @NonNull LinearLayout bottom, @NonNull ImageView deleteBtn,
      @NonNull ItemTopicGridView itemTopicGridView, @NonNull EditText noticeContent,
      @NonNull RoomAttrEditView publishContact, @NonNull ScrollView scrollView,
      @NonNull TextView selectPic, @NonNull TextView selectTag, @NonNull TextView selectVideo,
      @NonNull TagFlowLayout tagflowlayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addPoiBtn = addPoiBtn;
    this.bottom = bottom;
    this.deleteBtn = deleteBtn;
    this.itemTopicGridView = itemTopicGridView;
    this.noticeContent = noticeContent;
    this.publishContact = publishContact;
    this.scrollView = scrollView;
    this.selectPic = selectPic;
    this.selectTag = selectTag;
    this.selectVideo = selectVideo;
    this.tagflowlayout = tagflowlayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicCreate2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: null parent and no attach, leaving the caller to place
    // getRoot into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicCreate2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so its layout params are applied to the root while
    // attaching stays under the flag below.
    View root = inflater.inflate(R.layout.activity_topic_create2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; inflate(inflater, null, true) throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicCreate2Binding bind(@NonNull View rootView) {
    // On a missing view, the block is left with id holding that view's id.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block is left id still names the
      // view that failed; the order, from add_poi_btn to title_bar, decides which name is reported
      // when several are missing.
      id = R.id.add_poi_btn;
      TextView addPoiBtn = ViewBindings.findChildViewById(rootView, id);
      if (addPoiBtn == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.item_topic_grid_view;
      // findChildViewById returns a value typed by the assignment, so a view with this id but of a
      // different class fails with ClassCastException rather than the missing-view error.
      ItemTopicGridView itemTopicGridView = ViewBindings.findChildViewById(rootView, id);
      if (itemTopicGridView == null) {
        break missingId;
      }

      id = R.id.notice_content;
      EditText noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.publish_contact;
      RoomAttrEditView publishContact = ViewBindings.findChildViewById(rootView, id);
      if (publishContact == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_pic;
      TextView selectPic = ViewBindings.findChildViewById(rootView, id);
      if (selectPic == null) {
        break missingId;
      }

      id = R.id.select_tag;
      TextView selectTag = ViewBindings.findChildViewById(rootView, id);
      if (selectTag == null) {
        break missingId;
      }

      id = R.id.select_video;
      TextView selectVideo = ViewBindings.findChildViewById(rootView, id);
      if (selectVideo == null) {
        break missingId;
      }

      id = R.id.tagflowlayout;
      TagFlowLayout tagflowlayout = ViewBindings.findChildViewById(rootView, id);
      if (tagflowlayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the argument order must match the
      // constructor's parameters, since several share the type TextView and a swap would still
      // compile.
      return new ActivityTopicCreate2Binding((RelativeLayout) rootView, addPoiBtn, bottom,
          deleteBtn, itemTopicGridView, noticeContent, publishContact, scrollView, selectPic,
          selectTag, selectVideo, tagflowlayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
