/*
 * Shows a paged list of bonus score entries, each row with the operation description, the
 * formatted creation time and the bonus text. getView inflates a row once, keeps a
 * BonusScoreHolder in the view tag and refills it for every position. The detail text is red when
 * bonusType is "consume" (case ignored) and the primary colour otherwise.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.PagedListAdapter;

import im.zuber.android.beans.dto.user.Bonuses;
import im.zuber.app.R;

public class BonusScoreAdapter extends PagedListAdapter<Bonuses> {

    public BonusScoreAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BonusScoreHolder holder;
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_my_score, parent, false);
            holder = new BonusScoreHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BonusScoreHolder) convertView.getTag();
        }

        Bonuses item = getItem(position);
        holder.nameView.setText(item.getBonus_operation_desc());
        holder.timeView.setText(item.formatCreateTime);

        holder.detailView.setText(item.getBonus_desc());
        // bonusType must be non-null here, since equalsIgnoreCase is called on it.
        if (item.bonusType.equalsIgnoreCase("consume")) {
            holder.detailView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.button_red));
        } else {
            holder.detailView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.colorPrimary));
        }

        return convertView;
    }

    public static class BonusScoreHolder {
        public TextView nameView;
        public TextView timeView;
        public TextView detailView;

        /**
         * Looks up the three text views once so that recycled rows skip findViewById.
         */
        public BonusScoreHolder(View view) {
            nameView = view.findViewById(R.id.user_name);
            timeView = view.findViewById(R.id.time);
            detailView = view.findViewById(R.id.detail);
        }
    }
}
