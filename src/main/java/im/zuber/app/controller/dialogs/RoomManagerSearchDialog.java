/*
 * Searches the user's rooms. The room list is loaded once the view exists, then filtered on every
 * text change or editor action by whether each room's road-and-street text contains the query. The
 * rooms field is shared by loading and searching; it stays null until a load succeeds, and
 * searching a null list gives no results. Event bus messages with certain codes reload the list,
 * and each successful load reruns the current query, so the results match the fresh data.
 */
package im.zuber.app.controller.dialogs;

import rx.RxSchedulers;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import api.ApiClient;

import app.event.message.EventBusManager;
import app.event.message.MessageEvent;

import im.zuber.android.base.views.LoadingLayout;
import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.app.R;

import java.util.ArrayList;
import java.util.List;

import api.observer.DataDialogObserver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.room.adapter.RoomManageAdapter;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

@SuppressLint("ValidFragment")
public class RoomManagerSearchDialog extends RxDialogFragment {
    public RoomManageAdapter adapter;
    public ExpandableListView listView;
    public LoadingLayout loadingLayout;
    public EditText searchEdit;
    public View rootView;
    /**
     * Null until the first successful load; each reload replaces it.
     */
    public List<MyRoom> rooms;

    /**
     * Case-sensitive substring match on getRoadAndStreet, keeping list order; a null list yields
     * an empty list. For example, query "Main" keeps "Main St 5" but not "main st 5".
     */
    public final List<MyRoom> search(String query, List<MyRoom> list) {
        List<MyRoom> newList = new ArrayList<>();
        if (list != null) {
            newList = new ArrayList<>();
            for (MyRoom room : list) {
                if (room.room.getRoadAndStreet().contains(query)) {
                    newList.add(room);
                }
            }
        }
        return newList;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rp_dialog_room_manager_search, container);
        return rootView;
    }

    public void loadRooms() {
        // bindToLifecycle drops the request when the fragment reaches the matching end of its
        // lifecycle, so the callbacks below do not run after that.
        ApiClient.getInstance().getCarService().getMyRooms(null)
                .compose(bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<List<MyRoom>>() {
                    @Override
                    public void onApiError(int errorCode, String message) {
                        super.onApiError(errorCode, message);
                        // On error, rooms keeps its previous value; the spinner is cleared and the
                        // message is toasted.
                        loadingLayout.showContent();
                        ToastUtil.show(RoomManagerSearchDialog.this.getContext(), message);
                    }

                    @Override
                    public void onData(List<MyRoom> data) {
                        rooms = data;
                        loadingLayout.showContent();
                        // 重新触发一次搜索
                        String s = searchEdit.getText().toString();
                        // The search reruns only for non-empty text, since an empty query just
                        // hides the results.
                        if (!TextUtils.isEmpty(s)) {
                            search(s);
                        }
                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregistration in onDestroy, so events arrive for
        // the whole life of the fragment.
        EventBusManager.getInstance().register(this);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Zuber_Transparent);
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // These three codes trigger a reload; all other codes are ignored.
        switch (event.code) {
            case 4145:
            case 4148:
            case 4151:
                reloadRooms();
                break;
        }
    }
    public final void reloadRooms() {
        loadRooms();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEdit = view.findViewById(R.id.rp_dialog_room_manager_search_edit_text);
        loadingLayout = view.findViewById(R.id.loading_layout);
        listView = view.findViewById(R.id.list_view);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(rootView);
                dismiss();
            }
        });
        // The loading state is shown before the first request, and onData or onApiError switches
        // it back to content.
        loadingLayout.showLoading();
        loadRooms();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                search(s.toString());
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String s = v.getText().toString();
                search(s);
                return true;
            }
        });
        KeyboardUtil.showKeyboard(searchEdit, true);
    }


    public final void search(String s) {
        // An empty query hides loadingLayout, and with it any results on screen.
        if (TextUtils.isEmpty(s)) {
            loadingLayout.setVisibility(View.GONE);
        } else {
            loadingLayout.setVisibility(View.VISIBLE);

            // A fresh adapter is built and attached on each search, so the results never hold
            // groups from an earlier query.
            adapter = new RoomManageAdapter(getContext(), listView);
            listView.setAdapter(adapter);
            // Group clicks are consumed so groups do not collapse
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView expandableListView, View view, int index, long l) {
                    MyRoom room = adapter.getGroup(index);
                    return true;
                }
            });
            // The adapter receives the query along with the matching groups.
            adapter.setLinkText(s);
            adapter.setGroups(search(s, rooms));
            // With no match, the empty view is shown instead of a blank list.
            if (adapter.getGroupCount() == 0) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showContent();
            }

        }
    }


}
