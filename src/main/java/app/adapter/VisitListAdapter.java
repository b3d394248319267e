/*
 * Shows the people who visited a sale listing. Each row has the visitor's avatar, name, gender,
 * personal description, visit time and an HTML summary, and tapping the summary opens the visited
 * item's detail screen. The chat button runs a chain of server calls: checkContact asks whether
 * this visitor was already contacted. If so, startChat opens the chat; if not, a confirmation
 * dialog leads to requestContact, which records the contact and then calls startChat. startChat
 * saves the visitor as a local IM contact, creates a conversation on the server, and opens
 * ChatActivity with the returned id. The protected methods at the end supply the item-specific
 * parts, so a subclass can reuse the whole flow for another kind of listing.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import rx.RxSchedulers;
import io.reactivex.functions.Function;

import app.util.ToastUtil;

import app.base.LoadMoreListAdapter;

import app.chat2.ContactManager;

import api.ApiClient;

import api.observer.DataDialogObserver;

import app.dialog.ConfirmDialog;

import app.dialog.select.LoadingDialog;

import quasarex.UserConverter;

import im.zuber.app.R;
import im.zuber.app.controller.activitys.wallet.IntegralBuyActivity;
import im.zuber.android.api.params.letter.LettersSaleParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.letter.ConversationResponse;
import im.zuber.android.beans.dto.user.Visit;
import im.zuber.android.beans.dto.user.VisitContact;
import im.zuber.android.beans.dto.user.VisitContactParam;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.controller.activitys.chat.ChatActivity;
import im.zuber.app.controller.activitys.sale.SaleDetailActivity;
import im.zuber.app.controller.views.chat.UserNameWithAuthView;
import im.zuber.common.views.AvatarView;
import im.zuber.common.views.GenderView;

public class VisitListAdapter extends LoadMoreListAdapter<Visit> {

    /**
     * Replaced on each startChat call and dismissed, when not null, by that call's result
     * handlers.
     */
    public LoadingDialog progressDialog;

    public VisitListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VisitHolder holder;
        // Rows reuse their holder through the view tag, so the lookups in VisitHolder run once per
        // row view.
        if (null == convertView) {
            convertView = getInflater().inflate(R.layout.item_visit_list, parent, false);
            holder = new VisitHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VisitHolder) convertView.getTag();
        }
        Visit visit = getItem(position);

        holder.avatarView.setAvatar(visit.user.avatar.getAvatarUrl());
        holder.userNameView.setUser(visit.user);

        holder.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's visit and is replaced on each bind, so a
                // recycled row's button acts on its current item.
                checkContact(visit);
            }
        });

        holder.professionView.setText(visit.user.getPersonDesc());
        holder.timeView.setText(visit.formatVisitTime);
        holder.genderView.setGender(visit.user.gender);
        // The count part is filled only when visitCount is over 1: a count of 3 gives "3" followed
        // by the ci string, and a count of 1 gives an empty string. The third argument comes from
        // visitDesc, which a subclass can change.
        String htmlStr = getString3(R.string.visit_text, visit.visitCount > 1 ? visit.visitCount + contextRef.get().getResources().getString(R.string.ci) : "", visitDesc(visit));
        // The two-argument Html.fromHtml with a mode flag is used from API 24 (N) on; older
        // devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.summaryView.setText(Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.summaryView.setText(Html.fromHtml(htmlStr));
        }
        // The visit is kept on the view's tag and read back at click time, so the listener always
        // opens the row's current item.
        holder.summaryView.setTag(visit);
        holder.summaryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Visit visit = (Visit) v.getTag();
                Intent intent = detailIntent(visit);
                contextRef.get().startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * 检测是否已经给此用户发送过私信
     */
    public final void checkContact(final Visit visit) {
        // If the visitor has already been contacted, the chat opens at once. Otherwise the
        // server's message is shown for confirmation, and confirming calls requestContact, which
        // opens the chat only after the server accepts.
        checkContactCall(visit)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<VisitContact>(new LoadingDialog(contextRef.get())) {
                    @Override
                    public void onData(VisitContact response) {
                        if (response.hasContacted) {
                            // 发起聊天
                            startChat(visit);
                        } else {
                            // The dialog text is the server's message. Only the positive button
                            // calls requestContact, and cancelling does nothing.
                            new ConfirmDialog.Builder(contextRef.get())
                                    .setContent(response.message)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("立即私信", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            requestContact(visit);
                                        }
                                    })
                                    .create();
                        }
                    }

                    @Override
                    public void onApiError(int code, String message) {
                        // The base handler runs first. Then code 150101 offers a button that opens
                        // IntegralBuyActivity, and any other code shows the message as a toast.
                        super.onApiError(code, message);
                        if (150101 == code) {
                            // 提示购买积分
                            new ConfirmDialog.Builder(contextRef.get())
                                    .setContent(message)
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("立即购买", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            contextRef.get().startActivity(new Intent(contextRef.get(), IntegralBuyActivity.class));
                                        }
                                    })
                                    .create();
                        } else {
                            ToastUtil.showText(contextRef.get(), message);
                        }

                    }
                });
    }

    /**
     * A static holder that caches the row's child views, filled once at inflation.
     */
    public static class VisitHolder {
        public View avatarContainer;
        public AvatarView avatarView;
        public UserNameWithAuthView userNameView;
        public GenderView genderView;
        public TextView professionView;
        public TextView timeView;
        public TextView summaryView;
        public View chatButton;


        public VisitHolder(View view) {
            avatarView = (AvatarView) view.findViewById(R.id.avatar_view);
            userNameView = (UserNameWithAuthView) view.findViewById(R.id.item_visit_list_user_name);
            genderView = (GenderView) view.findViewById(R.id.item_visit_list_gender);

            professionView = (TextView) view.findViewById(R.id.item_visit_list_user_profession);
            timeView = (TextView) view.findViewById(R.id.item_visit_list_time);
            summaryView = (TextView) view.findViewById(R.id.item_visit_list_text);
            chatButton = view.findViewById(R.id.btn_chat);

            avatarContainer = view.findViewById(R.id.avatar_view_container);
        }
    }


    public final void startChat(Visit item) {
        // A new LoadingDialog is stored in progressDialog, and the subscriber below is given a
        // separate LoadingDialog of its own.
        progressDialog = new LoadingDialog(contextRef.get());
        final Context mContext = contextRef.get();
        // The IM user is built from the visitor's id, username, avatar URL and identity validation
        // status.
        final IMUser imUser = UserConverter.create(item.user.id, item.user.username, item.user.avatar.getAvatarUrl(), item.user.identityValidateStatus);

        try {
            // The contact is saved first, and flatMap then passes the saved IMUser to
            // conversationCall, so the conversation request starts only after the save emits.
            ContactManager.saveContactObservable(imUser)
                    .flatMap(new Function<IMUser, ObservableSource<Response<ConversationResponse>>>() {
                        @Override
                        public ObservableSource<Response<ConversationResponse>> apply(IMUser imUser) throws Exception {
                            return conversationCall(item, imUser);
                        }
                    })
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new DataDialogObserver<ConversationResponse>(new LoadingDialog(contextRef.get())) {
                        @Override
                        public void onApiError(int code, String message) {
                            super.onApiError(code, message);
                            ToastUtil.show(contextRef.get(), message);
                            if (progressDialog != null) {
                                progressDialog.dismissLoading();
                            }
                        }

                        @Override
                        public void onData(ConversationResponse response) {
                            // chatKind() tags the chat extra ("SALE" here). response.id serves as
                            // both the conversation id and the extra's id.
                            ChatActivity.startOrReuse(contextRef.get(), imUser.getUid(), response.id, ChatActivity.createIntent(contextRef.get(), imUser, chatKind(), response.id), true);
                            // The stored progressDialog is dismissed on both the success path and
                            // the API error path.
                            if (progressDialog != null) {
                                progressDialog.dismissLoading();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown synchronously while the chain is built or subscribed;
            // errors inside the streams go to the observer instead. The toast prefixes the
            // exception message with 私信异常.
            e.printStackTrace();
            ToastUtil.show(mContext, "私信异常" + e.getMessage());
        }

    }

    /**
     * Records the contact with the server (contactCall). Only on success does it go on to
     * startChat.
     */
    public final void requestContact(final Visit visit) {
        contactCall(visit)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new DataDialogObserver<Object>() {
                    @Override
                    public void onData(Object response) {
                        startChat(visit);
                    }

                    @Override
                    public void onApiError(int code, String message) {
                        super.onApiError(code, message);
                        // On failure the chat is not opened, and the server message is shown as a
                        // toast.
                        ToastUtil.showText(contextRef.get(), message);
                    }
                });
    }

    // The parts that depend on what was visited: a sale here; VisitListAdapter2 answers them for
    // a rental bed.

    protected String visitDesc(Visit visit) {
        // The summary text for a sale visit is its saleDesc.
        return visit.saleDesc;
    }

    protected Intent detailIntent(Visit visit) {
        // The numeric saleId is turned into a string by concatenation.
        return SaleDetailActivity.createIntent(contextRef.get(), visit.saleId + "");
    }

    /** The sale id is sent as a string. */
    protected Observable<Response<VisitContact>> checkContactCall(Visit visit) {
        return ApiClient.getInstance().getStatService().checkVisitContact(visit.user.id, visit.saleId + "");
    }

    /** The user id plus a separately set sale id. */
    protected Observable<Response<Object>> contactCall(Visit visit) {
        // The constructor gets null as its second argument, and saleId is set on the param
        // afterwards.
        VisitContactParam param = new VisitContactParam(visit.user.id, null);
        param.saleId = visit.saleId;
        return ApiClient.getInstance().getStatService().contactVisitor(param);
    }

    /** Creates a sale conversation for this sale on the server. */
    protected Observable<Response<ConversationResponse>> conversationCall(Visit visit, IMUser imUser) {
        return ApiClient.getInstance().getUserService().createSaleConversation(new LettersSaleParamBuilder(visit.saleId, imUser.getUid()));
    }

    /**
     * Passed to ChatActivity.createIntent to mark the kind of chat; it can be overridden.
     */
    protected String chatKind() {
        return "SALE";
    }
}
