/*
 * Keeps the TapTap login state. The user is asked of TDSUser on each access rather than stored.
 * Login success and logout tell every registered listener, skipping activities already destroyed.
 */
package com.weltafen.game_2048.sdk

import android.app.Activity
import android.util.Log
import com.tapsdk.bootstrap.Callback
import com.tapsdk.bootstrap.account.TDSUser
import com.weltafen.game_2048.callback.LoginStateListener

object TapLoginManager {
    private val TAG = "TapLoginManager"

    private val listeners = mutableListOf<LoginStateListener>()

    /**
     * JvmName lets Java call loginInfo(); like getLoginInfo, it queries TDSUser on every read.
     */
    val loginInfo: TDSUser?
        @JvmName("loginInfo") get() = getLoginInfo()

    fun getLoginInfo(): TDSUser? = TDSUser.currentUser()

    fun registerListener(listener: LoginStateListener) {
        // There is no duplicate check, so a listener added twice is told twice.
        listeners.add(listener)
    }

    fun login(activity: Activity) {
        TDSUser.loginWithTapTap(activity, object : Callback<TDSUser> {
            override fun onSuccess(result: TDSUser) {
                notifyListeners(true)
            }

            override fun onFail(error: Throwable) {
                // A failed login is only logged; listeners hear nothing.
                Log.e(TAG, "login failed: ${error.message}")
            }
        }, "public_profile")
    }

    fun logout() {
        TDSUser.logOut()
        notifyListeners(false)
    }

    // A destroyed activity can no longer show or close its dialogs, so it is left out.
    private fun notifyListeners(isLoggedIn: Boolean) {
        listeners.filter { (it as? Activity)?.isDestroyed != true }
            .forEach { it.onLoginStateChanged(isLoggedIn) }
    }
}
