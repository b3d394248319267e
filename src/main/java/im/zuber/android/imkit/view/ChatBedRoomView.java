/*
 * Renders a room or bed card inside chat, using the media, title, description and price views
 * cached from im_view_bed_room. The setRoom overloads return on a null room and otherwise all lead
 * to the five-argument form. That form builds the title, may install a click handler and finishes
 * in bindBed, which sets the image, description and price. setRoomSelectedBed and setSaleForSend
 * fill the same views from a room's selected bed or from a SnapshotBed instead. The current user
 * from AppConfigHolder decides whether the owner-only title handling applies.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imlib.database.pojo.IMUser;

import im.zuber.app.R;

import app.config4.ConfigHolder;

import app.chat2.AppConfigHolder;

//显示房间
public class ChatBedRoomView extends RelativeLayout {

  public CommonMediaView mediaView;
  public TextView titleView, descView;
  public TextView priceView;

  public ChatBedRoomView(Context context) {
    super(context);
    initViews();
  }

  public ChatBedRoomView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ChatBedRoomView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ChatBedRoomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  public final void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.im_view_bed_room, this, true);

    mediaView = findViewById(R.id.im_room_manage_child_image);
    titleView = findViewById(R.id.im_room_manage_child_title);
    descView = findViewById(R.id.im_room_manage_child_desc);
    priceView = findViewById(R.id.im_item_price_time);
  }


  /**
   * The media view always receives true for the no-video marker, whatever isDotPricing is. Here
   * isDotPricing only chooses the description: the bed title when true, the dot subtitle when
   * false. A null bed returns without touching any view.
   */
  public final void bindBed(Bed bed, boolean isDotPricing) {
    if (bed == null) {
      return;
    }
    mediaView.setBedImage(bed, true);

    if (isDotPricing) {
      descView.setText(bed.getTitle());
    } else {
      String dotSubTitle = bed.getDotSubTitle();
      descView.setText(dotSubTitle);
    }
    String moneyLabel = bed.getMoneyLabel();
    priceView.setText(moneyLabel);
  }


  public void setRoom(Room room, boolean isDotPricing, String anonyId) {
    if (room == null) {
      return;
    }
    setRoom(room, isDotPricing, true, false, anonyId);
  }

  /**
   * room must be non-null, because its selectedBed and road are read directly. Without a selected
   * bed, only the title changes.
   */
  public void setRoomSelectedBed(Room room) {
    Bed bed = room.selectedBed;
    if (bed != null) {
      bindBed(bed, false);
    }

    titleView.setText(room.road);
  }

  public void setSaleForSend(SnapshotBed bed) {
    if (bed != null) {
      mediaView.setSnapshotBed(bed);
      titleView.setText(bed.title);
      descView.setText(bed.subTitle1);
      priceView.setText(bed.imPromptMoneyLabel);
    }
  }

  public void setRoom(Room room, boolean isDotPricing) {
    if (room == null) {
      return;
    }
    setRoom(room, isDotPricing, true, false, null);
  }

  public void setRoom(Room room, boolean isDotPricing, boolean isNeedClick, String anonyId) {
    if (room == null) {
      return;
    }
    setRoom(room, isDotPricing, isNeedClick, false, anonyId);
  }

  public void setRoom(Room room, boolean isDotPricing, boolean isNeedClick, boolean isSelectShow, String anonyId) {
    if (room == null) {
      return;
    }
    Bed bed = room.bed;
    if (bed == null) {
      return;
    }
    // The title is the department address with the street and number appended when present. For
    // example, "Block A" plus "No. 5" gives "Block ANo. 5", with no separator.
    String title = room.getDepartmentAddressStr();
    String anyId = room.getStreetWithNumber();
    if (anyId != null) {
      title = title + anyId;
    }

    if (isDotPricing) {
      titleView.setText(String.format("%s·%s", title, room.getBedNumberStr()));
    } else {
      titleView.setText(room.getDepartmentAddressStr());
    }

    //自己的房源
    IMUser imUser = AppConfigHolder.getInstance().userStore.getCurrentUser();
    // Owner-only branch, taken when the logged-in uid equals room.uid and isSelectShow is true. It
    // forces the dot-joined title, then sets isDotPricing to true so that bindBed shows the bed
    // title in the description.
    if (imUser != null && imUser.getUid().equals(room.uid) && isSelectShow) {
      titleView.setText(String.format("%s·%s", title, room.getBedNumberStr()));
      ConfigHolder.getConfig().setNoticeText(titleView, anyId);
      isDotPricing = true;
    }
    if (isNeedClick) {
      // Each call with isNeedClick true replaces the view's click listener with one that captures
      // this room and anonyId.
      setOnClickListener((v) -> openBed(room, anonyId, v));
    }
    bindBed(bed, isDotPricing);
  }

  private void openBed(Room room, String anonyId, View view) {
    ConfigHolder.getConfig().showNotice(getContext(), room.getBedId(), anonyId);
  }

}
