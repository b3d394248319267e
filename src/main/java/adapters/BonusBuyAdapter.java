package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.ContextListAdapter;
import im.zuber.android.beans.dto.user.BonusBuyItem;
import im.zuber.app.databinding.ItemIntegralBuyBinding;
import utils.MoneyFormatter;

/**
 * The points packages on sale, one cell each: the points, the price, and a mark on the selected
 * one. Exactly one cell is selected at a time.
 */
public class BonusBuyAdapter extends ContextListAdapter<BonusBuyItem> {

    public BonusBuyAdapter(Context context) {
        super(context);
    }

    /**
     * Moves the selection to the tapped cell.
     */
    public void selectIndex(int position) {
        setSelectedIndex(position, true);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemIntegralBuyBinding binding;
        if (convertView == null) {
            binding = ItemIntegralBuyBinding.inflate(getInflater(), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemIntegralBuyBinding) convertView.getTag();
        }
        BonusBuyItem item = getItem(position);
        boolean selected = position == selectedIndex;
        binding.integralText.setText(item.bonus + "积分");
        binding.paymentText.setText("¥" + MoneyFormatter.format(item.price));
        binding.buyLayout.setSelected(selected);
        binding.integralLayout.setSelected(selected);
        binding.selectImage.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
