package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.base.ContextListAdapter;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.app.R;
import im.zuber.app.databinding.ItemPublishAddressBinding;

/**
 * The user's existing room addresses to publish under: the road and street, with the search
 * keyword highlighted, and the region below.
 */
public class RoomAdapter extends ContextListAdapter<Room> {
    public String keyword;

    public RoomAdapter(Context context) {
        super(context);
    }

    public void setData(List<Room> rooms) {
        setItems(rooms);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPublishAddressBinding binding;
        if (convertView == null) {
            binding = ItemPublishAddressBinding.inflate(LayoutInflater.from(contextRef.get()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemPublishAddressBinding) convertView.getTag();
        }
        Room room = getItem(position);
        binding.itemPublishAddressAddress.setText(highlight(room.getRoadAndStreet()));
        binding.itemPublishAddressRemark.setText(room.getRegionAddressStr());
        return convertView;
    }

    /**
     * Colours every occurrence of the keyword in the text.
     */
    public CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(keyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        int color = ContextCompat.getColor(contextRef.get(), R.color.colorPrimary);
        int index = text.indexOf(keyword);
        while (index >= 0) {
            span.setSpan(new ForegroundColorSpan(color), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = text.indexOf(keyword, index + keyword.length());
        }
        return span;
    }
}
