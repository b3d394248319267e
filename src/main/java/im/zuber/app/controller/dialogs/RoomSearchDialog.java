/*
 * Lets the user search a given list of bed snapshots by address title and returns the chosen bed
 * to the host CommonActivity as an OK result under "RESULT_DATA". The beds and an optional IMUser
 * come in through the constructor. With a user, the choice first passes through a RoomSendDialogV2
 * confirmation; without one, the activity is finished at once. Each text change or editor action
 * reruns the filter, and every dismissal reports through CancelListener.
 */
package im.zuber.app.controller.dialogs;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle3.components.support.RxDialogFragment;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.common.CommonActivity;

import java.util.ArrayList;
import java.util.List;

import app.dialog2.RoomSendDialogV2;

import snapshot.BedSnapshotAdapter;

import app.util.KeyboardUtil;

@SuppressLint("ValidFragment")
public class RoomSearchDialog extends RxDialogFragment {
    /**
     * When non-null, a pick must be confirmed in RoomSendDialogV2 before it is returned.
     */
    public IMUser user;
    public BedSnapshotAdapter adapter;
    public ListView listView;
    public List<SnapshotBed> beds;
    public EditText searchEdit;
    public TextView cancelButton;
    public View rootView;
    public RoomSearchDialog.CancelListener cancelListener;
    public RoomSearchDialog(IMUser user, List<SnapshotBed> beds) {
        this.user = user;
        this.beds = beds;
    }

    /**
     * For the system, which recreates the dialog this way after a rotation or a restored process.
     * The user, beds and cancel listener are not kept, so onCreate closes it.
     */
    public RoomSearchDialog() {
    }

    /**
     * Case-sensitive substring match on addressTitle, keeping list order; a null list yields an
     * empty list. For example, query "Park" keeps "Park Rd 3" but not "park rd 3".
     */
    public final List<SnapshotBed> search(String query, List<SnapshotBed> list) {
        List<SnapshotBed> newList = new ArrayList<>();
        if (list != null) {
            newList = new ArrayList<>();
            for (SnapshotBed room : list) {
                if (room.addressTitle.contains(query)) {
                    newList.add(room);
                }
            }
        }
        return newList;
    }

    /**
     * An empty query hides the list; any other query reattaches the adapter created in
     * onViewCreated, so this must run after that method.
     */
    public final void search(String s) {
        if (TextUtils.isEmpty(s)) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);

            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The host activity is cast to CommonActivity; any other host makes the cast
                    // throw ClassCastException.
                    SnapshotBed bed = adapter.getItem(position);
                    if (user != null) {
                        RoomSendDialogV2 roomSendDialog = new RoomSendDialogV2(getActivity(), bed, user) {
                            @Override
                            public void onConfirm() {
                                // On confirm, the bed is returned as the result, the activity is
                                // finished with OK and this dialog is dismissed.
                                Intent intent = new Intent();
                                intent.putExtra("RESULT_DATA", bed);
                                ((CommonActivity) RoomSearchDialog.this.getActivity()).finishOkWithResult(intent);
                                dismiss();
                            }

                            @Override
                            public void onCancel() {

                            }
                        };
                        roomSendDialog.show();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("RESULT_DATA", bed);
                        ((CommonActivity) getActivity()).finishOkWithResult(intent);
                    }
                }
            });
            // This local list shadows the beds field, which stays the unfiltered source for later
            // searches.
            List<SnapshotBed> beds = search(s, this.beds);
            adapter.setItems(beds);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.rp_dialog_room_search, container);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Zuber_Transparent);
        // With cancelable false, the back key and outside touches do not close the dialog; only
        // the cancel button or a confirmed pick dismisses it.
        setCancelable(false);
        if (beds == null) {
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchEdit = view.findViewById(R.id.rp_dialog_room_manager_search_edit_text);
        cancelButton = view.findViewById(R.id.btn_cancel);
        listView = view.findViewById(R.id.list_view);
        // The adapter is created once here and reused by each search.
        adapter = new BedSnapshotAdapter(getContext());
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtil.hideKeyboard(rootView);
                dismiss();
            }
        });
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
        // The keyboard opens at once, so the user can type without tapping the field.
        KeyboardUtil.showKeyboard(searchEdit, true);
    }

    public void setCancelListener(RoomSearchDialog.CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    /**
     * Callback run whenever this dialog is dismissed, whatever the reason.
     */
    public interface CancelListener {
        void onCancel();
    }
}
