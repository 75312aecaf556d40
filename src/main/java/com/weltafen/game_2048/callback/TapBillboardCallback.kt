/*
 * Receives the outcome of a billboard news request: the badge details on success, or a
 * TapBillboardException on failure.
 */
package com.weltafen.game_2048.callback

import com.tapsdk.billboard.entities.BadgeDetails
import com.tapsdk.billboard.exceptions.TapBillboardException

public interface TapBillboardCallback {
    /**
     * 公告结果成功回调
     */
    fun onGetNewsSuccess(badgeDetails: BadgeDetails)

    /**
     * 公告结果失败回调
     *
     * @param tapBillboardException  公告出错
     */
    fun onGetNewsError(tapBillboardException: TapBillboardException)
}
