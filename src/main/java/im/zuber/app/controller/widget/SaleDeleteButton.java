/*
 * A text view that works as a delete button for one sale listing. Each tap opens a confirmation
 * dialog, and only its positive button sends the delete request for the id in saleId. The request
 * is composed with the shared RxSchedulers transformer and observed by a BooleanDialogObserver. An
 * API error is shown as a toast with the server's message, and a success is passed to the
 * registered OnDeleteListener.
 */
package im.zuber.app.controller.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import rx.RxSchedulers;
import api.ApiClient;

import api.observer.BooleanDialogObserver;

import app.dialog.ConfirmDialog;

import app.util.ToastUtil;

import im.zuber.app.R;

/**
 * 删除按钮
 */

public class SaleDeleteButton extends AppCompatTextView implements View.OnClickListener {

    /**
     * Notified after a successful delete. It may stay null, in which case this class does nothing
     * more on success.
     */
    public OnDeleteListener deleteListener;
    /**
     * Read only when the user presses the positive button, not when the dialog opens, so it must
     * be set by then for the request to target the right sale.
     */
    public String saleId;


    public SaleDeleteButton(Context context) {
        super(context);
        init(context);
    }

    public SaleDeleteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public SaleDeleteButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * All three constructors call this, so the view is its own click listener however it is
     * created. A later setOnClickListener call replaces it and drops the confirm-and-delete flow.
     */
    public final void init(Context context) {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new ConfirmDialog.Builder(getContext())
                .setTitle(R.string.quedingyaoshanchufangyuannshan1)
                .setContent(R.string.quedingyaoshanchufangyuannshan)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The network call starts only on confirm. It is composed with the app's
                        // shared scheduler transformer before it is subscribed.
                        ApiClient.getInstance().saleService().deleteSale(saleId)
                                .compose(RxSchedulers.applySchedulers())
                                .subscribe(new BooleanDialogObserver() {
                                    @Override
                                    public void onApiError(int code, String msg) {
                                        // The superclass handling runs first. The server message
                                        // is then toasted with the button's context rather than
                                        // the dialog button's.
                                        super.onApiError(code, msg);
                                        ToastUtil.show(SaleDeleteButton.this.getContext(), msg);
                                    }

                                    @Override
                                    public void onSuccess() {
                                        if (deleteListener != null) {
                                            deleteListener.onDelete();
                                        }
                                    }
                                });
                    }
                })
                .show();

    }

    public void setSaleId(String saleId) {
        this.saleId = saleId;
    }

    /**
     * Despite its name, this registers the listener for sale deletion, and it replaces any earlier
     * one.
     */
    public void setOnBedDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface OnDeleteListener {
        void onDelete();
    }
}
