/*
 * Receives a single flag telling whether the user is now logged in.
 */
package com.weltafen.game_2048.callback

interface LoginStateListener {
    fun onLoginStateChanged(isLoggedIn:Boolean)
}
