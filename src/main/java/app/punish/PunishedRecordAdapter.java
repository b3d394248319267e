/*
 * A paged list adapter that shows PunishedRecord items. Each row shows the audit result in
 * brackets, the audit date, a user-ID label followed by the object uid, and the audit remark. Rows
 * reuse convertView, with a ViewHolder stored in the view's tag so that the view lookups run only
 * once per inflated row.
 */
package app.punish;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.base.PagedListAdapter;
import im.zuber.android.beans.dto.accuse.PunishedRecord;
import im.zuber.app.R;

public class PunishedRecordAdapter extends PagedListAdapter<PunishedRecord> {

    public PunishedRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // attachToRoot is false because the list view adds the row itself; parent is passed
            // only for layout parameters.
            convertView = getInflater().inflate(R.layout.item_user_punished_view, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view always carries the ViewHolder set when it was inflated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PunishedRecord item = getItem(position);
        // String concatenation turns a null auditResult into the text "[null]" rather than
        // failing.
        viewHolder.messageType.setText("[" + item.auditResult + "]");
        viewHolder.auditTime.setText(item.auditDate);
        // The ID label is read from the adapter's context reference and prefixed to the uid.
        viewHolder.accusedType.setText(contextRef.get().getResources().getString(R.string.yonghuID) + item.objectUid);
        viewHolder.replyContent.setText(item.auditRemark);
        return convertView;
    }

    /**
     * Caches the four row TextViews, looked up by id once in the constructor.
     */
    public static class ViewHolder {
        public TextView messageType;
        public TextView auditTime;
        public TextView accusedType;
        public TextView replyContent;

        public ViewHolder(View v) {
            this.messageType = (TextView) v.findViewById(R.id.message_type);
            this.auditTime = (TextView) v.findViewById(R.id.start_time);
            this.accusedType = (TextView) v.findViewById(R.id.accused_type);
            this.replyContent = (TextView) v.findViewById(R.id.reply_content_tx);
        }
    }
}
