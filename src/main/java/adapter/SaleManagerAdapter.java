package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.ContextListAdapter;
import im.zuber.android.beans.dto.sale.MySale;
import im.zuber.app.controller.views.sale.SaleManageNewItemView;

/**
 * The user's sale listings on the manage page, one SaleManageNewItemView each.
 */
public class SaleManagerAdapter extends ContextListAdapter<MySale> {

    public SaleManagerAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SaleManageNewItemView itemView = convertView instanceof SaleManageNewItemView
                ? (SaleManageNewItemView) convertView
                : new SaleManageNewItemView(contextRef.get());
        itemView.bind(getItem(position));
        return itemView;
    }
}
