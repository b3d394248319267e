/*
 * Declares Retrofit endpoints that fetch file upload tokens and send image EXIF data. Token calls
 * take a map whose entries become query parameters or, for requestUploadTokens, the request body.
 * Each returns a cold RxJava 2 Observable.
 */
package api.service;

import im.zuber.android.api.params.file.FilesExifParamBuilder;
import im.zuber.android.beans.Response;

import java.util.List;
import java.util.Map;

public interface FileApi {
    /**
     * Retrofit throws IllegalArgumentException if the map holds a null key or value.
     */
    @retrofit2.http.GET("files/%s/token")
    io.reactivex.Observable<Response<List<String>>> getFileToken(
            @retrofit2.http.QueryMap Map<String, Object> params);

    @retrofit2.http.POST("files/%s/exif")
    io.reactivex.Observable<Response<Boolean>> updateExif(
            @retrofit2.http.Body FilesExifParamBuilder param);

    /**
     * Same verb, path and parameter kind as getFileToken, so both send an identical request for
     * the same map.
     */
    @retrofit2.http.GET("files/%s/token")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<String>>> getToken(@retrofit2.http.QueryMap java.util.Map<String, Object> paramBuilder);

    @retrofit2.http.GET("files/%s/uploadtoken")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<String>>> getUploadToken(@retrofit2.http.QueryMap java.util.Map<String, Object> params);

    @retrofit2.http.GET("files/%s/uploadtokens")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<String>>> getUploadTokens(@retrofit2.http.QueryMap java.util.Map<String, Object> params);

    @retrofit2.http.POST("files/%s/requestuploadtokens")
    io.reactivex.Observable<im.zuber.android.beans.Response<java.util.List<String>>> requestUploadTokens(@retrofit2.http.Body java.util.Map<String, Object> params);

    /**
     * Takes the same builder type as updateExif but returns a FileUploaderResult instead of a
     * Boolean.
     */
    @retrofit2.http.POST("files/%s/uploadexif")
    io.reactivex.Observable<im.zuber.android.beans.Response<im.zuber.android.beans.dto.file.FileUploaderResult>> uploadExif(@retrofit2.http.Body im.zuber.android.api.params.file.FilesExifParamBuilder builder);
}
