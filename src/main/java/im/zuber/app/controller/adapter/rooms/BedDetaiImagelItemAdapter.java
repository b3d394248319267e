/*
 * Displays a bed's photos in a list and opens a preview screen when one is tapped. Each bind
 * attaches a click listener that ignores photos whose ext is "nophoto" and otherwise starts the
 * preview with the tapped position minus one, the bed id and the contact user's id. The shared
 * viewUserRoom is read only at click time, so replacing it changes what later taps send.
 */
package im.zuber.app.controller.adapter.rooms;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import im.zuber.android.base.adapter.BaseRecyclerAdapter;
import im.zuber.android.beans.dto.Photo;
import im.zuber.android.beans.dto.bed.Bed;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.android.beans.dto.user.User;
import im.zuber.app.controller.activitys.room.BedImagePreviewDetailAct;
import im.zuber.app.controller.views.room.BedDetailPicItemView;

import java.util.List;

public class BedDetaiImagelItemAdapter extends BaseRecyclerAdapter<BedDetaiImagelItemAdapter.PicViewHolder, Photo> {
    /**
     * Source of the bed and the contact user; its fields are read when an item is clicked, not
     * when it is bound.
     */
    public ViewUserRoom viewUserRoom;

    public BedDetaiImagelItemAdapter(Context context, ViewUserRoom viewUserRoom) {
        super(context);
        this.viewUserRoom = viewUserRoom;
    }

    @Override
    public PicViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PicViewHolder(new BedDetailPicItemView(getContext()));
    }

    @Override
    public void onBindViewHolder(final PicViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final Photo photo = getItem(position);
        holder.picView.setData(photo);
        // The listener is set again on every bind because holders are recycled; it captures the
        // photo for this position.
        holder.picView.picImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"nophoto".equals(photo.ext)) {
                    Bed bed = viewUserRoom.room.bed;
                    User contactUser = BedDetaiImagelItemAdapter.this.viewUserRoom.contactUser;
                    // Without a contact user the tap does nothing.
                    if (null != contactUser) {
                        String ownerid = contactUser.id;
                        // The index is taken from the holder at click time minus one: tapping the
                        // item at adapter position 3 passes 2.
                        contextRef.get().startActivity(BedImagePreviewDetailAct.createIntent(
                                contextRef.get(),
                                holder.getAdapterPosition() - 1,
                                String.valueOf(bed.id),
                                ownerid
                        ));
                    }
                }
            }
        });
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void setItems(List<Photo> list) {
        super.setItems(list);
    }

    /**
     * Keeps a typed reference to the item view so binding can reach its picture without casting.
     */
    public static class PicViewHolder extends RecyclerView.ViewHolder {
        public BedDetailPicItemView picView;

        public PicViewHolder(BedDetailPicItemView picItemView) {
            super(picItemView);
            this.picView = picItemView;
        }
    }
}
