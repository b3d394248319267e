package api.service;

import im.zuber.android.api.params.file.FilesExifParamBuilder;
import im.zuber.android.beans.Response;

import java.util.List;
import java.util.Map;

public interface FileApi {
    /**
     * Keys come only from the caller's map, and the reply is a list of strings.
     */
    @wm.f_2("files/%s/token")
    bg.z_2<Response<List<String>>> getFileToken(
            @wm.u_2 Map<String, Object> params);

    @wm.o_2("files/%s/exif")
    bg.z_2<Response<Boolean>> updateExif(
            @wm.a_2 FilesExifParamBuilder param);
}
