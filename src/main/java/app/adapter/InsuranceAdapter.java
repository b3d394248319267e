/*
 * Renders a paged list of insurance items. Each row shows a status label and its color, the title,
 * the product name and a coverage period, with a divider shown only on the first row.
 * setStatusText maps the item's expire flag and numeric status to that text and color. Rows for
 * items whose isNotSucess() is true hide the coverage period.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.insurance.InsuranceItem;
import im.zuber.app.R;

import app.base.PagedListAdapter;

public class InsuranceAdapter extends PagedListAdapter<InsuranceItem> {

    public InsuranceAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InsuranceHolder holder;
        // The holder is stored as the view's tag when the row is inflated and read back from it
        // when the row is reused.
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_contract_insurancelist, parent, false);
            holder = new InsuranceHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InsuranceHolder) convertView.getTag();
        }
        InsuranceItem item = getItem(position);
        setStatusText(contextRef.get(), holder.statusView, item);


        holder.roadView.setText(item.getTitle());
        // The coverage text joins startTime and endTime with a wave dash after the label, so the
        // values s and e give 保障期限：s～e.
        holder.dateView.setText("保障期限：" + item.startTime + "～" + item.endTime);
        holder.typeView.setText(item.productName);
        // Both visibilities are set either way on every bind, so a recycled row never keeps the
        // previous item's divider or date state.
        holder.lineView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        holder.dateView.setVisibility(item.isNotSucess()?View.GONE:View.VISIBLE);
        return convertView;
    }

    // 设置保险状态
    public void setStatusText(Context context, TextView statusText, InsuranceItem item) {
        // The expire flag wins over the status: an expired item shows 已过期 in gray whatever its
        // status value.
        if (item.expire) {
            statusText.setText("已过期");
            statusText.setTextColor(ContextCompat.getColor(context, R.color.gray_999));
            return;
        }
        // Statuses 2 and 3 share one label and color, and any value outside 1 to 4 falls through
        // to 未知.
        switch (item.status) {
            case 1:
                statusText.setText("投保中");
                statusText.setTextColor(ContextCompat.getColor(context, R.color.dark_yellow_color_for_text));
                break;
            case 2:
            case 3:
                statusText.setText("保障中");
                statusText.setTextColor(ContextCompat.getColor(context, R.color.app_text_color));
                break;
            case 4:
                statusText.setText("投保失败");
                statusText.setTextColor(ContextCompat.getColor(context, R.color.price_color));
                break;
            default:
                statusText.setText("未知");
                statusText.setTextColor(ContextCompat.getColor(context, R.color.dark_yellow_color_for_text));
                break;
        }
    }

    /**
     * A static holder, so it keeps no reference to the adapter.
     */
    public static class InsuranceHolder {
        public TextView statusView;
        public TextView roadView;
        public TextView typeView;
        public TextView dateView;
        public View lineView;

        public InsuranceHolder(View view) {
            statusView = (TextView) view.findViewById(R.id.item_contract_list_status);
            roadView = (TextView) view.findViewById(R.id.item_contract_list_road);
            typeView = (TextView) view.findViewById(R.id.item_contract_list_type);
            dateView = (TextView) view.findViewById(R.id.item_contract_list_date);
            lineView = view.findViewById(R.id.item_contract_insurancelist_line);
        }
    }
}
