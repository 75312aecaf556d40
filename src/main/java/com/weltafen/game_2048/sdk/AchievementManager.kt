/*
 * Passes game achievement actions straight to TapAchievement: loading data, unlocking by display
 * ID, adding steps, toggling toasts and opening the achievement page. onRegistLisener hands SDK
 * init and status events to the game's TapAchievementCallback.
 */
package com.weltafen.game_2048.sdk

import com.tds.achievement.AchievementCallback
import com.tds.achievement.AchievementException
import com.tds.achievement.TapAchievement
import com.tds.achievement.TapAchievementBean
import com.weltafen.game_2048.callback.TapAchievementCallback

class AchievementManager {

    fun onRegistLisener(callback: TapAchievementCallback) {
        TapAchievement.registerCallback(object : AchievementCallback {
            override fun onAchievementSDKInitSuccess() {
                callback.onLoadSuccess(true)
            }

            override fun onAchievementSDKInitFail(exception: AchievementException) {
                callback.onLoadError(exception)
            }

            override fun onAchievementStatusUpdate(
                item: TapAchievementBean?, exception: AchievementException?
            ) {
                // An exception takes precedence over an item, and an update that carries neither
                // is dropped without any callback.
                if (exception != null) {
                    callback.onUpdateError(exception);

                } else if (item != null) {
                    callback.onUpdateSuccess(item)
                }
            }
        })
    }

    fun initAchievementData() {
        TapAchievement.initData()
    }

    fun finishDisPlay(displayID: String) {
        TapAchievement.reach(displayID)
    }

    /**
     * step is passed unchanged to makeSteps for the achievement with this display ID.
     */
    fun stepFinish(displayID: String, step: Int) {
        TapAchievement.makeSteps(displayID, step)
    }

    fun setToast(isOpen: Boolean) {
        TapAchievement.setShowToast(isOpen)
    }

    fun showAchievementPage() {
        TapAchievement.showAchievementPage()
    }
}
