/*
 * Initializes the TapSDK anti-addiction UI with this app's client id and relays its result codes
 * to an AntiAddictionCallback. Only the two-argument constructor stores the callback and runs
 * init; the no-argument constructor does neither.
 */
package com.weltafen.game_2048.sdk

import android.app.Activity
import com.tapsdk.antiaddiction.Config
import com.tapsdk.antiaddictionui.AntiAddictionUIKit
import com.weltafen.game_2048.callback.AntiAddictionCallback

class AntiAddiction {
    private val TAG = "AntiAddiction"

    /**
     * Stays null unless the two-argument constructor sets it; while it is null, the ?. calls make
     * each dispatch do nothing.
     */
    private var mAntiAddictionCallback: AntiAddictionCallback? = null

    constructor() {}

    constructor(activity: Activity, callback: AntiAddictionCallback) {
        mAntiAddictionCallback = callback
        init(activity)
    }

    private fun init(activity: Activity) {

        // Builds the SDK config with the account-switch option turned off.
        val config = Config.Builder().withClientId(TapManager().SDK_CLIENT_ID)
            .showSwitchAccount(false).build()
        // Forward the anti-addiction result codes to the matching callback
        AntiAddictionUIKit.init(activity, config) { code, extra ->
            when (code) {
                // Each listed code goes to exactly one callback method together with extra; any
                // other code falls into the empty else branch and is ignored.
                1000 -> mAntiAddictionCallback?.onExited(code, extra)

                9002 -> {
                    mAntiAddictionCallback?.onRealNameStop(code, extra)

                }

                1001 -> mAntiAddictionCallback?.onSwitchAccount(
                    code, extra
                )

                1030 -> {
                    mAntiAddictionCallback?.onPeriodRestrict(code, extra)

                }

                1050 -> {
                    mAntiAddictionCallback?.onDurationLimit(code, extra)
                }

                500 -> {
                    mAntiAddictionCallback?.onLoginSuccess(code, extra)
                }

                else -> {

                }
            }
        }
    }

    /**
     * userIdentifier is passed as given to startupWithTapTap; results come back through the
     * handler registered in init.
     */
    fun startAuthentication(activity: Activity, userIdentifier: String) {
        AntiAddictionUIKit.startupWithTapTap(activity, userIdentifier)
    }


}
