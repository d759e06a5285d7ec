/*
 * Each getConfig call rebuilds every endpoint from the server address stored at that moment, and
 * each getSelfStatus call reads the token again. The user id is read once in the constructor and
 * kept for the life of the instance. So a sign-in after construction changes the token a request
 * sends but not the user id.
 */
package com.ixleto.juyouim.ui.base;

import android.content.Context;

import com.ixleto.juyouim.R;
import com.ixleto.juyouim.util.PreferenceUtils;

/**
 * The server's URLs and the signed-in user, read from the app's settings: "server_address" (default in
 * strings.xml), "user_id" and "access_token", which sign-in writes.
 */
public class CoreManager {
    private final Context context;
    private final User self;

    public CoreManager(Context context) {
        this.context = context;
        // Read once here, so later writes to user_id are not seen by this instance.
        this.self = new User(PreferenceUtils.getString(context, "user_id", ""));
    }

    public AppConfig getConfig() {
        // The server address is used as a bare prefix with no separator added, so it has to end in
        // a slash for paths such as "bank/list" to form a valid URL.
        return new AppConfig(PreferenceUtils.getString(context, "server_address",
                context.getString(R.string.server_address)));
    }

    public SelfStatus getSelfStatus() {
        return new SelfStatus(PreferenceUtils.getString(context, "access_token", ""));
    }

    public User getSelf() {
        return self;
    }

    /**
     * Immutable set of endpoint URLs, each the server prefix followed by a fixed path.
     */
    public static class AppConfig {
        public final String GET_SEND_RED_RECEIV_RANGE_DATE_COUNT;
        public final String GET_BIND_CODE;
        public final String BIND_CARD;
        public final String GET_BANK_LIST;
        public final String GET_PAY_CODE;
        public final String PAY;
        public final String CASH_OUT;
        public final String RECHARGE_GET;
        public final String UPDATE_PAY_PASSWORD;

        AppConfig(String server) {
            GET_SEND_RED_RECEIV_RANGE_DATE_COUNT = server + "redPacket/getSendRedPacketRangeDateCount";
            GET_BIND_CODE = server + "bank/getBindCode";
            BIND_CARD = server + "bank/bindCard";
            GET_BANK_LIST = server + "bank/list";
            GET_PAY_CODE = server + "pay/getPayCode";
            PAY = server + "pay/pay";
            CASH_OUT = server + "user/cashOut";
            RECHARGE_GET = server + "user/getUserMoney";
            UPDATE_PAY_PASSWORD = server + "user/updatePayPassword";
        }
    }

    /**
     * Carries the access token that each wallet request sends as its access_token parameter.
     */
    public static class SelfStatus {
        public final String accessToken;

        SelfStatus(String accessToken) {
            this.accessToken = accessToken;
        }
    }

    public static class User {
        private final String userId;
        private double balance;

        User(String userId) {
            this.userId = userId;
        }

        public String getUserId() {
            return userId;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
