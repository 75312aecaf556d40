/*
 * Reports a sign-in request: a nullable day count on success, or the error.
 */
package com.weltafen.game_2048.callback

interface SignInCallback {
    fun onRequestSuccess(signInDayNum: Int?)

    fun onRequestError(e: Throwable)
}
