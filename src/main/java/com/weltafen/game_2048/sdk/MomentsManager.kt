package com.weltafen.game_2048.sdk

import com.tds.moment.TapMoment
import com.weltafen.game_2048.callback.MomentsCallback

class MomentsManager {

    fun setLisener(callback: MomentsCallback) {
        TapMoment.setCallback { code, msg ->
            callback.onMomentsCallback(code, msg)
        }
    }

    fun openMoments() {
        TapMoment.open()
    }

    /**
     * The unread count comes back through the listener as code 20000.
     */
    fun getMomentsNotification() {
        TapMoment.fetchNotification()
    }
}
