package com.weltafen.game_2048.callback

/**
 * Both outcomes pass the same flag, telling whether the billboard was closed.
 */
interface TapBillboardCloseCallback {
    /**
     * @param isClose 是否关闭了公告
     */
    fun onCloseSuccess(isClose: Boolean)

    /**
     * @param isClose 是否关闭了公告
     */
    fun onCloseError(isClose: Boolean)
}
