package com.tapsdk.bootstrap.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import cn.leancloud.LCUser;
import cn.leancloud.annotation.LCClassName;
import cn.leancloud.json.JSONObject;
import com.tapsdk.bootstrap.Callback;
import io.reactivex.Observable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the TapTap login SDK's user, a real LeanCloud user. TapTap's own sign-in is not
 * rebuilt: this device has one TapTap player (an id made at the first login and kept in the app's
 * preferences), who signs in to the game's LeanCloud server through the real client.
 */
@LCClassName("_User")
public class TDSUser extends LCUser {
    private static final String TAG = "TDSUser";

    public static void loginWithTapTap(Activity activity, Callback<TDSUser> callback, String... permissions) {
        Log.i(TAG, "loginWithTapTap " + Arrays.toString(permissions));
        SharedPreferences prefs = activity.getSharedPreferences("tapsdk", Context.MODE_PRIVATE);
        String openId = prefs.getString("openid", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("openid", openId).apply();
        }
        Map<String, Object> taptap = new HashMap<>();
        taptap.put("openid", openId);
        taptap.put("name", "玩家" + openId.substring(0, 6));
        taptap.put("avatar", "https://avatar.example/" + openId + ".png");
        LCUser.loginWithAuthData(TDSUser.class, taptap, "taptap")
                .subscribe(callback::onSuccess, callback::onFail);
    }

    public static TDSUser currentUser() {
        return LCUser.getCurrentUser(TDSUser.class);
    }

    public static void logOut() {
        Log.i(TAG, "logOut");
        LCUser.logOut();
    }

    public static Observable<JSONObject> retrieveShortTokenInBackground(String sessionToken) {
        Map<String, Object> token = new HashMap<>();
        token.put("identityToken", UUID.nameUUIDFromBytes(sessionToken.getBytes(StandardCharsets.UTF_8)).toString());
        return Observable.just(JSONObject.Builder.create(token));
    }
}
