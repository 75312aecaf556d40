package com.weltafen.game_2048.sdk

import android.util.Log
import cn.leancloud.LCLeaderboard
import com.weltafen.game_2048.callback.LeaderboardCallback

class LeaderBoardManager {
    private val TAG = "LeaderBoardManager"

    /**
     * One page of a board, each row with the selected keys of its user.
     */
    fun findRankScore(
        leaderboard: LCLeaderboard, skip: Int, limit: Int, selectKeys: List<String>,
        includeStatistics: List<String>?, callback: LeaderboardCallback
    ) {
        leaderboard.getResults(skip, limit, selectKeys, includeStatistics)
            .subscribe({ callback.onFindSuccess(it) }, { callback.onFindFail(it) })
    }

    /**
     * The user's own row; an empty result when the user has no score on this board.
     */
    fun fingScoreForObjectId(leaderboard: LCLeaderboard?, objectId: String, callback: LeaderboardCallback) {
        leaderboard?.getAroundResults(objectId, 0, 1, listOf("nickname", "avatar"), null)
            ?.subscribe({ callback.onFindSuccess(it) }, { callback.onFindFail(it) })
    }

    /**
     * Posts a finished game's score to the four boards of the logged-in player.
     */
    fun updateScore(score: Int) {
        val user = TapLoginManager.getLoginInfo() ?: return
        val value = score.toDouble()
        val values = mapOf("today_score" to value, "week_score" to value, "moon_score" to value, "total_score" to value)
        LCLeaderboard.updateStatistic(user, values)
            .subscribe({ Log.i(TAG, "score posted: $score") }, { Log.e(TAG, "score not posted: ${it.message}") })
    }
}
