/*
 * Shows a frameless search dialog over a given list of bed snapshots, where typing filters by
 * address title and picking a result passes it to the host activity's finishOkWithResult. Text
 * changes and the keyboard's search action both call showSearchResults. That method filters
 * through filterBeds and fills the adapter created in onViewCreated. When an IM user is set, a
 * pick first opens a RoomSendDialog and returns the bed only on confirm; otherwise the bed is
 * returned at once. Each dismissal notifies the optional cancel listener.
 */
package im.zuber.app.controller.activitys.commons;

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

import app.dialog2.RoomSendDialog;

import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.R;
import im.zuber.common.CommonActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.KeyboardUtil;

import snapshot.BedSnapshotAdapter;

public class CitySearchDialog extends RxDialogFragment {
    public View rootView;
    public EditText searchEdit;
    public BedSnapshotAdapter adapter;
    public ListView listView;
    public TextView cancelButton;
    public List<SnapshotBed> beds;
    public IMUser imUser;

    public CitySearchDialog() {
    }

    /**
     * imUser decides whether a pick needs confirmation; beds is the full list searched on each
     * change. The empty constructor leaves both null.
     */
    public CitySearchDialog(IMUser imUser, List<SnapshotBed> beds) {
        this.imUser = imUser;
        this.beds = beds;
    }

    /**
     * Keeps beds whose addressTitle contains text as a case-sensitive substring, in their original
     * order: "Road" matches "North Road 5" but not "north road". A null list gives an empty
     * result.
     */
    public final List<SnapshotBed> filterBeds(String text, List<SnapshotBed> beds) {
        List<SnapshotBed> result = new ArrayList<>();
        if (beds != null) {
            result = new ArrayList<>();
            int size = beds.size();
            for (int i = 0; i < size; i++) {
                SnapshotBed bed = beds.get(i);
                if (bed.addressTitle.contains(text)) {
                    result.add(bed);
                }
            }
        }
        return result;
    }

    public final void showSearchResults(String text) {

        // Empty text hides the list instead of showing every bed, although filterBeds would match
        // all of them for an empty string.
        if (TextUtils.isEmpty(text)) {
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            // The adapter and the item click listener are attached again on each non-empty search,
            // before the filtered items are set below.
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    SnapshotBed bed = adapter.getItem(i);
                    if (imUser != null) {
                        // The bed goes back only on confirm, and the host must be a CommonActivity
                        // or the cast throws; onCancel does nothing here, leaving the search in
                        // place.
                        RoomSendDialog dialog = new RoomSendDialog(getActivity(), bed, imUser) {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent();
                                intent.putExtra("RESULT_DATA", bed);
                                ((CommonActivity) CitySearchDialog.this.getActivity()).finishOkWithResult(intent);
                                dismiss();
                            }

                            @Override
                            public void onCancel() {

                            }

                        };
                        dialog.show();
                    } else {
                        // Without an IM user the bed goes straight to the host's
                        // finishOkWithResult under the RESULT_DATA extra.
                        Intent intent = new Intent();
                        intent.putExtra("RESULT_DATA", bed);
                        ((CommonActivity) getActivity()).finishOkWithResult(intent);
                    }
                }
            });
            List<SnapshotBed> beds = filterBeds(text, this.beds);
            adapter.setItems(beds);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.AppTheme_Zuber_Transparent);
        // Not cancelable, so the back key and outside touches do not close it, and the cancel
        // button calls dismiss directly.
        setCancelable(false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on every dismissal of this dialog, not just a cancel-button press.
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

        adapter = new BedSnapshotAdapter(getContext());

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rootView was set in onCreateView, which runs before this listener can fire.
                KeyboardUtil.hideKeyboard(rootView);
                CitySearchDialog.this.dismiss();
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                showSearchResults(text);
            }
        });

        // 搜索回调
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                String text = textView.getText().toString();
                showSearchResults(text);
                return true;
            }
        });
        KeyboardUtil.showKeyboard(searchEdit, true);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in rootView so the cancel button can hide the keyboard.
        rootView = inflater.inflate(R.layout.rp_dialog_room_search, container);
        return rootView;
    }

    public interface CancelListener {
        void onCancel();
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public CancelListener cancelListener;
}
