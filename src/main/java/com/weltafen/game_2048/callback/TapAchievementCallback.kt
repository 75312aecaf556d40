/*
 * Reports achievement results: loading as a success flag or an AchievementException, and each
 * single unlock-state update as the updated bean or an exception.
 */
package com.weltafen.game_2048.callback

import com.tds.achievement.AchievementException
import com.tds.achievement.TapAchievementBean

interface TapAchievementCallback {
    /**
     *   获取成就数据成功结果
     */
    fun onLoadSuccess(isSuccessLoad: Boolean)

    fun onLoadError(exception: AchievementException)

    /**
     *    单个成就解锁状态变化成功结果
     */
    fun onUpdateSuccess(item: TapAchievementBean)

    fun onUpdateError(exception: AchievementException)
}
