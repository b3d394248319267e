package api.service;

import im.zuber.android.beans.Response;
import im.zuber.android.beans.dto.message.Category;

import java.util.List;

public interface MessageApi {
    /**
     * Keys differ from parameter names: call binds to visit_time, chat to last_read_at, and sale
     * to sale_visit_time.
     */
    @wm.f_2("v2/messages/%s/new")
    bg.z_2<Response<List<Category>>> getNewMessageCategories(
            @wm.t_2("visit_time") long call, @wm.t_2("last_read_at")  long chat, @wm.t_2("sale_visit_time") long sale);
}
