/*
 * Clears the location chosen on the sale form: the POI row gets back its arrow icon and empty
 * text, and the activity's stored result is dropped.
 */
package im.zuber.app.controller.activitys.sale;

import android.view.View;

import im.zuber.app.R;

public class ClearLocationListener implements View.OnClickListener {
    public final CreateSaleHouse2Activity activity;

    @Override
    public void onClick(View v) {
        // Setting the listener to null removes the delete action, so a second tap on the icon does
        // nothing.
        activity.binding.publishRoomAttrRoadPoiInfo.setRightIconResource(R.drawable.icon_right)
                .setOnClickListener(null);
        activity.binding.publishRoomAttrRoadPoiInfo.getEndView().setCompoundDrawables(null, null, null, null);
        activity.binding.publishRoomAttrRoadPoiInfo.setTextValue("");
        // With poiResult null again, the row's own click handler opens the location search again.
        activity.poiResult = null;
    }

    public ClearLocationListener(CreateSaleHouse2Activity activity) {
        this.activity = activity;
    }
}
