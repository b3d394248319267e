/*
 * Lets the user choose one of the bed snapshots loaded from the bed API and returns it to the
 * caller as RESULT_DATA. onCreate reads the optional IMUser from the intent, shows a loading state
 * and attaches a BedSnapshotAdapter. When the list arrives, the loading layout switches to the
 * empty or content view. Tapping a row returns that bed at once or, when an IMUser was passed,
 * first asks for confirmation in a send dialog. showSearchDialog opens a search over the loaded
 * list and hides the title bar while the search is open.
 */
package im.zuber.app.controller.activitys.room;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import api.ApiClient;

import app.util.ToastUtil;

import app.dialog2.RoomSendDialogV2;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.app.controller.ZuberActivity;
import im.zuber.app.controller.dialogs.RoomSearchDialog;
import im.zuber.common.widget.titlebar.TitleBar;

import java.util.List;

import api.observer.DataDialogObserver;

import snapshot.BedSnapshotAdapter;

import rx.RxSchedulers;
public class RoomsSelectAct extends ZuberActivity {
    /**
     * Extra key for the chat partner; createIntent and onCreate use the literal directly, so all
     * three must agree.
     */
    public static final String USER_EXTRA_KEY = "imUser";
    public BedSnapshotAdapter adapter;
    public TitleBar titleBar;
    public ImageView clearButton;
    public RelativeLayout searchLayout;
    public ListView listView;
    public LoadingLayout loadingLayout;
    public String extraData;
    /**
     * Chat partner; when it is null, a tapped row is returned without confirmation.
     */
    public IMUser imUser;

    public static Intent createIntent(Context context, String extraData, IMUser imUser) {
        Intent intent = new Intent(context, RoomsSelectAct.class);
        intent.putExtra("EXTRA_DATA", extraData);
        intent.putExtra("imUser", imUser);
        return intent;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_room_select);
        (titleBar = (TitleBar) findViewById(R.id.title_bar)).setTitle("\u79df\u8d41\u623f\u6e90");
        clearButton = (ImageView) findViewById(R.id.search_edit_btn_delete);
        searchLayout = (RelativeLayout) findViewById(R.id.search_edit_text_layout);
        listView = (ListView) findViewById(R.id.roombed_listview);
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        findViewById(R.id.search_edit_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RoomsSelectAct.this.showSearchDialog();
            }
        });
        findViewById(R.id.search_edit_text_layout).setVisibility(View.GONE);
        extraData = getIntent().getStringExtra("EXTRA_DATA");
        imUser = (IMUser) getIntent().getParcelableExtra("imUser");
        // The loading view stays up until the request ends with either data or an error.
        loadingLayout.showLoading();
        BedSnapshotAdapter roomAdapter = adapter = new BedSnapshotAdapter(this);
        listView.setAdapter(roomAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SnapshotBed bed = RoomsSelectAct.this.adapter.getItem(position);
                if (RoomsSelectAct.this.imUser != null) {
                    // chatting with a user: confirm before sending the room
                    RoomsSelectAct act;
                    // The bed is returned only on confirm. onCancel does nothing here, so the
                    // screen stays open.
                    new RoomSendDialogV2(act = RoomsSelectAct.this, bed, act.imUser) {
                        @Override
                        public void onConfirm() {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("RESULT_DATA", bed);
                            RoomsSelectAct.this.finishOkWithResult(resultIntent);
                            dismiss();
                        }

                        @Override
                        public void onCancel() {}
                    }.show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("RESULT_DATA", bed);
                    RoomsSelectAct.this.finishOkWithResult(intent);
                }
            }
        });
        // bindToLifecycle disposes this subscription at the matching lifecycle end, which is
        // destroy for a subscription made in onCreate.
        ApiClient.getInstance().bedApi().snapshotBeds()
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<List<SnapshotBed>>() {
            @Override
            public void onApiError(int code, String message) {
                super.onApiError(code, message);
                ToastUtil.showError(RoomsSelectAct.this, message);
                // On error, the content view is shown with the adapter still empty, not the empty
                // view.
                RoomsSelectAct.this.loadingLayout.showContent();
            }

            @Override
            public void onData(List<SnapshotBed> list) {
                RoomsSelectAct.this.adapter.setItems(list);
                // The choice is based on the adapter's count after setItems, so an empty response
                // shows the empty view.
                if (RoomsSelectAct.this.adapter.getCount() == 0) {
                    RoomsSelectAct.this.loadingLayout.showEmpty();
                } else {
                    RoomsSelectAct.this.loadingLayout.showContent();
                }
            }
        });
    }

    /**
     * Does nothing until at least one bed has loaded. The title bar is hidden after the dialog is
     * shown and comes back only through the dialog's cancel listener.
     */
    public void showSearchDialog() {
        List<SnapshotBed> list = adapter.getItems();
        if (list != null && list.size() > 0) {
            RoomSearchDialog dialog = new RoomSearchDialog(imUser, list);
            dialog.show(getSupportFragmentManager(), RoomSearchDialog.class.getSimpleName());
            dialog.setCancelListener(new RoomSearchDialog.CancelListener() {
                @Override
                public void onCancel() {
                    RoomsSelectAct.this.titleBar.setVisibility(View.VISIBLE);
                }
            });
            titleBar.setVisibility(View.GONE);
        }
    }
}
