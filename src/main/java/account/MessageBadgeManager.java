package account;

import im.zuber.android.beans.dto.message.Category;

import java.util.HashMap;
import java.util.List;

import api.ApiClient;
import api.observer.DataDialogObserver;
import app.config5.AppPrefs;
import rx.RxSchedulers;
public class MessageBadgeManager {

    public final String TAG = MessageBadgeManager.class.getSimpleName();

    // 访问消息
    public static final String VISITOR_TYPE = "visitor";

    // 销售访问消息
    public static final String SALE_VISITOR_TYPE = "sale_visitor";

    public static final String TOPIC_COMMENT_TYPE = "topic_comment";

    public static final String TOPIC_LIKE_TYPE = "topic_like";

    public static final String EVALUATE_TYPE = "evaluate";

    public static final String SUBSCRIBE_TYPE = "subscribe";

    public static final String REJECT_ROOM_TYPE = "reject_room";

    // 预约消息
    public static final String APPOINTMENT_TYPE = "appointment";

    public HashMap<String, Integer> counts;

    public String miniappUrl = null;

    public abstract static class UnreadCallback {
        public abstract void onSuccess(HashMap<String, Integer> counts);

        public void onError() {

        }
    }


    public static MessageBadgeManager INSTANCE = new MessageBadgeManager();

    public static MessageBadgeManager getInstance() {
        return INSTANCE;
    }

    public MessageBadgeManager() {
        counts = new HashMap<>();
        counts.put(VISITOR_TYPE, 0);
        counts.put(TOPIC_COMMENT_TYPE, 0);
        counts.put(TOPIC_LIKE_TYPE, 0);
        counts.put(EVALUATE_TYPE, 0);
        counts.put(SUBSCRIBE_TYPE, 0);
        counts.put(REJECT_ROOM_TYPE, 0);
        counts.put(APPOINTMENT_TYPE, 0);
    }

    public void setCount(String type, int count) {
        counts.put(type, count);
    }

    public void resetCounts() {
        counts.put(VISITOR_TYPE, 0);
        counts.put(TOPIC_COMMENT_TYPE, 0);
        counts.put(TOPIC_LIKE_TYPE, 0);
        counts.put(EVALUATE_TYPE, 0);
        counts.put(SUBSCRIBE_TYPE, 0);
        counts.put(REJECT_ROOM_TYPE, 0);
        counts.put(APPOINTMENT_TYPE, 0);
    }

    public void resetCount(String type) {
        counts.put(type, 0);
    }

    public int getCount(String type) {
        Integer count = counts.get(type);
        return count != null ? count : 0;
    }

    public String getMiniappUrl() {
        return miniappUrl;
    }

    public void loadCounts(final boolean fromCache, final UnreadCallback callback) {
        if (!UserCache.getInstance().isLoggedIn()) {
            return;
        }

        if (fromCache) {
            if (callback != null) {
                callback.onSuccess(counts);
            }
        } else {
            long subscribeTime = AppPrefs.getLastSubscribeTime();
            long visiteTime = AppPrefs.getLastVisiteTime();
            long saleVisiteTime= AppPrefs.getLastSaleVisiteTime();
            ApiClient.getInstance()
                    .getOrderService()
                    .getCategories(visiteTime, subscribeTime, saleVisiteTime)
                    .compose(RxSchedulers.mainThread())
                    .subscribe(new DataDialogObserver<List<Category>>() {


                        @Override
                        public void onApiError(int code, String msg) {
                            super.onApiError(code, msg);
                            if (callback != null) {
                                callback.onError();
                            }
                        }

                        @Override
                        public void onData(List<Category> data) {

                            if (data != null && data.size() > 0) {
                                for (int i = 0; i < data.size(); i++) {
                                    Category category = data.get(i);
                                    counts.put(category.type, category.count);
                                    if("weapp_message".equalsIgnoreCase(category.type)){
                                        miniappUrl = category.miniappUrl;
                                    }
                                }
                            }

                            if (callback != null) {
                                callback.onSuccess(counts);
                            }
                        }
                    });
        }
    }
}
