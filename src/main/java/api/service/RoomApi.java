/*
 * Declares Retrofit endpoints for rooms and the beds within them. These cover detail and list
 * lookups, search through query maps, creation and publishing, editing beds, layout and
 * attributes, bed states, snapshots, validation, refresh appointments, videos, contacts and
 * feedback. Each method issues one HTTP call and returns a cold RxJava 2 Observable wrapped in
 * Response. Several builder types are shared across methods that differ only in path, so the
 * method chosen decides the endpoint. The interface keeps no state.
 */
package api.service;

import im.zuber.android.api.params.IdParamBuilder;
import im.zuber.android.api.params.room.RoomAttributeParamBuilder;
import im.zuber.android.api.params.user.EntrustParamBuilder;
import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.bed.SnapshotBed;
import im.zuber.android.beans.dto.room.MyRoom;
import im.zuber.android.beans.dto.room.Room;
import im.zuber.android.beans.dto.room.ViewUserRoom;
import im.zuber.android.beans.dto.user.RoomValidate;

import java.util.List;

public interface RoomApi {
    /**
     * The id is a String under the key id; a null id omits the key.
     */
    @retrofit2.http.GET("v4/rooms/%s/detail")
    io.reactivex.Observable<Response<Room>> getRoomDetail(
            @retrofit2.http.Query("id") String id);

    /**
     * A null keyword drops the parameter, leaving the request with no query at all.
     */
    @retrofit2.http.GET("v4/rooms/%s/my")
    io.reactivex.Observable<Response<List<MyRoom>>> getMyRooms(
            @retrofit2.http.Query("keyword") String keyword);

    @retrofit2.http.POST("rooms/%s/demand")
    io.reactivex.Observable<Response<Boolean>> demandRoom(
            @retrofit2.http.Body EntrustParamBuilder param);

    /**
     * fileId is an int and always sent; the same v4 validate path answers GET in getRoomValidate.
     */
    @retrofit2.http.DELETE("v4/rooms/%s/validate")
    io.reactivex.Observable<Response<Boolean>> deleteRoomValidation(
            @retrofit2.http.Query("file_id") int fileId);

    @retrofit2.http.POST("rooms/%s/audit")
    io.reactivex.Observable<Response<Boolean>> auditRoom(
            @retrofit2.http.Body IdParamBuilder param);

    /**
     * Uses the v2 views prefix rather than rooms.
     */
    @retrofit2.http.GET("v2/views/%s/room")
    io.reactivex.Observable<Response<ViewUserRoom>> getViewUserRoom(
            @retrofit2.http.Query("room_id") String roomId);

    /**
     * Sent as a PUT; updateRoomAttributes and updateAttributes post the same builder type to other
     * paths.
     */
    @retrofit2.http.PUT("rooms/%s/attribute")
    io.reactivex.Observable<Response<Boolean>> updateRoomAttribute(
            @retrofit2.http.Body RoomAttributeParamBuilder param);

    @retrofit2.http.GET("rooms/%s/all")
    io.reactivex.Observable<Response<List<SnapshotBed>>> getAllRooms();

    /**
     * getValidate sends the id as an Object to rooms/%s/validate without the v4 prefix.
     */
    @retrofit2.http.GET("v4/rooms/%s/validate")
    io.reactivex.Observable<Response<RoomValidate>> getRoomValidate(@retrofit2.http.Query("id") String roomId);

    @retrofit2.http.POST("rooms/%s/applyvalidate")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> applyValidate(@retrofit2.http.Body im.zuber.android.api.params.IdParamBuilder idParamBuilder);

    /**
     * A DELETE keyed by setting_id, the same key deleteRefreshAppoint uses.
     */
    @retrofit2.http.DELETE("rooms/%s/cancelappointment")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> cancelAppointment(@retrofit2.http.Query("setting_id") String settingId);

    /**
     * Sends begin where the refresh checkappoint call sends start_time; both pass gap as a String.
     */
    @retrofit2.http.GET("rooms/%s/checkappointment")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.RoomRefreshCheckApointItem>> checkAppointment(@retrofit2.http.Query("begin") String begin, @retrofit2.http.Query("gap") String gap);

    @retrofit2.http.POST("rooms/%s/createappointment")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.RoomRefreshApointItem>> createAppointment(@retrofit2.http.Body im.zuber.android.api.params.RoomRefreshAppointParamBuilder builder);

    /**
     * createBedSnapshot, getSnapshotBed and snapshot all post an IdParamBuilder and return a
     * SnapshotBedResult; only their paths differ.
     */
    @retrofit2.http.POST("rooms/%s/createbedsnapshot")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.SnapshotBedResult>> createBedSnapshot(@retrofit2.http.Body im.zuber.android.api.params.IdParamBuilder idParamBuilder);

    @retrofit2.http.POST("rooms/%s/createroom")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Room>> createRoom(@retrofit2.http.Body im.zuber.android.api.params.room.RoomCreateParamBuilder createParams);

    /**
     * id is an Object, so null sends no id key.
     */
    @retrofit2.http.DELETE("rooms/%s/deleteimage")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> deleteImage(@retrofit2.http.Query("id") Object id);

    /**
     * saveBed posts the same BedEditParamBuilderV7 type to savebed.
     */
    @retrofit2.http.POST("rooms/%s/editbed")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.Bed>> editBed(@retrofit2.http.Body im.zuber.android.api.params.bed.BedEditParamBuilderV7 paramBuilder);

    @retrofit2.http.POST("rooms/%s/feedback")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.evaluate.Evaluate>> feedback(@retrofit2.http.Body im.zuber.android.api.params.user.RoomsFeedbackParamBuilder builder);

    /**
     * A POST whose only inputs are query parameters, so the body is empty. Either key drops out
     * when its value is null.
     */
    @retrofit2.http.POST("rooms/%s/feedbacklist")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.evaluate.Evaluate>>> feedbackList(@retrofit2.http.Query("next_page") Object nextPage, @retrofit2.http.Query("extra_data") Object extraData);

    /**
     * Same GET path as getRoom, but this sends the key id while getRoom sends room_id.
     */
    @retrofit2.http.GET("rooms/%s/room")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Room>> fetchRoom(@retrofit2.http.Query("id") Object id);

    @retrofit2.http.GET("rooms/%s/appointmentdetail")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.RoomRefreshApointItem>> getAppointmentDetail(@retrofit2.http.Query("detail_id") String detailId);

    /**
     * The contact comes back as a single String.
     */
    @retrofit2.http.GET("rooms/%s/bedcontact")
    io.reactivex.Observable<im.zuber.android.beans.Response<String>> getBedContact(@retrofit2.http.Query("bed_id") Object bedId, @retrofit2.http.Query("p1") Object p1);

    @retrofit2.http.GET("rooms/%s/bedvideos")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.Video>>> getBedVideos(@retrofit2.http.Query("bed_id") String bedId);

    @retrofit2.http.GET("rooms/%s/buysetting")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Buysetting>> getBuySetting(@retrofit2.http.Query("bed_id") String bedId);

    /**
     * Keyed by extra_data, unlike the refresh service's method of the same name, which sends
     * room_id.
     */
    @retrofit2.http.GET("rooms/%s/costbeforerefresh")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.CostBeforeRoomRefresh>> getCostBeforeRefresh(@retrofit2.http.Query("extra_data") String extraData);

    /**
     * The int page is always sent.
     */
    @retrofit2.http.GET("rooms/%s/pendingrooms")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.room.Room>>> getPendingRooms(@retrofit2.http.Query("page") int page);

    @retrofit2.http.GET("rooms/%s/room")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Room>> getRoom(@retrofit2.http.Query("room_id") Object roomId);

    @retrofit2.http.GET("rooms/%s/roombybedid")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Room>> getRoomByBedId(@retrofit2.http.Query("bed_id") Object bedId);

    /**
     * getRoomResults, getRoomSearchResult and searchRooms each turn every map entry into a query
     * parameter. Retrofit throws IllegalArgumentException on a null key or value, so filters that
     * are not set must be left out of the map.
     */
    @retrofit2.http.GET("rooms/%s/roomresults")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.rent.RoomSearchResultItem>>> getRoomResults(@retrofit2.http.QueryMap java.util.Map<String, Object> params);

    @retrofit2.http.GET("rooms/%s/roomsearchresult")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.rent.RoomSearchResultItem>>> getRoomSearchResult(@retrofit2.http.QueryMap java.util.Map<String, Object> params);

    @retrofit2.http.GET("rooms/%s/roomsimple")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.RoomSimpleItem>> getRoomSimple(@retrofit2.http.Query("room_id") String roomId);

    @retrofit2.http.GET("rooms/%s/roomsimpleitem")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.RoomSimpleItem>> getRoomSimpleItem(@retrofit2.http.Query("bed_id") String bedId);

    /**
     * The contact comes back as a String; both keys are Objects and drop out when null.
     */
    @retrofit2.http.GET("rooms/%s/salecontact")
    io.reactivex.Observable<im.zuber.android.beans.Response<String>> getSaleContact(@retrofit2.http.Query("p0") Object p0, @retrofit2.http.Query("id") Object id);

    @retrofit2.http.GET("rooms/%s/salevideos")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<im.zuber.android.beans.dto.Video>>> getSaleVideos(@retrofit2.http.Query("sale_id") Object saleId);

    @retrofit2.http.POST("rooms/%s/snapshotbed")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.SnapshotBedResult>> getSnapshotBed(@retrofit2.http.Body im.zuber.android.api.params.IdParamBuilder idParamBuilder);

    @retrofit2.http.GET("rooms/%s/validate")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.user.RoomValidate>> getValidate(@retrofit2.http.Query("id") Object id);

    /**
     * A POST carrying bed_id in the query with no body, so Retrofit sends an empty body.
     */
    @retrofit2.http.POST("rooms/%s/requestvideo")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> requestVideo(@retrofit2.http.Query("bed_id") String bedId);

    @retrofit2.http.POST("rooms/%s/savebed")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.Bed>> saveBed(@retrofit2.http.Body im.zuber.android.api.params.bed.BedEditParamBuilderV7 builder);

    @retrofit2.http.GET("rooms/%s/searchrooms")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.PageResult<im.zuber.android.beans.dto.rent.RoomSearchResultItem>>> searchRooms(@retrofit2.http.QueryMap java.util.Map<String, Object> params);

    /**
     * setBedState, updateBedState and updateState all post a BedStateParamBuilder, each to its own
     * path.
     */
    @retrofit2.http.POST("rooms/%s/setbedstate")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> setBedState(@retrofit2.http.Body im.zuber.android.api.params.bed.BedStateParamBuilder p);

    /**
     * Returns the edited Bed rather than a flag.
     */
    @retrofit2.http.POST("rooms/%s/setleavetime")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.Bed>> setLeaveTime(@retrofit2.http.Body im.zuber.android.api.params.room.RoomLeaveTimeParamBuilder builder);

    @retrofit2.http.POST("rooms/%s/shieldbed")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> shieldBed(@retrofit2.http.Body im.zuber.android.api.params.BedIdParamBuilder bedIdParamBuilder);

    @retrofit2.http.POST("rooms/%s/snapshot")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.bed.SnapshotBedResult>> snapshot(@retrofit2.http.Body im.zuber.android.api.params.IdParamBuilder idParamBuilder);

    @retrofit2.http.POST("rooms/%s/updateappointment")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.RoomRefreshApointItem>> updateAppointment(@retrofit2.http.Body im.zuber.android.api.params.RoomRefreshAppointEditParamBuilder builder);

    @retrofit2.http.POST("rooms/%s/updatebedstate")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> updateBedState(@retrofit2.http.Body im.zuber.android.api.params.bed.BedStateParamBuilder builder);

    /**
     * Returns the Room after the call.
     */
    @retrofit2.http.POST("rooms/%s/updatelayout")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Room>> updateLayout(@retrofit2.http.Body im.zuber.android.api.params.room.RoomLayoutParamBuilder builder);

    @retrofit2.http.POST("rooms/%s/updateroomattributes")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> updateRoomAttributes(@retrofit2.http.Body im.zuber.android.api.params.room.RoomAttributeParamBuilder roomAttributeParamBuilder);

    @retrofit2.http.POST("rooms/%s/updatestate")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> updateState(@retrofit2.http.Body im.zuber.android.api.params.bed.BedStateParamBuilder builder);

    /**
     * type is an int and always sent; the String keys drop out when null.
     */
    @retrofit2.http.GET("rooms/%s/viewuserroom")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.ViewUserRoom>> viewUserRoom(@retrofit2.http.Query("room_id") String roomId, @retrofit2.http.Query("type") int type, @retrofit2.http.Query("source_uid") String sourceUid);

    @retrofit2.http.POST("rooms/%s/createroomaddress")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Room>> createRoomAddress(@retrofit2.http.Body im.zuber.android.api.params.room.RoomAddressParamBuilder builder);

    /**
     * Takes a RoomEditParamBuilder, while createRoom takes a RoomCreateParamBuilder.
     */
    @retrofit2.http.POST("rooms/%s/publishroom")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.room.Room>> publishRoom(@retrofit2.http.Body im.zuber.android.api.params.room.RoomEditParamBuilder roomEditParamBuilder);

    /**
     * Same IdParamBuilder body as applyValidate, posted to a different path.
     */
    @retrofit2.http.POST("rooms/%s/submitroomvalidate")
    io.reactivex.Observable<im.zuber.android.beans.Response<Boolean>> submitRoomValidate(@retrofit2.http.Body im.zuber.android.api.params.IdParamBuilder idParamBuilder);

    @retrofit2.http.POST("rooms/%s/updateattributes")
    io.reactivex.Observable<im.zuber.android.beans.Response<Object>> updateAttributes(@retrofit2.http.Body im.zuber.android.api.params.room.RoomAttributeParamBuilder payload);
}
