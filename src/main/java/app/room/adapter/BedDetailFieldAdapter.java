/*
 * Renders each label/value row of a listing's detail list, choosing extra behaviour by an exact
 * match on the row's label text. The listing-number row gets a copy button that puts the value on
 * the clipboard, the history and verification rows get a right-arrow icon and a click listener the
 * host supplies through the setters, and every other row reacts to links in its value text.
 * Because rows are recycled, getView first resets colour, icon, copy button, divider lines and
 * click listener before a branch applies its own settings.
 */
package app.room.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alex.textview.view.LinkTextView;

import app.base.ContextListAdapter;
import app.util.AlertUtils;
import app.util.ToastUtil;

import im.zuber.android.beans.dto.room.FieldEntity;
import im.zuber.app.R;
import im.zuber.app.controller.activitys.commons.WebViewActivity;

import navigation.IntentBuilder;

public class BedDetailFieldAdapter extends ContextListAdapter<FieldEntity> {

	public View.OnClickListener                      rentHistoryListener;
	public View.OnClickListener                      offShelfHistoryListener;
	/**
	 * Obtained once in the constructor; it may be null, in which case the copy button shows a
	 * toast instead of copying.
	 */
	public ClipboardManager                          clipboardManager;

	/**
	 * 构造函数
	 */
	public BedDetailFieldAdapter(Context context) {
		super(context);

		clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FieldViewHolder holder;
		// The holder is stored as the view tag so a recycled row skips the findViewById lookups.
		if (convertView == null) {
			convertView = getInflater().inflate(R.layout.item_bed_detail_field, parent, false);
			holder = new FieldViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (FieldViewHolder) convertView.getTag();
		}
		final FieldEntity field = getItem(position);
		holder.titleView.setText(field.name);

		holder.valueView.setText(field.value);
		holder.valueView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.gray_666));
		holder.copyButton.setVisibility(View.GONE);
		holder.line1.setVisibility(View.GONE);
		holder.line2.setVisibility(View.GONE);
		holder.valueView.setCompoundDrawables(null, null, null, null);
		holder.valueView.setOnClickListener(null);
		// Labels are compared with equals on field.name, so the name must not be null and must
		// match exactly, including the trailing full-width colon.
		if (field.name.equals("房源编号：")) {
			holder.line1.setVisibility(View.VISIBLE);
			holder.line2.setVisibility(View.GONE);

			holder.copyButton.setVisibility(View.VISIBLE);
			holder.copyButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (clipboardManager == null) {
						ToastUtil.show(contextRef.get(), "手机系统不支持复制");
					} else {
						// The copied value also serves as the clip's label.
						ClipData clip = ClipData.newPlainText(field.value, field.value);
						clipboardManager.setPrimaryClip(clip);
						ToastUtil.show(contextRef.get(), "已复制");
					}
				}
			});
		} else {
			if (field.name.equals("上下架历史：")) {
				Drawable drawable = contextRef.get().getResources().getDrawable(R.drawable.icon_right_li_s);
				// setCompoundDrawables draws only within bounds already set on the drawable, so
				// they are taken from its minimum size first; without this the icon would not
				// appear.
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.valueView.setCompoundDrawablePadding(contextRef.get().getResources().getDimensionPixelSize(R.dimen.dp_6));
				holder.valueView.setCompoundDrawables(null, null, drawable, null);
				// If setOffShelfHistoryListener was never called this passes null, and a tap on
				// the value does nothing.
				holder.valueView.setOnClickListener(offShelfHistoryListener);
			} else if (field.name.equals("房源核验码：")) {
				Drawable drawable = contextRef.get().getResources().getDrawable(R.drawable.icon_right_blue);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.valueView.setCompoundDrawablePadding(contextRef.get().getResources().getDimensionPixelSize(R.dimen.dp_6));
				holder.valueView.setCompoundDrawables(null, null, drawable, null);
				// This row alone also switches the value to the link colour, overriding the gray
				// set above.
				holder.valueView.setTextColor(ContextCompat.getColor(contextRef.get(), R.color.colorPhoneLink));
				holder.valueView.setOnClickListener(rentHistoryListener);
			} else if (field.name.equals("租金历史：")) {
				Drawable drawable = contextRef.get().getResources().getDrawable(R.drawable.icon_right_li_s);
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
				holder.valueView.setCompoundDrawablePadding(contextRef.get().getResources().getDimensionPixelSize(R.dimen.dp_6));
				holder.valueView.setCompoundDrawables(null, null, drawable, null);
				holder.valueView.setOnClickListener(rentHistoryListener);
			} else {
				holder.valueView.setCompoundDrawables(null, null, null, null);
				// A new link listener is built on every bind: web links start WebViewActivity with
				// the link text under both extras, telephone links do nothing, and mail links pass
				// their text to AlertUtils.show.
				holder.valueView.setOnLinkClickListener(new LinkTextView.OnLinkClickListener() {
					@Override
					public void onWebUrlLinkClick(String content) {
						IntentBuilder.from(contextRef.get())
								.setTargetClass(WebViewActivity.class)
								.putStringExtra("EXTRA_TITLE_NAME", content)
								.putStringExtra("EXTRA", content)
								.startIntent();
					}

					@Override
					public void onTelLinkClick(String content) {
					}

					@Override
					public void onMailLinkClick(String content) {
						AlertUtils.show(contextRef.get(), content);
					}
				});
			}
		}
		return convertView;
	}

	public void setRentHistoryListener(View.OnClickListener rentHistoryListener) {
		this.rentHistoryListener = rentHistoryListener;
	}

	public void setOffShelfHistoryListener(View.OnClickListener offShelfHistoryListener) {
		this.offShelfHistoryListener = offShelfHistoryListener;
	}

	/**
	 * Caches the views of one inflated row; line2 is hidden on every bind.
	 */
	public class FieldViewHolder {
		public View        rootView;
		public TextView    titleView;
		public LinkTextView    valueView;
		public TextView    copyButton;
		public View        line1;
		public View        line2;

		public FieldViewHolder(View itemView) {
			rootView = itemView;

			titleView = (TextView) itemView.findViewById(R.id.item_bed_detail_field_title);
			valueView = (LinkTextView) itemView.findViewById(R.id.item_bed_detail_field_value);
			copyButton = (TextView) itemView.findViewById(R.id.item_bed_detail_field_idcopy);
			line1 = itemView.findViewById(R.id.line1);
			line2 = itemView.findViewById(R.id.line2);
		}
	}
}
