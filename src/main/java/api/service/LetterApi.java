package api.service;

import im.zuber.android.api.params.letter.LetterOffBedIdParamBuilder;
import im.zuber.android.api.params.letter.LetterRequestBody;
import im.zuber.android.api.params.letter.LettersBedParamBuilder;
import im.zuber.android.api.params.letter.LettersDealExchangeParamBuilder;
import im.zuber.android.api.params.letter.LettersExchangeParamBuilder;
import im.zuber.android.api.params.letter.LettersSaleParamBuilder;
import im.zuber.android.api.params.letter.LettersShieldParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.SequenceResult;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.letter.ConversationResponse;
import im.zuber.android.beans.dto.letter.LetterResponse;
import im.zuber.android.beans.dto.letter.NettyLetter;

/**
 * Every method here returns bg.z_2 except getLetterTimeline, which returns tm.b_2 and is keyed by
 * a sequence string rather than a page.
 */
public interface LetterApi {
    @wm.f_2("letters/%s/conversation")
    bg.z_2<Response<ConversationResponse>> getConversation(
            @wm.t_2("conversation_id") String conversation_id
    );

    /**
     * Despite the "get" name, the sale and bed conversation lookups take a body builder, while
     * getConversation takes only conversation_id.
     */
    @wm.o_2("letters/%s/saleconversation")
    bg.z_2<Response<ConversationResponse>> getSaleConversation(
            @wm.a_2 LettersSaleParamBuilder param
    );

    @wm.o_2("letters/%s/conversation")
    bg.z_2<Response<ConversationResponse>> getBedConversation(
            @wm.a_2 LettersBedParamBuilder param
    );

    @wm.o_2("v4/letters/%s/send")
    bg.z_2<Response<LetterResponse>> sendLetter(
            @wm.a_2 LetterRequestBody body
    );

    @wm.o_2("letters/%s/shield")
    bg.z_2<Response<Boolean>> shieldLetter(
            @wm.a_2 LettersShieldParamBuilder param
    );

    /**
     * letterOffSale and letterOffBed take the same builder type, so only the path tells them
     * apart.
     */
    @wm.o_2("letters/%s/offsale")
    bg.z_2<Response<Object>> letterOffSale(
            @wm.a_2 LetterOffBedIdParamBuilder param
    );

    @wm.o_2("letters/%s/offbed")
    bg.z_2<Response<Object>> letterOffBed(
            @wm.a_2 LetterOffBedIdParamBuilder param
    );

    /**
     * Of the three simple lookups, only the bed one carries the "v2/" prefix. All three take
     * conversation_id and return SnapshotBed.
     */
    @wm.f_2("letters/%s/simplesale")
    bg.z_2<Response<SnapshotBed>> getSimpleSaleLetter(
            @wm.t_2("conversation_id") String conversation_id
    );

    /**
     * 获取合租简历详情
     */
    @wm.f_2("v2/letters/%s/simplebed")
    bg.z_2<Response<SnapshotBed>> getSimpleBedLetter(
            @wm.t_2("conversation_id") String conversation_id
    );

    /**
     * 获取整租简历详情
     */
    @wm.f_2("letters/%s/simpleapartment")
    bg.z_2<Response<SnapshotBed>> getSimpleApartmentLetter(
            @wm.t_2("conversation_id") String conversation_id
    );

    /**
     * Replies are typed as LettersExchangeParamBuilder, the same class used as this body. Changing
     * that class affects requests and replies alike.
     */
    @wm.o_2("letters/%s/exchange")
    bg.z_2<Response<LettersExchangeParamBuilder>> createLetterExchange(
            @wm.a_2 LettersExchangeParamBuilder param
    );

    /**
     * Takes a different builder type than the one it returns.
     */
    @wm.o_2("letters/%s/responseexchange")
    bg.z_2<Response<LettersExchangeParamBuilder>> respondLetterExchange(
            @wm.a_2 LettersDealExchangeParamBuilder param
    );

    @wm.f_2("letters/%s/exchange")
    bg.z_2<Response<LettersExchangeParamBuilder>> getLetterExchange(
            @wm.t_2("exchange_id") String exchangeId
    );


    /**
     * 获取时间轴
     */
    @wm.f_2("v4/letters/%s/timeline")
    tm.b_2<Response<SequenceResult<NettyLetter>>> getLetterTimeline(
            @wm.t_2("sequence") String sequence
    );
}
