package com.weltafen.game_2048.sdk

import cn.leancloud.LCObject
import cn.leancloud.LCQuery
import com.weltafen.game_2048.callback.SignInCallback
import com.weltafen.game_2048.callback.StorageCallback
import com.weltafen.game_2048.callback.VersionCallback

class StorageManager {

    /**
     * Records one sign-in per user and day: the key (objectId + date) finds an existing record,
     * which is handed back instead of adding another.
     */
    fun signIn(objectId: String, date: String, key: String, callback: StorageCallback) {
        LCQuery<LCObject>("SignIn").whereEqualTo("key", key).findInBackground()
            .subscribe({ found ->
                if (found.isNotEmpty()) {
                    callback.onRequestSuccess(found[0])
                } else {
                    val signIn = LCObject("SignIn")
                    signIn.put("userId", objectId)
                    signIn.put("date", date)
                    signIn.put("key", key)
                    signIn.saveInBackground().subscribe({ callback.onRequestSuccess(it) }, { callback.onRequestError(it) })
                }
            }, { callback.onRequestError(it) })
    }

    /**
     * The number of days the user has signed in.
     */
    fun searchSignInDay(objectId: String, callback: SignInCallback) {
        LCQuery<LCObject>("SignIn").whereEqualTo("userId", objectId).countInBackground()
            .subscribe({ callback.onRequestSuccess(it) }, { callback.onRequestError(it) })
    }

    /**
     * The highest version number in the Version class; no record is an error.
     */
    fun getBestVersion(callback: VersionCallback) {
        LCQuery<LCObject>("Version").orderByDescending("version").limit(1).findInBackground()
            .subscribe({ found ->
                if (found.isEmpty()) {
                    callback.onRequestError(NoSuchElementException("no version recorded"))
                } else {
                    callback.onRequestSuccess(found[0].getInt("version"))
                }
            }, { callback.onRequestError(it) })
    }
}
