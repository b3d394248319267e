/*
 * Opens ApartmentDetailActivity for the id returned by getRelativePath() when the "apartment/"
 * route matches; a null id opens nothing.
 */
package app.route;

import android.content.Context;

import app.filter.BaseFilter;
import app.filter.FilterModel;
import im.zuber.app.controller.activitys.apartment.ApartmentDetailActivity;

/**
 * 房源详情页
 */
@FilterModel("apartment/")
public class ApartmentDetailRouteHandler extends BaseFilter {

    public ApartmentDetailRouteHandler(Context context) {
        super(context);
    }

    @Override
    public void onMatched() {
        String aid = getRelativePath();

        if (aid != null) {
            ApartmentDetailActivity.start(context, aid);
        }
    }
}
