/*
 * Collects, through the Builder, the websocket hosts and the app-side providers the IM library is
 * set up with; every field is public and stays null unless set, except hosts, which starts as an
 * empty list.
 */
package app.chat2;

import java.util.ArrayList;
import java.util.List;

import imconfig.AppConfig;
import imconfig.ConversationListener;
import imconfig.ImLogger;
import imconfig.MessageHandler;
import imconfig.NotificationHandler;
import imconfig.TokenProvider;
import imconfig.UserProvider;

/**
 * What the app gives the IM library: websocket addresses and the app-side providers.
 */
public class ImOptions {

    public List<String> hosts = new ArrayList<>();
    public AppConfig appConfig;
    public TokenProvider tokenProvider;
    public NotificationHandler notificationHandler;
    public ImLogger imLogger;
    public MessageHandler messageHandler;
    public UserProvider userProvider;
    public ConversationListener conversationListener;

    public static class Builder {

        /**
         * The builder fills this one object and build returns it itself, so setters called after
         * build still change the built options, and a second build returns the same instance.
         */
        private final ImOptions options = new ImOptions();

        public Builder setHosts(List<String> hosts) {
            // A null list becomes an empty one, so hosts is never null here; a non-null list is
            // kept as given, not copied, so later changes to it show through.
            options.hosts = hosts != null ? hosts : new ArrayList<String>();
            return this;
        }

        public Builder setAppConfig(AppConfig appConfig) {
            options.appConfig = appConfig;
            return this;
        }

        public Builder setTokenProvider(TokenProvider tokenProvider) {
            options.tokenProvider = tokenProvider;
            return this;
        }

        public Builder setNotificationHandler(NotificationHandler notificationHandler) {
            options.notificationHandler = notificationHandler;
            return this;
        }

        public Builder setImLogger(ImLogger imLogger) {
            options.imLogger = imLogger;
            return this;
        }

        public Builder setMessageHandler(MessageHandler messageHandler) {
            options.messageHandler = messageHandler;
            return this;
        }

        public Builder setUserProvider(UserProvider userProvider) {
            options.userProvider = userProvider;
            return this;
        }

        public Builder setConversationListener(ConversationListener conversationListener) {
            options.conversationListener = conversationListener;
            return this;
        }

        public ImOptions build() {
            return options;
        }
    }
}
