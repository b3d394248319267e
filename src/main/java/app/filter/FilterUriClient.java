/*
 * Routes app links through one shared client. init builds a FilterChain of route handlers bound to
 * a context, stores it on INSTANCE and returns that instance; the other methods pass their work on
 * to this chain. sendRequest parses a string into a Uri for dispatch, which lets the first
 * matching handler act. isRentalUrl and getPlaceHolder only test for a match and run no handler.
 * filterChain stays null until init runs, so init must be called first.
 */
package app.filter;

import android.content.Context;
import android.net.Uri;

import app.route.AboutRouteHandler;
import app.route.ApartmentChatRouteHandler;
import app.route.ApartmentDetailRouteHandler;
import app.route.ArticleRouteHandler;
import app.route.BedChatRouteHandler;
import app.route.BedDetailRouteHandler;
import app.route.ChatRouteHandler;
import app.route.CommunityRouteHandler;
import app.route.ContractDetailRouteHandler;
import app.route.ContractListRouteHandler;
import app.route.ContractPayRouteHandler;
import app.route.ContractsPageRouteHandler;
import app.route.DemandSearchRouteHandler;
import app.route.FavoriteRouteHandler;
import app.route.FeedbackRouteHandler;
import app.route.HelpRouteHandler;
import app.route.HouseRouteHandler;
import app.route.IntegralBuyRouteHandler;
import app.route.LeaseRouteHandler;
import app.route.LoginRouteHandler;
import app.route.MessageRouteHandler;
import app.route.MyCommentRouteHandler;
import app.route.MyLikeRouteHandler;
import app.route.NotificationRouteHandler;
import app.route.PaymentDetailsListRouteHandler;
import app.route.PaymentDetailsRouteHandler;
import app.route.PromotionRefundRouteHandler;
import app.route.ProfileRouteHandler;
import app.route.ReportRouteHandler;
import app.route.RentSearchRouteHandler;
import app.route.RoommateRouteHandler;
import app.route.SearchRouteHandler;
import app.route.SettingsRouteHandler;
import app.route.TopicByTagRouteHandler;
import app.route.TopicCreateRouteHandler;
import app.route.TopicDetailRouteHandler;
import app.route.UploadVideoRouteHandler;
import app.route.UserInfoRouteHandler;
import app.route.UserProfileRouteHandler;
import app.route.VerifyIdentityRouteHandler;
import app.route.VisitorListRouteHandler;
import app.route.WalletRouteHandler;
import app.util.Logger;

public class FilterUriClient {
    public static final String TAG = "d";
    public static final boolean DEBUG = false;
    public FilterChain filterChain;
    /**
     * Created once in the static block; init fills in this object's chain instead of creating a
     * new client, so every caller shares one object.
     */
    public static volatile FilterUriClient INSTANCE = null;

    static {
        INSTANCE = new FilterUriClient();
    }

    public FilterUriClient() {
    }

    public static FilterUriClient init(Context context) {
        // Each call builds a fresh chain and replaces the previous one, so the handlers hold the
        // context passed to the latest call.
        FilterChain filterChain = new FilterChain();
        // Order matters: the chain stops at the first handler that accepts a URI, so a handler
        // that accepts a broad set of links has to come after the narrower handlers it would
        // otherwise hide.
        filterChain.add(new PaymentDetailsRouteHandler(context));
        filterChain.add(new PaymentDetailsListRouteHandler(context));
        filterChain.add(new SearchRouteHandler(context));
        filterChain.add(new BedDetailRouteHandler(context));
        filterChain.add(new ApartmentDetailRouteHandler(context));
        filterChain.add(new LoginRouteHandler(context));
        filterChain.add(new ApartmentChatRouteHandler(context));
        filterChain.add(new BedChatRouteHandler(context));
        filterChain.add(new ChatRouteHandler(context));
        filterChain.add(new ContractDetailRouteHandler(context));
        filterChain.add(new ContractsPageRouteHandler(context));
        filterChain.add(new ContractPayRouteHandler(context));
        filterChain.add(new RoommateRouteHandler(context));
        filterChain.add(new ContractListRouteHandler(context));
        filterChain.add(new ProfileRouteHandler(context));
        filterChain.add(new HouseRouteHandler(context));
        filterChain.add(new VerifyIdentityRouteHandler(context));
        filterChain.add(new LeaseRouteHandler(context));
        filterChain.add(new ReportRouteHandler(context));
        filterChain.add(new CommunityRouteHandler(context));
        filterChain.add(new SettingsRouteHandler(context));
        filterChain.add(new WalletRouteHandler(context));
        filterChain.add(new ArticleRouteHandler(context));
        filterChain.add(new MessageRouteHandler(context));
        filterChain.add(new FavoriteRouteHandler(context));
        filterChain.add(new NotificationRouteHandler(context));
        filterChain.add(new DemandSearchRouteHandler(context));
        filterChain.add(new RentSearchRouteHandler(context));
        filterChain.add(new UploadVideoRouteHandler(context));
        filterChain.add(new UserInfoRouteHandler(context));
        filterChain.add(new UserProfileRouteHandler(context));
        filterChain.add(new VisitorListRouteHandler(context));
        filterChain.add(new IntegralBuyRouteHandler(context));
        filterChain.add(new PromotionRefundRouteHandler(context));
        filterChain.add(new MyLikeRouteHandler(context));
        filterChain.add(new MyCommentRouteHandler(context));
        filterChain.add(new TopicCreateRouteHandler(context));
        filterChain.add(new TopicByTagRouteHandler(context));
        filterChain.add(new TopicDetailRouteHandler(context));
        filterChain.add(new FeedbackRouteHandler(context));
        filterChain.add(new AboutRouteHandler(context));
        filterChain.add(new HelpRouteHandler(context));

        INSTANCE.filterChain = filterChain;
        return INSTANCE;
    }

    public String getPlaceHolder(String request) {
        // Returns null when no matching handler supplies a non-empty placeholder.
        String placeHolder = filterChain.getPlaceHolder(request);
        Logger.debug(DEBUG, TAG, "【FilterUriClient.getPlaceHolder()】" + "【placeHolder=" + placeHolder + ",request=" + request + "】");
        return placeHolder;
    }

    public void dispatch(Uri request) {
        Logger.verbose(DEBUG, TAG, "【FilterUriClient.sendRequest()】" + "【request=" + request + "】");
        // The chain's boolean result is dropped, so a URI that no handler accepts is ignored
        // without any signal to the caller.
        filterChain.execute(request);
    }

    public void sendRequest(String request) {
        Logger.verbose(DEBUG, TAG, "【FilterUriClient.sendRequest()】" + "【request=" + request + "】");
        // The string form of this parsed Uri is what the filters compare against their prefixes.
        Uri uri = Uri.parse(request);
        dispatch(uri);
    }

    // 判断url是否属于本应用的域名
    public boolean isRentalUrl(String path) {
        // Checks prefixes only; no handler's action runs.
        return filterChain.checkIsRentalUrl(path);
    }
}
