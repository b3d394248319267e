package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import im.zuber.android.beans.pojo.AppMenu;
import im.zuber.app.R;

import java.util.List;

/**
 * The menus the user has not added (MenuMangerActivity's lower grid); a tap moves one up.
 */
public class OtherMenuAdapter extends BaseAdapter {

    public final Context context;
    public final List<AppMenu> items;
    /** 最后一项是否显示（移入动画未结束时隐藏） */
    public boolean lastItemVisible = true;
    /** 动画结束后要删除的位置 */
    public int removePosition = -1;

    public OtherMenuAdapter(Context context, List<AppMenu> items) {
        this.context = context;
        this.items = items;
    }

    public void setLastItemVisible(boolean visible) {
        this.lastItemVisible = visible;
    }

    public void setRemovePosition(int position) {
        this.removePosition = position;
    }

    public void addItem(AppMenu menu) {
        items.add(menu);
        notifyDataSetChanged();
    }

    /** 移动动画结束后移除标记的项 */
    public void removeMarkedItem() {
        if (removePosition >= 0 && removePosition < items.size()) {
            items.remove(removePosition);
        }
        removePosition = -1;
        notifyDataSetChanged();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_menu_add, parent, false);
        }
        AppMenu menu = getItem(position);
        TextView textView = convertView.findViewById(R.id.text_item);
        TextView redDot = convertView.findViewById(R.id.red_dot);
        textView.setText(menu.getName());
        if (menu.getNotifyCount() > 0) {
            redDot.setText(String.valueOf(menu.getNotifyCount()));
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
        boolean hidden = (!lastItemVisible && position == getCount() - 1) || position == removePosition;
        convertView.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }
}
