package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import im.zuber.android.beans.pojo.AppMenu;
import im.zuber.app.R;
import im.zuber.app.controller.menu.view.DragGrid;

import java.util.List;

/**
 * The user's own menus in MenuMangerActivity: can be reordered by dragging in the DragGrid and,
 * in edit mode, removed with the delete mark (never the first one).
 */
public class MenuDragAdapter extends BaseAdapter {

    public interface ItemClickListener {
        void onItemClick(int position, View v, ViewGroup group);
    }

    public interface EditFinishedListener {
        void onEditFinished();
    }

    public final Context context;
    public final List<AppMenu> items;
    public final DragGrid grid;
    public ItemClickListener itemClickListener;
    public EditFinishedListener editFinishedListener;
    /** 普通模式：不显示删除标记 */
    public boolean normalMode = true;
    /** 编辑模式 */
    public boolean editing = false;
    /** 最后一项是否显示（加入动画未结束时隐藏） */
    public boolean lastItemVisible = true;
    /** 正在移出到其他菜单 */
    public boolean moving = false;
    /** 动画结束后要删除的位置 */
    public int removePosition = -1;
    /** 拖动中隐藏的位置 */
    public int hiddenPosition = -1;

    public MenuDragAdapter(Context context, List<AppMenu> items, DragGrid grid) {
        this.context = context;
        this.items = items;
        this.grid = grid;
        grid.setDragAdapter(this);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setEditFinishedListener(EditFinishedListener listener) {
        this.editFinishedListener = listener;
    }

    public void setNormalMode(boolean normalMode) {
        this.normalMode = normalMode;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public void setLastItemVisible(boolean visible) {
        this.lastItemVisible = visible;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public void setRemovePosition(int position) {
        this.removePosition = position;
    }

    public void setHiddenPosition(int position) {
        this.hiddenPosition = position;
        notifyDataSetChanged();
    }

    public void addItem(AppMenu menu) {
        items.add(menu);
        notifyDataSetChanged();
    }

    /** 删除动画结束后移除标记的项 */
    public void removeMarkedItem() {
        if (removePosition >= 0 && removePosition < items.size()) {
            items.remove(removePosition);
        }
        removePosition = -1;
        moving = false;
        notifyDataSetChanged();
    }

    /** 拖动交换：把 from 处的菜单移到 to 处 */
    public void exchange(int from, int to) {
        if (from == to || from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return;
        }
        AppMenu menu = items.remove(from);
        items.add(to, menu);
        hiddenPosition = to;
        notifyDataSetChanged();
    }

    /** 拖动结束：进入编辑模式并通知 */
    public void finishDrag() {
        hiddenPosition = -1;
        normalMode = false;
        editing = true;
        notifyDataSetChanged();
        if (editFinishedListener != null) {
            editFinishedListener.onEditFinished();
        }
    }

    public List<AppMenu> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public AppMenu getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu, parent, false);
        }
        AppMenu menu = getItem(position);
        TextView textView = convertView.findViewById(R.id.text_item);
        TextView redDot = convertView.findViewById(R.id.red_dot);
        View iconNew = convertView.findViewById(R.id.icon_new);
        View deleteView = convertView.findViewById(R.id.ri_delete);
        textView.setText(menu.getName());
        if (menu.getNotifyCount() > 0) {
            redDot.setText(String.valueOf(menu.getNotifyCount()));
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
        iconNew.setVisibility(View.GONE);
        // 第一个菜单不能删除
        boolean showDelete = !normalMode && position != 0;
        deleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        final View itemView = convertView;
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, itemView, parent);
                }
            }
        });
        boolean hidden = position == hiddenPosition
                || (!lastItemVisible && position == getCount() - 1)
                || (moving && position == removePosition);
        convertView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
