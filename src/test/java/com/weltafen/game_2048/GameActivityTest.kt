/*
 * Drives GameActivity with touch events on game_view and reads the board back from its sixteen
 * cells. One test replays sixty swipes against an independent model of the slide-and-merge rule
 * and the score. The other plays a logged-in game until the game-over dialog appears. It then
 * checks that the score reached all four leaderboards, that the positive button restarts the game,
 * and that the best score survives into a new activity.
 */
package com.weltafen.game_2048

import android.app.AlertDialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import cn.leancloud.LCLeaderboard
import cn.leancloud.LCLeaderboardResult
import com.tds.android.demo.R
import com.weltafen.game_2048.activity.GameActivity
import com.weltafen.game_2048.callback.LeaderboardCallback
import com.weltafen.game_2048.sdk.LeaderBoardManager
import com.weltafen.game_2048.sdk.TapLoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

/** The game, played with real touch events on its board. */
class GameActivityTest : AppTestBase() {
    // Swipe offsets for left, up, right, down.
    private val swipes = listOf(-300f to 0f, 0f to -300f, 300f to 0f, 0f to 300f)

    /**
     * Cell ids are named id_ plus row and column digits, so r = 2, c = 3 looks up id_23.
     */
    private fun cell(game: GameActivity, r: Int, c: Int): TextView =
        game.findViewById(game.resources.getIdentifier("id_$r$c", "id", game.packageName))

    /**
     * An empty cell has no text and reads as 0, matching how show draws a zero.
     */
    private fun board(game: GameActivity) = (0..3).map { r -> (0..3).map { c -> cell(game, r, c).text.toString().toIntOrNull() ?: 0 } }

    private fun text(game: GameActivity, id: Int) = game.findViewById<TextView>(id).text.toString()

    /**
     * The press is at (400, 400) and the release is 300 pixels away on one axis, far past the 50
     * pixel threshold. That way exactly one direction is taken.
     */
    private fun swipe(game: GameActivity, direction: Int) {
        val (dx, dy) = swipes[direction]
        val view = game.findViewById<android.view.View>(R.id.game_view)
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400f, 400f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 400f + dx, 400f + dy, 0))
    }

    /** The rule: tiles slide to the wall, equal neighbours nearest the wall merge once; returns the board and points. */
    private fun expectedMove(board: List<List<Int>>, direction: Int): Pair<List<List<Int>>, Int> {
        // The direction index follows the swipes list (left, up, right, down), not the activity's
        // constants. Each entry lists a line's cells from the wall outward; direction 2 with k = 0
        // gives (0,3), (0,2), (0,1), (0,0).
        val lines = (0..3).map { k -> (0..3).map { i -> listOf(k to i, i to k, k to 3 - i, 3 - i to k)[direction] } }
        val result = board.map { it.toMutableList() }
        var points = 0
        for (line in lines) {
            val tiles = ArrayDeque(line.map { (r, c) -> board[r][c] }.filter { it != 0 })
            val packed = mutableListOf<Int>()
            while (tiles.isNotEmpty()) {
                val tile = tiles.removeFirst()
                if (tiles.firstOrNull() == tile) {
                    tiles.removeFirst()
                    packed += tile * 2
                    points += tile * 2
                } else {
                    packed += tile
                }
            }
            // Positions past the packed tiles become 0.
            line.forEachIndexed { i, (r, c) -> result[r][c] = packed.getOrElse(i) { 0 } }
        }
        return result to points
    }

    @Test
    fun swipesSlideMergeOnceScoreAndAddOneTile() {
        val game = start(Intent(app, GameActivity::class.java)) as GameActivity
        var before = board(game)
        // A new game starts with exactly two tiles, each 2 or 4.
        assertEquals(2, before.flatten().count { it in listOf(2, 4) })
        var score = 0
        var moves = 0
        for (n in 0 until 60) {
            val direction = n % 4
            val (expected, points) = expectedMove(before, direction)
            swipe(game, direction)
            val after = board(game)
            val changed = (0..15).filter { after[it / 4][it % 4] != expected[it / 4][it % 4] }
            // Comparing with the model isolates the random tile: the one differing cell must be
            // empty in expected and now hold 2 or 4.
            if (expected == before) {
                assertEquals("a move that changes nothing adds no tile", before, after)
            } else {
                assertEquals("one new tile", 1, changed.size)
                assertEquals(0, expected[changed[0] / 4][changed[0] % 4])
                assertTrue(after[changed[0] / 4][changed[0] % 4] in listOf(2, 4))
                score += points
                moves++
            }
            // The shown score is checked after every swipe, including swipes that change nothing.
            assertEquals(score.toString(), text(game, R.id.now_score))
            before = after
        }
        assertTrue(moves > 10 && score > 0)

        click(game.findViewById(R.id.reset))
        assertEquals(2, board(game).flatten().count { it != 0 })
        assertEquals("0", text(game, R.id.now_score))
        // The best score is expected to equal this run's score, since nothing higher was stored
        // before it.
        assertEquals(score.toString(), text(game, R.id.best_score))
    }

    @Test
    fun gameOverIsShownAndTheScoreReachesTheFourBoards() {
        val main = loggedIn()
        click(main.binding.play)
        val game = follow(main) as GameActivity
        var n = 0
        // Cycles the four directions until the dialog shows; 20000 swipes bound the loop.
        while (ShadowAlertDialog.getLatestAlertDialog()?.isShowing != true) {
            check(n < 20000) { "no game over after $n swipes" }
            swipe(game, n++ % 4)
        }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("游戏结束", org.robolectric.Shadows.shadowOf(dialog).title)
        val score = text(game, R.id.now_score).toInt()
        // The success log comes from updateScore's callback, which arrives asynchronously, so the
        // main looper is idled until it appears.
        waitUntil("score posted") { logs("LeaderBoardManager").contains("score posted: $score") }

        val objectId = TapLoginManager.loginInfo!!.objectId
        for (name in listOf("today_score", "week_score", "moon_score", "total_score")) {
            var result: LCLeaderboardResult? = null
            LeaderBoardManager().fingScoreForObjectId(LCLeaderboard.createWithoutData(name), objectId, object : LeaderboardCallback {
                override fun onFindSuccess(leaderboardResult: LCLeaderboardResult?) {
                    result = leaderboardResult
                }

                override fun onFindFail(error: Throwable?) = throw error!!
            })
            waitUntil(name) { result != null }
            // single() also requires the user to have exactly one row on each board.
            assertEquals(name, score.toDouble(), result!!.results.single().statisticValue, 0.0)
        }

        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals("0", text(game, R.id.now_score))
        // A fresh activity reads the best score from the preference that show wrote.
        val again = start(Intent(app, GameActivity::class.java)) as GameActivity
        assertEquals("best score kept", score.toString(), text(again, R.id.best_score))
        // zym_btn finishes the activity.
        click(again.findViewById(R.id.zym_btn))
        assertTrue(again.isFinishing)
    }
}
