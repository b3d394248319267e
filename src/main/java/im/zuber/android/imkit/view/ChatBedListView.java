/*
 * Shows a room summary taken from a chat message. initViews inflates im_view_chat_bed_list into
 * this LinearLayout and caches the title, subtitle and list container, and setData fills them from
 * the RoomContent snapshot. The address text depends on who is logged in, so setData looks up the
 * current user's uid on every call.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.android.imlib.protocol.content.RoomContent;

import im.zuber.app.R;

import app.chat2.AppConfigHolder;

public class ChatBedListView extends LinearLayout {
  public TextView addressView, subTitleView;
  public LinearLayout listLayout;

  public ChatBedListView(Context context) {
    super(context);
    initViews();
  }

  public ChatBedListView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ChatBedListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ChatBedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  /**
   * Final, so the constructors' call cannot reach a subclass override. The layout is attached
   * directly to this view, because attachToRoot is true.
   */
  public final void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.im_view_chat_bed_list, this, true);

    addressView = findViewById(R.id.im_view_chat_bed_title);
    subTitleView = findViewById(R.id.im_view_chat_bed_sub_title);
    listLayout = findViewById(R.id.im_view_chat_bed_list_layout);
  }

  public void setData(RoomContent data) {
    setData(data, false);
  }

  public void setData(RoomContent data, boolean hasSale) {
    // A null message returns early and leaves whatever the view showed before.
    if (data == null) {
      return;
    }
    IMUser currentUser = AppConfigHolder.getInstance().userStore.getCurrentUser();
    // When no user is logged in the uid is null, and it is passed on to getAddressStr as it is.
    String currentUid = currentUser == null ? null : currentUser.getUid();
    String addressStr = data.snapshot.getAddressStr(currentUid);
    addressView.setText(addressStr);

    listLayout.getChildCount();
    String roomTypeAndRentType = data.snapshot.getRoomTypeAndRentType();
    subTitleView.setText(roomTypeAndRentType);
    subTitleView.setVisibility(VISIBLE);
    // Clears any rows left in the list container by an earlier setData call.
    listLayout.removeAllViews();
  }
}
