/*
 * Logs in twelve players through the real LeanCloud client and posts each score to all four
 * boards. It then opens the rank dialog as the test's own player and reads rows by binding fresh
 * view holders. Scores run from 100 to 1200, so the first page of ten ends with p3. Later steps
 * post the player's own score, switch tabs quickly and drag the list to load the next page.
 */
package com.weltafen.game_2048

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.leancloud.LCLeaderboard
import cn.leancloud.LCUser
import com.tds.android.demo.R
import com.weltafen.game_2048.activity.MainActivity
import com.weltafen.game_2048.sdk.LeaderBoardManager
import com.weltafen.game_2048.sdk.TapLoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The leaderboard dialog over scores that several players posted to the LeanCloud stand-in. */
class RankTest : AppTestBase() {
    /**
     * Every score posted here goes to all four statistics with the same value.
     */
    private val boards = listOf("today_score", "week_score", "moon_score", "total_score")

    private fun postScore(openid: String, score: Int) {
        var posted = false
        // Logging in with auth data makes this player the current LeanCloud user, whose statistics
        // are then updated.
        LCUser.loginWithAuthData(mapOf<String, Any>("openid" to openid, "name" to "玩家$openid", "avatar" to ""), "taptap")
            .subscribe { user ->
                LCLeaderboard.updateStatistic(user, boards.associateWith { score.toDouble() }).subscribe { posted = true }
            }
        waitUntil("score of $openid") { posted }
    }

    /** rank, nickname and score as the list's row at this position shows them. */
    private fun row(recycler: RecyclerView, position: Int): List<String> {
        val adapter = recycler.adapter!!
        // A freshly created and bound holder shows the row's text whether or not that row is on
        // screen.
        val holder = adapter.createViewHolder(recycler, 0)
        adapter.bindViewHolder(holder, position)
        return listOf(R.id.rank_num, R.id.nickname, R.id.score).map { holder.itemView.findViewById<TextView>(it).text.toString() }
    }

    /** One finger drag up the list by dy pixels. */
    private fun drag(recycler: RecyclerView, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val x = recycler.width / 2f
        // The drag starts one pixel above the bottom edge, so a large dy moves the list toward its
        // end.
        val y = recycler.height - 1f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to y - dy, MotionEvent.ACTION_UP to y - dy)) {
            recycler.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, at, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the replies of requests already sent, then the list's row count. */
    private fun settledCount(recycler: RecyclerView): Int {
        // Gives replies still being handled off the main thread time to post, then runs the main
        // looper.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        return recycler.adapter!!.itemCount
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun rankShowsTheBoardsInOrderWithTheOwnRow() {
        val main = launchAgreed()
        for (i in 1..12) postScore("p$i", i * 100)
        // Ends the session of the last posted player (p12) before the test's own login.
        LCUser.logOut()
        loggedIn(main)

        click(main.binding.rankLayout)
        val recycler = main.findViewById<RecyclerView>(R.id.recycle_view)
        waitUntil("day board") { recycler.adapter!!.itemCount == 10 }
        // Before any score of its own, the own row shows the placeholder text instead of a rank.
        waitUntil("own row") { text(main, R.id.my_nickname) == "暂无成绩" }
        assertEquals(listOf("1", "玩家p12", "1200.0"), row(recycler, 0))
        assertEquals(listOf("10", "玩家p3", "300.0"), row(recycler, 9))

        // 650 is beaten by the six players who scored 700 to 1200, so on the week board the player
        // ranks 7th.
        LeaderBoardManager().updateScore(650)
        waitUntil("own score posted") { logs("LeaderBoardManager").contains("score posted: 650") }
        val nickname = TapLoginManager.loginInfo!!.serverData["nickname"].toString()
        click(main.findViewById(R.id.week_tab))
        waitUntil("own row") { text(main, R.id.my_rank_num) == "7" }
        assertEquals(listOf(nickname, "650.0"), listOf(text(main, R.id.my_nickname), text(main, R.id.my_score)))
        waitUntil("week board from its start") { row(recycler, 6)[1] == nickname }
        assertEquals(10, recycler.adapter!!.itemCount)
        assertEquals(listOf("1", "玩家p12", "1200.0"), row(recycler, 0))
        assertEquals(listOf("7", nickname, "650.0"), row(recycler, 6))

        // A reply for the board just left is not added to the one picked after it.
        main.findViewById<View>(R.id.moon_tab).performClick()
        main.findViewById<View>(R.id.day_tab).performClick()
        // Clicking moon then day at once must still leave ten rows. If the moon reply were
        // appended to the day list, the count would be higher.
        assertEquals(10, settledCount(recycler))
        assertEquals(listOf("1", "玩家p12", "1200.0"), row(recycler, 0))

        // Dragging at the bottom loads the next page once, however often it is dragged before the reply.
        drag(recycler, 2000f)
        assertEquals(9, (recycler.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition())
        // Both drags happen while the test holds the server object's monitor. Thirteen rows
        // afterwards (twelve players plus the own score) show that the next page was appended only
        // once.
        synchronized(server) {
            drag(recycler, 200f)
            drag(recycler, 200f)
        }
        assertEquals(13, settledCount(recycler))
        assertEquals(listOf("13", "玩家p1", "100.0"), row(recycler, 12))

        click(main.findViewById(R.id.close))
        assertFalse(main.shows("rankFragment"))
    }
}
