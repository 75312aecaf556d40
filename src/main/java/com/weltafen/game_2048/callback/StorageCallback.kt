/*
 * Reports a storage request: the returned LeanCloud object, or the thrown error.
 */
package com.weltafen.game_2048.callback

import cn.leancloud.LCObject

interface StorageCallback {
    fun onRequestSuccess(result: LCObject)
    fun onRequestError(e: Throwable)
}
