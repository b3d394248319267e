/*
 * Undoes a chosen map location: on click it swaps the location row's delete icon back to the arrow
 * and detaches this listener, removes the pin drawable, blanks the address and drops the
 * activity's poiResult.
 */
package im.zuber.app.controller.activitys.publish;

import android.view.View;

import im.zuber.app.R;

public class ClearLocationListener implements View.OnClickListener {
        public final PublishCreate2Activity activity;

        public ClearLocationListener(PublishCreate2Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.binding.roadPoiInfoView.setRightIconResource(R.drawable.icon_right).setOnClickListener(null);
            activity.binding.roadPoiInfoView.getEndView().setCompoundDrawables(null, null, null, null);
            activity.binding.roadPoiInfoView.setTextValue("");
            // With poiResult null again, the row's click handler opens the location search instead
            // of ignoring the tap.
            activity.poiResult = null;
        }
    }
