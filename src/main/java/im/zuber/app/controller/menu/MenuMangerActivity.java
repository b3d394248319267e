/*
 * Lets the user rearrange app menus between two grids: a draggable grid of shown menus and a fixed
 * grid of hidden menus. Tapping a hidden menu moves it into the shown grid. Removing a shown menu
 * moves it back. Each move is drawn as a bitmap copy sliding across an overlay attached to the
 * window's decor view. The animating flag blocks further taps while a copy is moving. On exit,
 * saveAndFinish writes both lists back through AppMenuRepository with their order and visibility,
 * and returns a hasMenuChange flag computed against the JSON snapshot taken when the data was
 * loaded.
 */
package im.zuber.app.controller.menu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import im.zuber.android.beans.dto.UserInfo;
import im.zuber.android.beans.pojo.AppMenu;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.menu.view.DragGrid;
import im.zuber.app.controller.menu.view.OtherGridView;

import java.util.ArrayList;
import java.util.List;

import im.zuber.app.R;

import app.dialog.ConfirmDialog;

import account.MessageBadgeManager;
import account.UserCache;

import adapters.MenuDragAdapter;
import adapters.OtherMenuAdapter;

import app.area.AppMenuRepository;
import com.google.gson.Gson;

/**
 * One onItemClick serves both grids and tells them apart by the parent view's id.
 */
public class MenuMangerActivity extends ZuberActivity implements AdapterView.OnItemClickListener {

    public DragGrid userGridView;                // 可拖放的GridView
    public OtherGridView otherGridView;        // 无法拖放的GridView
    public MenuDragAdapter userMenuAdapter;
    public OtherMenuAdapter otherMenuAdapter;
    /**
     * Only seeds the adapters; saveAndFinish reads the current order from the adapters' getItems,
     * not from these lists.
     */
    public List<AppMenu> userMenus;
    public List<AppMenu> otherMenus;
    /**
     * Its text is the only record of edit mode: the click handler and onItemClick compare it with
     * R.string.wancheng to decide whether the user is editing.
     */
    public TextView saveView;                    // 保存 和 完成
    /**
     * Gson JSON of the shown menus at load time, compared with the same serialization in
     * saveAndFinish to detect changes.
     */
    public String originalJson = null;            //初始用户菜单
    /**
     * Set true when a move animation starts and false when it ends; onItemClick returns early
     * while it is true.
     */
    public boolean animating = false;                    //是否正在动画
    /**
     * Shown only while the hidden grid has items, rechecked at load and after every move
     * animation.
     */
    public View moreBanner;

    /*蒙版*/
    public final ViewGroup createOverlayLayer() {
        // A full-window LinearLayout added on top of the decor view, so a copy positioned with
        // window coordinates as margins lands where the original item was.
        ViewGroup vg = (ViewGroup) getWindow().getDecorView();
        LinearLayout layout = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        vg.addView(layout);
        return layout;
    }

    /*获取点击view的image*/
    public final ImageView createDragImage(View view) {
        // Drops any old cache so the snapshot shows the view's current state, and copies the
        // cached bitmap before turning caching off, so the image keeps its own pixels.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        Bitmap bmp = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        ImageView image = new ImageView(this);
        image.setImageBitmap(bmp);
        return image;
    }

    /*初始化数据*/
    public final void initData() {

        // The first list feeds the draggable grid and the second feeds the fixed grid.
        userMenus = AppMenuRepository.loadRenamedMenus();
        otherMenus = AppMenuRepository.loadHiddenMenus();

        /*刷新弹窗数量*/
        int userMenusSize = userMenus.size();
        // Badge counts are filled in before the adapters are built, so the first render already
        // shows them.
        for (int i = 0; i < userMenusSize; i++) {
            refreshNotifyCount(userMenus.get(i));
        }
        /*other*/
        int otherSize = otherMenus.size();
        if (otherSize == 0)
            moreBanner.setVisibility(View.INVISIBLE);
        else
            moreBanner.setVisibility(View.VISIBLE);

        for (int i = 0; i < otherSize; i++) {
            refreshNotifyCount(otherMenus.get(i));
        }
        /*原始菜单*/
        originalJson = new Gson().toJson(userMenus);

        // The adapter also receives the grid it drives.
        userMenuAdapter = new MenuDragAdapter(this, userMenus, userGridView);
        userGridView.setAdapter(userMenuAdapter);

        otherMenuAdapter = new OtherMenuAdapter(this, otherMenus);
        otherGridView.setAdapter(otherMenuAdapter);
        /*item点击事件*/
        otherGridView.setOnItemClickListener(this);
        userGridView.setOnItemClickListener(this);
        /*remove item*/
        userMenuAdapter.setItemClickListener(new MenuDragAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, View v, ViewGroup group) {
                removeUserMenu(position);
            }
        });
        /*初始显示'编辑'*/
        saveView.setText(getString(R.string.bianji));
        userMenuAdapter.setEditFinishedListener(new MenuDragAdapter.EditFinishedListener() {
            @Override
            public void onEditFinished() {
                saveView.setText(getString(R.string.wancheng));
            }
        });
    }

    /**
     * Back passes no Intent, so the result carries only hasMenuChange and no selected menu.
     */
    @Override
    public void onBackPressed() {
        /*保存结束*/
        saveAndFinish(null);
    }

    /*初始化view*/
    public final void initViews() {
        userGridView = findViewById(R.id.userGridView);
        otherGridView = findViewById(R.id.otherGridView);
        moreBanner = findViewById(R.id.activity_menu_manager_more_banner);

        saveView = findViewById(R.id.tv_save);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The done label means editing is on, so a tap leaves editing: normal mode on,
                // editing off, label back to edit. Any other label enters editing, which is the
                // reverse.
                if (getString(R.string.wancheng).equals(saveView.getText().toString())) {
                    userMenuAdapter.setNormalMode(true);
                    userMenuAdapter.setEditing(false);
                    userMenuAdapter.notifyDataSetChanged();
                    saveView.setText(getString(R.string.bianji));
                } else {
                    userMenuAdapter.setNormalMode(false);
                    userMenuAdapter.setEditing(true);
                    userMenuAdapter.notifyDataSetChanged();
                    saveView.setText(getString(R.string.wancheng));
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_manager);
        setStatusBarColor(this, R.color.colorPrimary);
        setStatusBarDarkMode(this, false);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAndFinish(null);
            }
        });
        // Must run before initData, which calls methods on the grids, saveView and moreBanner that
        // initViews looks up.
        initViews();
        initData();
    }

    /**
     * 复制一个view到指定位置
     *
     * @param parent 目的地
     * @param view   源view
     * @param pos    位置
     */
    public final View addViewAtPosition(ViewGroup parent, View view, int[] pos) {
        // 起始的坐标位置
        int x = pos[0];
        // Window coordinates become margins inside the full-window overlay. For example, pos {120,
        // 640} gives leftMargin 120 and topMargin 640.
        int y = pos[1];
        parent.addView(view);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x;
        lp.topMargin = y;
        view.setLayoutParams(lp);
        return view;
    }

    /*item动画*/
    public final void animateItemMove(final View view, final int[] startPosition,
                                 final int[] endPosition, final AppMenu menu, final GridView grid) {
        // Placement uses the view's own window location, while the slide itself is driven by
        // startPosition and endPosition.
        final int[] initLocation = new int[2];
        view.getLocationInWindow(initLocation);
        final ViewGroup layer = createOverlayLayer();
        final View moveView = addViewAtPosition(layer, view, initLocation);
        // Arguments are fromX, toX, fromY, toY in pixels, offset from the view's laid-out spot.
        // For example, start {100, 800} and end {300, 200} slide from offset (100, 800) to (300,
        // 200) over 200 ms.
        TranslateAnimation anim = new TranslateAnimation(startPosition[0], endPosition[0], startPosition[1], endPosition[1]);
        anim.setDuration(200);
        AnimationSet set = new AnimationSet(true);
        // The copy is not left at its end point; it is removed from the overlay when the animation
        // ends.
        set.setFillAfter(false);
        set.addAnimation(anim);
        moveView.startAnimation(set);
        Animation.AnimationListener listener;
        listener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // grid names the source grid. A DragGrid source means the item left the shown
                // grid: the hidden grid's last item is revealed and the marked item is dropped
                // from the shown adapter. Any other source does the reverse.
                layer.removeView(moveView);
                if (grid instanceof DragGrid) {
                    otherMenuAdapter.setLastItemVisible(true);
                    otherMenuAdapter.notifyDataSetChanged();
                    userMenuAdapter.removeMarkedItem();
                } else {
                    userMenuAdapter.setLastItemVisible(true);
                    userMenuAdapter.notifyDataSetChanged();
                    otherMenuAdapter.removeMarkedItem();
                }
                animating = false;
                // The move may have emptied the hidden grid or added its first item, so banner
                // visibility is recomputed.
                if (otherMenuAdapter.getCount() == 0)
                    moreBanner.setVisibility(View.INVISIBLE);
                else
                    moreBanner.setVisibility(View.VISIBLE);
            }
        };
        set.setAnimationListener(listener);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {

        // Ignores taps while a copy is moving.
        if (animating)
            return;
        switch (parent.getId()) {
            /*添加*/
            case R.id.otherGridView:
                // A tap in the hidden grid adds that menu to the shown grid; the snapshot is taken
                // before any adapter change.
                final ImageView image = createDragImage(view);
                if (image != null) {
                    TextView textView = view.findViewById(R.id.text_item);
                    final int[] startLocation = new int[2];
                    textView.getLocationInWindow(startLocation);
                    final AppMenu menu = ((OtherMenuAdapter) parent.getAdapter()).getItem(position);
                    // The appended item stays hidden in the shown grid until the flying copy
                    // arrives; onAnimationEnd makes it visible.
                    userMenuAdapter.setLastItemVisible(false);
                    userMenuAdapter.addItem(menu);
                    // The 50 ms delay lets the grid lay out the new child before its window
                    // location is read as the animation's end point.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            // Any exception here, such as a null last child, ends the runnable
                            // quietly, so the animation and setRemovePosition are skipped.
                            try {
                                //获取加入用户点菜单后的最后一个view
                                View lastView = userGridView.getChildAt(userGridView.getLastVisiblePosition());
                                int[] endLocation = new int[2];
                                lastView.getLocationInWindow(endLocation);
                                animateItemMove(image, startLocation, endLocation, menu, otherGridView);
                                // Records which hidden item removeMarkedItem drops when the
                                // animation ends.
                                otherMenuAdapter.setRemovePosition(position);
                            } catch (Exception e) {
                            }
                        }
                    }, 50L);
                }
                break;
            /*删除*/
            case R.id.userGridView:
                /*编辑模式检测*/
                if (getString(R.string.wancheng).equals(saveView.getText().toString())) {
                    /*第一个不能删除*/
                    if (position != 0)
                        removeUserMenu(position);
                } else {
                    // In the else branch the screen is not editing, so a tap returns the chosen
                    // menu under "AppMenu" and saves and closes. While editing, a tap removes the
                    // item unless it is position 0.
                    Intent intent = new Intent();
                    intent.putExtra("AppMenu", userMenuAdapter.getItem(position));
                    saveAndFinish(intent);
                }
                break;
        }
    }

    /*删除菜单*/
    public final void removeUserMenu(final int position) {
        // The first shown menu is pinned and can never be removed.
        if (position != 0) {
            final View itemView = userGridView.getChildAt(position);
            final ImageView image = createDragImage(itemView);
            if (image != null) {
                final AppMenu menu = userMenuAdapter.getItem(position);
                // With no cached user the room count is 0, so the confirmation is skipped.
                UserInfo user = UserCache.getInstance().getCachedUserInfo();
                int roomCount = user != null ? user.roomCount : 0;
                // Removing MENU_MY_ROOM while rooms exist asks first. Cancel has a null listener,
                // so nothing moves; confirm performs the same move as the else branch.
                if ("MENU_MY_ROOM".equals(menu.getFlag()) && roomCount > 0) {
                    ConfirmDialog confirmDialog = new ConfirmDialog.Builder(this).setContent(getString(R.string.niyijingyoufabudefangyuanquedi)).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.enter, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            moveItemToOtherGrid(position, itemView, image, menu);
                        }
                    }).create();
                    confirmDialog.show();
                    confirmDialog.getNegativeButton().setTextColor(ContextCompat.getColor(this, R.color.gray_333));
                    confirmDialog.getPositiveButton().setTextColor(ContextCompat.getColor(this, R.color.gray_333));
                } else {
                    moveItemToOtherGrid(position, itemView, image, menu);
                }
            }
        }
    }

    /**
     * Mirror of the add path: the copy starts at the item's text view, the hidden grid's new last
     * item stays hidden, and after 50 ms the copy flies to the hidden grid's last visible child.
     * userGridView is passed as the source, so onAnimationEnd removes the item from the shown
     * adapter.
     */
    public final void moveItemToOtherGrid(final int position, final View view, final ImageView image, final AppMenu menu) {
        TextView textView = view.findViewById(R.id.text_item);
        final int[] startLocation = new int[2];
        textView.getLocationInWindow(startLocation);
        otherMenuAdapter.setLastItemVisible(false);
        userMenuAdapter.setMoving(true);
        otherMenuAdapter.addItem(menu);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    //获取加入其他菜单后的最后一个view
                    View lastView = otherGridView.getChildAt(otherGridView.getLastVisiblePosition());
                    int[] endLocation = new int[2];
                    lastView.getLocationInWindow(endLocation);
                    animateItemMove(image, startLocation, endLocation, menu, userGridView);
                    // The shown adapter removes this position only when the animation ends.
                    userMenuAdapter.setRemovePosition(position);
                } catch (Exception e) {
                }
            }
        }, 50L);
    }

    /*保存退出*/
    public final void saveAndFinish(Intent data) {
        // 返回结束，保存修改
        ArrayList<AppMenu> listMenu = new ArrayList<AppMenu>();
        ArrayList<AppMenu> listMenuUser = new ArrayList<AppMenu>();
        // Sort numbers restart at 0 in each list, and isShow tells the lists apart. Shown A, B, C
        // get sorts 0, 1, 2 and are shown; hidden D, E get sorts 0, 1 and are hidden.
        List<AppMenu> listDrage = userMenuAdapter.getItems();
        int size = listDrage.size();
        for (int i = 0; i < size; i++) {
            AppMenu menu = listDrage.get(i);
            menu.setSort(i);
            menu.setIsShow(true);
            listMenu.add(menu);
            listMenuUser.add(menu);
        }
        // Null when called from back or the back button.
        if (data == null)
            data = new Intent();

        List<AppMenu> listOther = otherMenuAdapter.getItems();
        for (int i = 0; i < listOther.size(); i++) {
            AppMenu menu = listOther.get(i);
            menu.setSort(i);
            menu.setIsShow(false);
            listMenu.add(menu);
        }
        /*保存排序*/
        AppMenuRepository.saveAsDefaultMenus(listMenu);
        // Only shown menus are serialized, matching what originalJson captured.
        String newJson = new Gson().toJson(listMenuUser);
        /*是否更改过*/
        data.putExtra("hasMenuChange", !originalJson.equals(newJson));
        // RESULT_OK is returned whether or not anything changed.
        setResult(RESULT_OK, data);

        finish();
    }

    /*刷新弹窗*/
    public final void refreshNotifyCount(AppMenu data) {
        // Picks the badge count by menu flag. For MENU_MY_ROOM the count is the sum of visitor and
        // reject_room (for example 2 + 1 = 3), set only when both are non-null. Other flags keep
        // their current count.
        MessageBadgeManager manager = MessageBadgeManager.getInstance();
        if (data.getFlag().equals("MENU_CONTRACT")) {
            data.setNotifyCount(manager.getCount("contract"));
        } else if (data.getFlag().equals("MENU_MY_RENT_IN")) {
            data.setNotifyCount(manager.getCount("subscribe"));
        } else if (data.getFlag().equals("MENU_MY_ROOM")) {
            Integer visitor = manager.getCount("visitor");
            Integer rejectRoom = manager.getCount("reject_room");
            if (rejectRoom != null && visitor != null) {
                data.setNotifyCount(visitor + rejectRoom);
            }
        }
    }
}
