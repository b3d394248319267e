/*
 * Footer for a chat list that switches between a loading row with text and an empty-state view,
 * both inflated from im_view_chat_list_footer. showEmpty and showLoading both call hideAll first,
 * so after either call at most one of the two is visible. hideEmpty and hideLoading each hide just
 * one of them and leave the other as it is.
 */
package im.zuber.android.imkit.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import im.zuber.app.R;

public class ChatListFooterView extends RelativeLayout {
  public LinearLayout loadingView;
  public TextView loadingText;
  public LinearLayout emptyView;

  public ChatListFooterView(Context context) {
    super(context);
    initViews();
  }

  public ChatListFooterView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public ChatListFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public ChatListFooterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  public final void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.im_view_chat_list_footer, this, true);

    // All three ids must exist in the inflated layout; otherwise these fields stay null and the
    // show and hide methods throw.
    loadingView = (LinearLayout) findViewById(R.id.im_chat_list_footer_loading);
    loadingText = (TextView) findViewById(R.id.im_chat_list_footer_loading_text);
    emptyView = (LinearLayout) findViewById(R.id.im_chat_list_footer_empty_view);
  }


  public void showEmpty() {
    hideAll();
    emptyView.setVisibility(View.VISIBLE);
  }

  public void hideAll() {
    loadingView.setVisibility(View.GONE);
    emptyView.setVisibility(View.GONE);
  }

  public void hideEmpty() {
    emptyView.setVisibility(View.GONE);
  }

  /**
   * The text is set after the row becomes visible, and passing null gives the TextView empty text.
   */
  public void showLoading(String text) {
    hideAll();
    loadingView.setVisibility(View.VISIBLE);
    loadingText.setText(text);
  }

  public void hideLoading() {
    loadingView.setVisibility(View.GONE);
  }
}
