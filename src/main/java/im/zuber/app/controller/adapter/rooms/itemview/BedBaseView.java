/*
 * Abstract base for room item views. Both binding entry points route into bindRoom with
 * showRoomArea fixed to false, so a subclass implements one binding method plus setTimeView.
 */
package im.zuber.app.controller.adapter.rooms.itemview;

import android.content.Context;

import im.zuber.android.beans.dto.bed.TagItem;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.imkit.view.BaseItemBlockView;

import java.util.List;

/**
 * @classname: BedBaseView
 * @description: 床位基础视图
 */
public abstract class BedBaseView extends BaseItemBlockView<Room> {

    public BedBaseView(Context context) {
        super(context);
    }

    @Override
    public void bind(Room item) {
        // Plain binding passes a null tag list, so bindRoom implementations must accept null tags.
        bindRoom(item, false, null);
    }

    public void bindWithTags(Room item, List<TagItem> tagItems) {
        bindRoom(item, false, tagItems);
    }

    public abstract void setTimeView(String text);

    public abstract void bindRoom(Room item, boolean showRoomArea, List<TagItem> tagItems);
}
