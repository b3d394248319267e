/*
 * Declares Retrofit endpoints for private letters between users. These cover opening conversations
 * for a bed, apartment or sale, sending and shielding letters, taking listings off sale,
 * exchanging contact details and reading listing snapshots attached to a conversation. Most
 * methods return a cold RxJava 2 Observable. getLetterTimeline and fetchLetters return a
 * retrofit2.Call keyed by a string instead of a page number, so the caller executes those
 * directly. No state is kept between calls.
 */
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
 * Every method here returns io.reactivex.Observable except getLetterTimeline, which returns retrofit2.Call and is keyed by
 * a sequence string rather than a page.
 */
public interface LetterApi {
    /**
     * A null conversation_id is dropped from the query rather than sent empty.
     */
    @retrofit2.http.GET("letters/%s/conversation")
    io.reactivex.Observable<Response<ConversationResponse>> getConversation(
            @retrofit2.http.Query("conversation_id") String conversation_id
    );

    /**
     * Despite its get prefix this is a POST whose body identifies the sale; getBedConversation
     * does the same for beds on another path.
     */
    @retrofit2.http.POST("letters/%s/saleconversation")
    io.reactivex.Observable<Response<ConversationResponse>> getSaleConversation(
            @retrofit2.http.Body LettersSaleParamBuilder param
    );

    @retrofit2.http.POST("letters/%s/conversation")
    io.reactivex.Observable<Response<ConversationResponse>> getBedConversation(
            @retrofit2.http.Body LettersBedParamBuilder param
    );

    /**
     * The only v4 letter endpoint here besides the timeline, and it takes its own
     * LetterRequestBody type rather than a ParamBuilder.
     */
    @retrofit2.http.POST("v4/letters/%s/send")
    io.reactivex.Observable<Response<LetterResponse>> sendLetter(
            @retrofit2.http.Body LetterRequestBody body
    );

    /**
     * Shares its verb and path with shield, so both send the same request for the same builder.
     */
    @retrofit2.http.POST("letters/%s/shield")
    io.reactivex.Observable<Response<Boolean>> shieldLetter(
            @retrofit2.http.Body LettersShieldParamBuilder param
    );

    /**
     * letterOffSale and letterOffBed take the same LetterOffBedIdParamBuilder type; only the path
     * decides whether a sale or a bed is affected.
     */
    @retrofit2.http.POST("letters/%s/offsale")
    io.reactivex.Observable<Response<Object>> letterOffSale(
            @retrofit2.http.Body LetterOffBedIdParamBuilder param
    );

    /**
     * offShelfBed and offShelfSale below post this same builder type to their own paths.
     */
    @retrofit2.http.POST("letters/%s/offbed")
    io.reactivex.Observable<Response<Object>> letterOffBed(
            @retrofit2.http.Body LetterOffBedIdParamBuilder param
    );

    /**
     * Returns a SnapshotBed even for a sale conversation, the type the bed and apartment variants
     * also use.
     */
    @retrofit2.http.GET("letters/%s/simplesale")
    io.reactivex.Observable<Response<SnapshotBed>> getSimpleSaleLetter(
            @retrofit2.http.Query("conversation_id") String conversation_id
    );

    /**
     * 获取合租简历详情
     */
    @retrofit2.http.GET("v2/letters/%s/simplebed")
    io.reactivex.Observable<Response<SnapshotBed>> getSimpleBedLetter(
            @retrofit2.http.Query("conversation_id") String conversation_id
    );

    /**
     * 获取整租简历详情
     */
    @retrofit2.http.GET("letters/%s/simpleapartment")
    io.reactivex.Observable<Response<SnapshotBed>> getSimpleApartmentLetter(
            @retrofit2.http.Query("conversation_id") String conversation_id
    );

    /**
     * The response payload is parsed into the same LettersExchangeParamBuilder class that is sent
     * in the body.
     */
    @retrofit2.http.POST("letters/%s/exchange")
    io.reactivex.Observable<Response<LettersExchangeParamBuilder>> createLetterExchange(
            @retrofit2.http.Body LettersExchangeParamBuilder param
    );

    /**
     * The body type differs from the response type: a deal-exchange builder goes out and an
     * exchange builder comes back.
     */
    @retrofit2.http.POST("letters/%s/responseexchange")
    io.reactivex.Observable<Response<LettersExchangeParamBuilder>> respondLetterExchange(
            @retrofit2.http.Body LettersDealExchangeParamBuilder param
    );

    /**
     * exchangeId is a String under exchange_id; getContactExchange fetches the same result type
     * under contact_id.
     */
    @retrofit2.http.GET("letters/%s/exchange")
    io.reactivex.Observable<Response<LettersExchangeParamBuilder>> getLetterExchange(
            @retrofit2.http.Query("exchange_id") String exchangeId
    );


    /**
     * 获取时间轴
     */
    @retrofit2.http.GET("v4/letters/%s/timeline")
    retrofit2.Call<Response<SequenceResult<NettyLetter>>> getLetterTimeline(
            @retrofit2.http.Query("sequence") String sequence
    );

    /**
     * Posts the same builder type as getSaleConversation, to the createsaleconversation path.
     */
    @retrofit2.http.POST("letters/%s/createsaleconversation")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.letter.ConversationResponse>> createSaleConversation(@retrofit2.http.Body im.zuber.android.api.params.letter.LettersSaleParamBuilder lettersSaleParamBuilder);

    /**
     * Same body and result types as respondLetterExchange.
     */
    @retrofit2.http.POST("letters/%s/dealexchange")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.api.params.letter.LettersExchangeParamBuilder>> dealExchange(@retrofit2.http.Body im.zuber.android.api.params.letter.LettersDealExchangeParamBuilder param);

    /**
     * Same body and result types as createLetterExchange.
     */
    @retrofit2.http.POST("letters/%s/exchangeletters")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.api.params.letter.LettersExchangeParamBuilder>> exchangeLetters(@retrofit2.http.Body im.zuber.android.api.params.letter.LettersExchangeParamBuilder builder);

    /**
     * Returns a Call rather than an Observable, so the caller must run it with execute(), which
     * blocks the calling thread, or with enqueue(). A Call can run only once; a retry needs
     * clone().
     */
    @retrofit2.http.GET("letters/%s/letters")
    retrofit2.Call<im.zuber.android.beans.Response<im.zuber.android.beans.SequenceResult<im.zuber.android.beans.dto.letter.NettyLetter>>> fetchLetters(@retrofit2.http.Query("key") String key);

    @retrofit2.http.GET("letters/%s/apartmentsnapshot")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.SnapshotBed>> getApartmentSnapshot(@retrofit2.http.Query("conversation_id") String conversationId);

    @retrofit2.http.GET("letters/%s/bedsnapshot")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.SnapshotBed>> getBedSnapshot(@retrofit2.http.Query("conversation_id") String conversationId);

    /**
     * contactId is an Object, sent through toString or omitted when null.
     */
    @retrofit2.http.GET("letters/%s/contactexchange")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.api.params.letter.LettersExchangeParamBuilder>> getContactExchange(@retrofit2.http.Query("contact_id") Object contactId);

    @retrofit2.http.GET("letters/%s/salesnapshot")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.SnapshotBed>> getSaleSnapshot(@retrofit2.http.Query("conversation_id") String conversationId);

    /**
     * Takes no parameters and returns the Validate result for the requesting user's session.
     */
    @retrofit2.http.GET("letters/%s/validate")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.user.Validate>> getValidate();

    /**
     * Same builder type as letterOffBed.
     */
    @retrofit2.http.POST("letters/%s/offshelfbed")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> offShelfBed(@retrofit2.http.Body im.zuber.android.api.params.letter.LetterOffBedIdParamBuilder builder);

    /**
     * Same builder type as letterOffSale.
     */
    @retrofit2.http.POST("letters/%s/offshelfsale")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> offShelfSale(@retrofit2.http.Body im.zuber.android.api.params.letter.LetterOffBedIdParamBuilder builder);

    @retrofit2.http.POST("letters/%s/shield")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> shield(@retrofit2.http.Body im.zuber.android.api.params.letter.LettersShieldParamBuilder builder);
}
