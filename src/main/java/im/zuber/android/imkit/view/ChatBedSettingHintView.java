/*
 * Owner-only hint row for room settings; initViews only inflates im_view_bed_setting and caches no
 * views. setRoom hides the view, then shows it only when the logged-in user's uid equals the
 * room's uid. In that case it wires the setting item to call the config's cancelNotification with
 * the room's bed id.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imlib.database.pojo.IMUser;

import im.zuber.app.R;

import app.config4.ConfigHolder;

import app.chat2.AppConfigHolder;

//房源设置界面提示语
public class ChatBedSettingHintView extends LinearLayout {
  public ChatBedSettingHintView(Context context) {
    super(context);
    initViews();
  }

  public ChatBedSettingHintView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ChatBedSettingHintView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ChatBedSettingHintView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  public final void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.im_view_bed_setting, this, true);
  }


  public void setRoom(Room data) {
    // Because the view is hidden first, a null room or a room owned by someone else always leaves
    // it gone.
    setVisibility(GONE);
    if (data == null) {
      return;
    }
    //自己的房屋才显示
    IMUser currentUser = AppConfigHolder.getInstance().userStore.getCurrentUser();

    String currentUid = currentUser.getUid();
    boolean isOwner = currentUid.equals(data.uid);
    setVisibility(isOwner ? VISIBLE : GONE);
    if (!isOwner) {
      return;
    }
    View viewById = findViewById(R.id.im_item_chat_bed_setting);
    // The listener reads data.bed when the click happens, not when the listener is set, and a room
    // without a bed makes the click do nothing.
    viewById.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        Room room = data;
        Bed bed = room.bed;
        if (bed == null) {
          return;
        }
        ConfigHolder.getConfig().cancelNotification(getContext(), bed.id);
      }
    });
  }

}
