package com.weltafen.game_2048.sdk

import android.app.Activity
import com.tapsdk.bootstrap.TapBootstrap
import com.tapsdk.bootstrap.TapConfig

class TapManager {
    // Read both as a field and through getSDK_CLIENT_ID().
    @JvmField
    val SDK_CLIENT_ID = "YOUR_CLIENT_ID"

    val SDK_CLIENT_TOKEN = "YOUR_CLIENT_TOKEN"

    val SDK_SERVER_URL = "https://leancloud.example"

    fun getSDK_CLIENT_ID(): String = SDK_CLIENT_ID

    /**
     * Starts the TapTap SDK, which also brings up the LeanCloud client that storage and
     * leaderboards use.
     */
    fun initTapSDK(activity: Activity) {
        val tapConfig = TapConfig.Builder().withClientId(SDK_CLIENT_ID)
            .withClientToken(SDK_CLIENT_TOKEN).withServerUrl(SDK_SERVER_URL).build()
        TapBootstrap.init(activity, tapConfig)
    }
}
