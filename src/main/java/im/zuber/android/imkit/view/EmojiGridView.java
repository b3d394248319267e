/*
 * Emoji picker page: a GridView whose adapter draws each Emojicon as a themed TextView, with a
 * special delete entry shown as an icon. setEmojis creates a fresh adapter, attaches it and then
 * hands it the list, returning the grid so calls can be chained.
 */
package im.zuber.android.imkit.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import im.zuber.android.imkit.commons.emoji.Emojicon;

import java.util.List;

import im.zuber.app.R;

import app.base.ContextListAdapter;

public class EmojiGridView extends GridView {

  public EmojiGridView(Context context) {
    this(context, null);
  }

  public EmojiGridView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EmojiGridView(Context context, AttributeSet attrs, int defStyleAttr) {
    // The one- and two-argument constructors chain here, so they get the im_emoji_grid_view theme
    // wrapped around the context. The four-argument constructor passes the context unwrapped.
    super(new ContextThemeWrapper(context, R.style.im_emoji_grid_view), attrs, defStyleAttr);
    initViews();
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public EmojiGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  public final void initViews() {

  }

  public EmojiGridView setEmojis(List<Emojicon> emojis) {
    ContextListAdapter<Emojicon> adapter = new EmojiAdapter(getContext());
    setAdapter(adapter);
    adapter.setItems(emojis);
    return this;
  }

  public static class EmojiAdapter extends ContextListAdapter<Emojicon> {
    public Drawable deleteIcon;

    public EmojiAdapter(Context context) {
      super(context);
      deleteIcon = context.getResources().getDrawable(R.drawable.im_icon_emoji_delete);
      // setCompoundDrawables draws with the drawable's current bounds, so the bounds are set once
      // here to its minimum size. Without them the icon would have zero size.
      deleteIcon.setBounds(0, 0, deleteIcon.getMinimumWidth(), deleteIcon.getMinimumHeight());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      TextView textView = null;
      if (convertView == null) {
        textView = new TextView(new ContextThemeWrapper(contextRef.get(), R.style.im_emoji_item));
      } else {
        textView = (TextView) convertView;
      }
      Emojicon emojicon = getItem(position);
      // An item whose emoji text is "DELETE" is the delete key: its text is cleared and the icon
      // is set. Other items remove the drawable, since a recycled view may still carry it.
      if ("DELETE".equals(emojicon.getEmoji())) {
        textView.setText("");
        textView.setCompoundDrawables(deleteIcon, null, null, null);
      } else {
        textView.setText(emojicon.getEmoji());
        textView.setCompoundDrawables(null, null, null, null);
      }
      return textView;
    }
  }
}
