package api;

import android.util.Log;

import api.service.ApartmentApi;
import api.service.AppointApi;
import api.service.BedApi;
import api.service.BookApi;
import api.service.CommonApi;
import api.service.ContractApi;
import api.service.EnquiryApi;
import api.service.FileApi;
import api.service.FollowApi;
import api.service.IdentifyApi;
import api.service.InsuranceApi;
import api.service.LetterApi;
import api.service.MapApi;
import api.service.PaymentApi;
import api.service.PromotionApi;
import api.service.RefreshApi;
import api.service.RoomApi;
import api.service.RoomDealApi;
import api.service.RoomSeeApi;
import api.service.RoomStateApi;
import api.service.SaleApi;
import api.service.TopicApi;
import api.service.UserApi;
import api.service.VisitApi;
import api.service.WalletApi;

import app.config5.AppPrefs;

import com.google.gson.Gson;

import im.zuber.android.api.params.CommonsLogParamBuilder;
import im.zuber.android.beans.dto.UserLogin;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import json.JsonUtils;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's API client: one OkHttp client and one Retrofit on the base URL that the client-URL
 * setting names (AppPrefs.getClientUrl()), and the service interfaces made from it. No server
 * address is written here.
 */
public class ApiClient {
    private static final String TAG = "ApiClient";

    public static final String PRODUCTION_URL_HOST = "api.example";
    public static final String PREVIEW_URL_HOST = "preview.api.example";
    public static final String TEST_URL_HOST = "dev.api.example";

    public static final ApiClient instance = new ApiClient();

    private ApiConfig config = new ApiConfig();
    private OkHttpClient httpClient;
    private Retrofit retrofit;
    private String baseUrl;
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ApiClient() {
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Takes the app's settings; builds Retrofit when they name a base URL.
     */
    public void init(ApiConfig config) {
        this.config = config != null ? config : new ApiConfig();
        httpClient = null;
        if (this.config.baseUrl != null) {
            createRetrofit(this.config.baseUrl);
        }
    }

    /**
     * (Re)builds Retrofit on the given base URL; services made before are dropped.
     */
    public synchronized void createRetrofit(String url) {
        this.baseUrl = url;
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(getHttpClient())
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        services.clear();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            throw new IllegalStateException("No client url: AppPrefs.setClientUrl / createRetrofit first");
        }
        return retrofit;
    }

    public synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new HeaderInterceptor())
                    .build();
        }
        return httpClient;
    }

    public Gson createGson() {
        return JsonUtils.getGson();
    }

    public ApiConfig getConfig() {
        return config;
    }

    public ApiConfig getUserAgent() {
        return config;
    }

    public String getHost() {
        HttpUrl url = baseUrl != null ? HttpUrl.parse(baseUrl) : null;
        return url != null ? url.host() : null;
    }

    public int getPort() {
        HttpUrl url = baseUrl != null ? HttpUrl.parse(baseUrl) : null;
        return url != null ? url.port() : -1;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = getRetrofit().create(service);
            services.put(service, s);
        }
        return (T) s;
    }

    // ---- which server the base URL names

    private boolean isHost(String host) {
        return host.equals(getHost());
    }

    public boolean isProductionServer() {
        return isHost(PRODUCTION_URL_HOST);
    }

    public boolean isPreviewServer() {
        return isHost(PREVIEW_URL_HOST);
    }

    public boolean isTestServer() {
        return isHost(TEST_URL_HOST);
    }

    public boolean isDebugServer() {
        return !isProductionServer() && !isPreviewServer();
    }

    public boolean isNonProductionServer() {
        return !isProductionServer();
    }

    // ---- services

    public TopicApi getAdService() { return create(TopicApi.class); }
    public TopicApi getISocialService() { return create(TopicApi.class); }
    public ContractApi getAuthService() { return create(ContractApi.class); }
    public ContractApi contractApi() { return create(ContractApi.class); }
    public ContractApi getCallFactory() { return create(ContractApi.class); }
    public ApartmentApi getCouponService() { return create(ApartmentApi.class); }
    public FileApi getHouseService() { return create(FileApi.class); }
    public FileApi getFileApi() { return create(FileApi.class); }
    public FileApi getFileService() { return create(FileApi.class); }
    public FollowApi getImageService() { return create(FollowApi.class); }
    public VisitApi getPayService() { return create(VisitApi.class); }
    public UserApi getRoomService() { return create(UserApi.class); }
    public UserApi getUserApi() { return create(UserApi.class); }
    public UserApi userApi() { return create(UserApi.class); }
    public UserApi getAccountApi() { return create(UserApi.class); }
    public RefreshApi getSocialService() { return create(RefreshApi.class); }
    public RefreshApi getRefreshService() { return create(RefreshApi.class); }
    public SaleApi getStatService() { return create(SaleApi.class); }
    public SaleApi saleService() { return create(SaleApi.class); }
    public InsuranceApi getTagService() { return create(InsuranceApi.class); }
    public InsuranceApi getInsuranceService() { return create(InsuranceApi.class); }
    public InsuranceApi getProfileService() { return create(InsuranceApi.class); }
    public LetterApi getUserService() { return create(LetterApi.class); }
    public PaymentApi getVersionService() { return create(PaymentApi.class); }
    public PromotionApi getWalletService() { return create(PromotionApi.class); }
    public RoomApi getTerminal() { return create(RoomApi.class); }
    public RoomApi getRoomApi() { return create(RoomApi.class); }
    public RoomApi roomApi() { return create(RoomApi.class); }
    public RoomApi room() { return create(RoomApi.class); }
    public RoomApi getCarService() { return create(RoomApi.class); }
    public RoomApi getRoomManageApi() { return create(RoomApi.class); }
    public RoomApi rentApi() { return create(RoomApi.class); }
    public RoomApi rooms() { return create(RoomApi.class); }
    public FileApi fileApi() { return create(FileApi.class); }
    public IdentifyApi identifyApi() { return create(IdentifyApi.class); }
    public MapApi mapApi() { return create(MapApi.class); }
    public RoomSeeApi getReportService() { return create(RoomSeeApi.class); }
    public RoomDealApi getCommentService() { return create(RoomDealApi.class); }
    public RoomStateApi getTripService() { return create(RoomStateApi.class); }
    public EnquiryApi getSearchService() { return create(EnquiryApi.class); }
    public WalletApi getLoginUser() { return create(WalletApi.class); }
    public WalletApi bankService() { return create(WalletApi.class); }
    public WalletApi getBankApi() { return create(WalletApi.class); }
    public WalletApi getBonusService() { return create(WalletApi.class); }
    public CommonApi getLogService() { return create(CommonApi.class); }
    public CommonApi getOrderService() { return create(CommonApi.class); }
    public CommonApi getStorage() { return create(CommonApi.class); }
    public CommonApi getUploadService() { return create(CommonApi.class); }
    public AppointApi getAppointApi() { return create(AppointApi.class); }
    public AppointApi appoint() { return create(AppointApi.class); }
    public AppointApi appointmentService() { return create(AppointApi.class); }
    public BookApi book() { return create(BookApi.class); }
    public BookApi bookApi() { return create(BookApi.class); }
    public BookApi getBookApi() { return create(BookApi.class); }
    public BookApi getBookService() { return create(BookApi.class); }
    public BookApi getBookPayService() { return create(BookApi.class); }
    public BookApi getFeedbackService() { return create(BookApi.class); }
    public BookApi payApi() { return create(BookApi.class); }
    public BedApi bedApi() { return create(BedApi.class); }
    public BedApi getBedApi() { return create(BedApi.class); }
    public BedApi bedService() { return create(BedApi.class); }

    // ---- logs: sent to the server's log endpoint, never in the caller's way

    public void logTrace(String message) {
        log(null, "trace", message, null);
    }

    public void logError(String message) {
        log(null, "error", message, null);
    }

    public void logError(CommonsLogParamBuilder.ErrorCategory category, Throwable throwable) {
        log(category, "error", throwable != null ? throwable.getMessage() : null, throwable);
    }

    public void logError(CommonsLogParamBuilder.ErrorCategory category, String message) {
        log(category, "error", message, null);
    }

    public void logError(CommonsLogParamBuilder.ErrorCategory category, String message, Throwable throwable) {
        log(category, "error", message, throwable);
    }

    public void logException(CommonsLogParamBuilder.ErrorCategory category, Throwable throwable) {
        log(category, "exception", throwable != null ? throwable.getMessage() : null, throwable);
    }

    public void reportError(String message) {
        log(null, "error", message, null);
    }

    public void reportError(CommonsLogParamBuilder.ErrorCategory category, Throwable throwable) {
        log(category, "error", throwable != null ? throwable.getMessage() : null, throwable);
    }

    public void reportLog(String message) {
        log(null, "info", message, null);
    }

    public void reportException(String message) {
        log(null, "exception", message, null);
    }

    private void log(CommonsLogParamBuilder.ErrorCategory category, String level, String message, Throwable throwable) {
        Log.w(TAG, "[" + level + "] " + message, throwable);
        if (retrofit == null) {
            return;
        }
        CommonsLogParamBuilder builder = new CommonsLogParamBuilder();
        builder.category = category != null ? category.name() : CommonsLogParamBuilder.ErrorCategory.COMMONLOG.name();
        builder.level = level;
        builder.message = message;
        if (throwable != null) {
            builder.code = throwable.getClass().getName();
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            builder.trace = trace.toString();
        }
        try {
            getLogService().log(builder)
                    .subscribeOn(Schedulers.io())
                    .subscribe(r -> { }, e -> Log.w(TAG, "log not sent", e));
        } catch (RuntimeException e) {
            Log.w(TAG, "log not sent", e);
        }
    }

    /**
     * Tells the server who is calling: the app's settings, and the login token when a user is
     * signed in.
     */
    class HeaderInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder()
                    .header("platform", "android");
            // The interfaces' paths hold a literal "%s" segment; it is sent percent-encoded so
            // that the request line is a valid URL (the server reads it back as "%s").
            HttpUrl url = chain.request().url();
            if (url.encodedPath().contains("%s")) {
                builder.url(url.newBuilder().encodedPath(url.encodedPath().replace("%s", "%25s")).build());
            }
            if (config.packageName != null) {
                builder.header("package-name", config.packageName);
            }
            if (config.appKey != null) {
                builder.header("device-id", config.appKey);
            }
            if (config.versionName != null) {
                builder.header("app-version", config.versionName);
            }
            UserLogin login = null;
            try {
                login = AppPrefs.getUserLogin();
            } catch (RuntimeException e) {
                // no settings yet, or an unreadable login: sent without one
            }
            if (login != null && login.token != null) {
                builder.header("token", login.token);
                if (login.uid != null) {
                    builder.header("uid", login.uid);
                }
            }
            return chain.proceed(builder.build());
        }
    }
}
