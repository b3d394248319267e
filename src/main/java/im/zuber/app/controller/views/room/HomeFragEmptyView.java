/*
 * Placeholder for content that needs login. It starts in a loading state and switches to a login
 * prompt whose text depends on a menu type key. initView inflates the layout, shows the loading
 * indicator and fills loginDescMap; showLoginTip hides the indicator and looks up the key.
 */
package im.zuber.app.controller.views.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import im.zuber.app.R;

import java.util.HashMap;

public class HomeFragEmptyView extends LinearLayout {
	public HashMap<String, String> loginDescMap;

	public HomeFragEmptyView(Context context) {
		super(context);
		initView(context);
	}

	public HomeFragEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public HomeFragEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * An unknown type still hides the loading indicator and shows this view, but leaves the
	 * description and button text as the layout has them.
	 */
	public void showLoginTip(String type, String message) {
		findViewById(R.id.view_not_login_loadding).setVisibility(View.GONE);
		setVisibility(View.VISIBLE);

		TextView loginDescText = (TextView) findViewById(R.id.login_desc);
		if (loginDescMap.containsKey(type)) {
			loginDescText.setText(loginDescMap.get(type));

			TextView loginButton = (TextView) findViewById(R.id.login_btn);
			loginButton.setText(getResources().getString(R.string.lijidenglu));
			loginButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}
	}

	public final void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.view_not_login, this, true);
		findViewById(R.id.view_not_login_loadding).setVisibility(VISIBLE);

		// Only MENU_MY_ROOM and MENU_CONTRACT map to prompt text. showLoginTip reads this map, so
		// initView must run first, which every constructor ensures.
		loginDescMap = new HashMap<>();
		loginDescMap.put("MENU_MY_ROOM", getResources().getString(R.string.qingdengluhouguanlifangyuan));
		loginDescMap.put("MENU_CONTRACT", getResources().getString(R.string.qingdengluhouqianxieyihetong));
	}
}
