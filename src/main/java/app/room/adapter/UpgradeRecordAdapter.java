/*
 * Fills rows of a PagedListAdapter with ItemUpdateRecordBinding and reuses each row's binding
 * through the view tag. Each row shows the user's name and avatar, or an empty name and the
 * default avatar when there is no user. Below it is the record's label and formatted time.
 */
package app.room.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.base.PagedListAdapter;
import im.zuber.android.beans.dto.refresh.UpgraderRecord;
import im.zuber.app.R;
import im.zuber.app.databinding.ItemUpdateRecordBinding;

/**
 * Paged list of a room's upgrade records: who upgraded it, what and when.
 */
public class UpgradeRecordAdapter extends PagedListAdapter<UpgraderRecord> {

    public UpgradeRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemUpdateRecordBinding binding;
        // A new row stores its binding as the tag, so a recycled row reads the tag back instead of
        // inflating again.
        if (convertView == null) {
            binding = ItemUpdateRecordBinding.inflate(LayoutInflater.from(contextRef.get()), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemUpdateRecordBinding) convertView.getTag();
        }
        UpgraderRecord record = getItem(position);
        // Every branch sets both the name and the avatar, so a reused row never keeps the previous
        // record's values.
        if (record.user != null) {
            binding.itemUpdateRecordName.setText(record.user.username);
            if (record.user.avatar != null) {
                binding.itemUpdateRecordAvatar.setAvatar(record.user.avatar.getAvatarUrl());
            } else {
                binding.itemUpdateRecordAvatar.setAvatar(R.drawable.avatar_default);
            }
        } else {
            binding.itemUpdateRecordName.setText("");
            binding.itemUpdateRecordAvatar.setAvatar(R.drawable.avatar_default);
        }
        // The label and the time are joined by two spaces, for example "A" and "B" give "A  B".
        binding.itemUpdateRecordText.setText(record.label + "  " + record.formatCreateTime);
        return convertView;
    }
}
