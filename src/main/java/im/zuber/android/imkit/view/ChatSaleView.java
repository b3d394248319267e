/*
 * Shows a sale snapshot as a card, reusing the im_view_bed_room layout and the same view ids as
 * ChatBedRoomView. setRoom copies the snapshot's title, subTitle1 and subTitle2 into the title,
 * description and price views. It then hands the snapshot to CommonMediaView.setImage for the
 * photo and the video marker.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.android.imlib.protocol.content.Snapshot;

import im.zuber.app.R;

public class ChatSaleView extends RelativeLayout {

  public CommonMediaView mediaView;
  public TextView titleView, descView;
  public TextView priceView;

  public ChatSaleView(Context context) {
    super(context);
    initViews();
  }

  public ChatSaleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ChatSaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ChatSaleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  public final void initViews() {
    // With attachToRoot true, the layout's root becomes a child of this RelativeLayout before the
    // ids are looked up.
    LayoutInflater.from(getContext()).inflate(R.layout.im_view_bed_room, this, true);

    mediaView = findViewById(R.id.im_room_manage_child_image);
    titleView = findViewById(R.id.im_room_manage_child_title);
    descView = findViewById(R.id.im_room_manage_child_desc);
    priceView = findViewById(R.id.im_item_price_time);
  }


  public void setRoom(Snapshot room, boolean includeDeposit, boolean isDotPricing, boolean recentShow) {
    // room must be non-null, because its fields are read without a check. The price view shows the
    // snapshot's subTitle2 text, not an amount computed here.
    titleView.setText(room.title);
    descView.setText(room.subTitle1);
    priceView.setText(room.subTitle2);
    mediaView.setImage(room);
  }
}
