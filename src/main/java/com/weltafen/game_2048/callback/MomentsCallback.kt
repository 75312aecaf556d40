/*
 * Receives a moments event as a nullable code and a nullable message.
 */
package com.weltafen.game_2048.callback

interface MomentsCallback {
    fun onMomentsCallback(code: Int?, msg: String?)
}
