/*
 * Reports a version request: a nullable version number on success, or the error.
 */
package com.weltafen.game_2048.callback

interface VersionCallback {
    fun onRequestSuccess(version: Int?)

    fun onRequestError(e: Throwable)
}
