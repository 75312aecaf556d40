/*
 * Reports a leaderboard lookup: the result, which may be null, or the failure.
 */
package com.weltafen.game_2048.callback

import cn.leancloud.LCLeaderboardResult

interface LeaderboardCallback {
    fun onFindSuccess(leaderboardResult: LCLeaderboardResult?)

    fun onFindFail(error: Throwable?)
}
