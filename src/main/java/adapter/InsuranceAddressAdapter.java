package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.base.ContextListAdapter;
import im.zuber.android.beans.dto.insurance.InsuranceAddress;
import im.zuber.app.R;
import im.zuber.app.databinding.ItemInsuranceAddressListBinding;

/**
 * The insured addresses, one row each, paged from page 1. A search keyword is marked in the rows.
 * A tap on a row goes to {@link #onItemClick(int)}.
 */
public class InsuranceAddressAdapter extends ContextListAdapter<InsuranceAddress> {

    /**
     * The page to ask for next, from 1.
     */
    public int page = 1;
    public int totalPage = 0;
    public String keyword = "";
    public boolean enableLoadMore = true;

    public InsuranceAddressAdapter(Context context) {
        super(context);
    }

    public void onItemClick(int position) {
    }

    public int getPageNum() {
        return page;
    }

    public int getCurrentPage() {
        return page;
    }

    /**
     * Records the page count of the page just loaded and moves on to the next page.
     */
    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        page++;
    }

    /**
     * True once every page has been loaded.
     */
    public boolean isLastPage() {
        return page > totalPage;
    }

    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
        notifyDataSetChanged();
    }

    public void addItem(int position, InsuranceAddress address) {
        insertItem(position, address);
    }

    public int getItemCount() {
        return getCount();
    }

    /**
     * Back to page 1 with no rows, for a new search.
     */
    public void reset() {
        page = 1;
        totalPage = 0;
        clearItems(true);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemInsuranceAddressListBinding binding;
        if (convertView == null) {
            binding = ItemInsuranceAddressListBinding.inflate(getInflater(), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemInsuranceAddressListBinding) convertView.getTag();
        }
        InsuranceAddress item = getItem(position);
        String text = item == null || item.getAddress() == null ? "" : item.getAddress();
        SpannableString styled = new SpannableString(text);
        if (!TextUtils.isEmpty(keyword)) {
            int at = text.indexOf(keyword);
            if (at >= 0) {
                styled.setSpan(new ForegroundColorSpan(ContextCompat.getColor(parent.getContext(), R.color.colorPrimary)),
                        at, at + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        binding.addressText.setText(styled);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position);
            }
        });
        return convertView;
    }
}
