/*
 * Fills the hooks of VisitListAdapter for visits to a bed. Each hook turns the visit's bedId into
 * a string and pairs it with a user id, so the summary, the detail page, the contact check, the
 * contact record and the chat all refer to the same bed. getSequence and setSequence only read and
 * write the base class cursor under the server's name.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;

import io.reactivex.Observable;

import api.ApiClient;

import im.zuber.android.api.params.letter.LettersBedParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.letter.ConversationResponse;
import im.zuber.android.beans.dto.user.Visit;
import im.zuber.android.beans.dto.user.VisitContact;
import im.zuber.android.beans.dto.user.VisitContactParam;
import im.zuber.android.imlib.database.pojo.IMUser;
import im.zuber.app.controller.activitys.roombed.BedDetailV2Activity;

/**
 * Rental visitor list (VisitListActivity): the rows of VisitListAdapter, where the summary names
 * the visited bed and opens its page, the contact check and record go to the rental visitors'
 * service (VisitApi), and the chat is the bed conversation. The page cursor is the server's
 * "sequence".
 */
public class VisitListAdapter2 extends VisitListAdapter {

    public VisitListAdapter2(Context context) {
        super(context);
    }

    public String getSequence() {
        return getCursor();
    }

    public void setSequence(String sequence) {
        setCursor(sequence);
    }

    @Override
    protected String visitDesc(Visit visit) {
        return visit.bedDesc;
    }

    @Override
    protected Intent detailIntent(Visit visit) {
        // The bed page gets the bed id as a string and null for its third argument.
        return BedDetailV2Activity.createIntent(contextRef.get(), String.valueOf(visit.bedId), null);
    }

    @Override
    protected Observable<Response<VisitContact>> checkContactCall(Visit visit) {
        // The check and the record send the same pair, visit.user.id and the bed id as a string,
        // so they act on the same visitor and bed.
        return ApiClient.getInstance().getPayService().getVisitorContact(visit.user.id, String.valueOf(visit.bedId));
    }

    @Override
    protected Observable<Response<Object>> contactCall(Visit visit) {
        return ApiClient.getInstance().getPayService().submitVisitContact(new VisitContactParam(visit.user.id, String.valueOf(visit.bedId)));
    }

    /** Asks the server for the bed conversation with this visitor. */
    @Override
    protected Observable<Response<ConversationResponse>> conversationCall(Visit visit, IMUser imUser) {
        // The peer is taken from imUser.getUid(), not from visit.user.id, and the bed id goes
        // first in the builder.
        return ApiClient.getInstance().getUserService().getBedConversation(new LettersBedParamBuilder(String.valueOf(visit.bedId), imUser.getUid()));
    }

    @Override
    protected String chatKind() {
        // Fixed tag that the base class receives for every chat opened from this list.
        return "BED";
    }
}
