/*
 * Drives MainActivity through a TapTap login from the base class, then clicks each menu entry and
 * checks what follows: view visibility, toasts, started activities and the log lines that the SDK
 * classes write under tags such as TapSupport, TapAchievement, TapBillboard and TapMoment. Results
 * that arrive asynchronously are awaited with waitUntil before anything is asserted. The tests
 * share static state: TapLoginManager.loginInfo, AntiAddictionUIKit.resultCode and
 * TapMoment.unreadCount. Each static value must be set before the click or login that reads it.
 */
package com.weltafen.game_2048

import android.graphics.Color
import android.widget.TextView
import cn.leancloud.LCObject
import com.tapsdk.antiaddictionui.AntiAddictionUIKit
import com.tds.android.demo.R
import com.tds.moment.TapMoment
import com.weltafen.game_2048.activity.GameActivity
import com.weltafen.game_2048.activity.MainActivity
import com.weltafen.game_2048.callback.SignInCallback
import com.weltafen.game_2048.callback.StorageCallback
import com.weltafen.game_2048.sdk.StorageManager
import com.weltafen.game_2048.sdk.TapLoginManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The menu after privacy is agreed: login, real-name, play, sign-in, tools, settings, support. */
class MenuTest : AppTestBase() {

    /**
     * Asks StorageManager for the player's sign-in day count and blocks until the callback has
     * stored a non-null value in days. A reply of null keeps the wait going.
     */
    fun signInDays(objectId: String): Int? {
        var days: Int? = null
        StorageManager().searchSignInDay(objectId, object : SignInCallback {
            override fun onRequestSuccess(signInDayNum: Int?) {
                days = signInDayNum
            }

            // Rethrows the failure instead of leaving days null, so a failed query does not just
            // wait out the timeout.
            override fun onRequestError(e: Throwable) = throw e
        })
        waitUntil("sign-in count") { days != null }
        return days
    }

    private fun relogin(main: MainActivity) {
        // Clearing the log first means later assertions, such as the exact achievement list, see
        // only the lines written by this new login.
        ShadowLog.clear()
        click(main.binding.setting)
        click(main.findViewById(R.id.logout))
        loggedIn(main)
    }

    @Test
    fun loginShowsTheMenuAndRealNameDialogAndLogoutReturns() {
        val main = loggedIn()
        assertTrue(main.binding.toolLayout.isShown)
        assertFalse(main.binding.loginLayout.isShown)
        assertTrue(main.shows("antiAddictionFragment"))
        waitUntil("support login") { logs("TapSupport").any { it.startsWith("loginWithTDSCredential ") } }
        // The support login must have been attempted, and its log line must not report a refusal.
        assertFalse(logs("TapSupport").contains("loginWithTDSCredential refused"))

        click(main.binding.setting)
        click(main.findViewById(R.id.logout))
        // Logging out from the settings page clears the static login info and closes the settings
        // fragment.
        assertNull(TapLoginManager.loginInfo)
        assertFalse(main.shows("settingFragment"))
        assertTrue(main.binding.loginLayout.isShown)
        assertFalse(main.binding.play.isShown)
        assertTrue(logs("TapSupport").any { it.startsWith("logout ") })
    }

    @Test
    fun realNameDialogReportsEachResult() {
        val main = loggedIn()
        // The anti-addiction service answers with resultCode when the dialog's button calls
        // startupWithTapTap, so the code must be set before the click. Code 1030 gives the toast
        // for minors and keeps the dialog open; code 500 closes it.
        AntiAddictionUIKit.resultCode = 1030
        click(main.findViewById(R.id.anti))
        assertEquals("未成年玩家当前无法进行游戏！", ShadowToast.getTextOfLatestToast())
        assertTrue(main.shows("antiAddictionFragment"))

        AntiAddictionUIKit.resultCode = 500
        click(main.findViewById(R.id.anti))
        assertEquals("已实名，可进入游戏！", ShadowToast.getTextOfLatestToast())
        assertFalse(main.shows("antiAddictionFragment"))
    }

    @Test
    fun playOpensTheGameOnlyWhenLoggedIn() {
        val main = launchAgreed()
        main.binding.play.performClick()
        // Before login, the play button starts no activity.
        assertNull(shadowOf(main).nextStartedActivity)

        loggedIn(main)
        click(main.binding.play)
        assertEquals(GameActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun loginSignsInOncePerDayAndTheDayCountDrivesAchievements() {
        val main = loggedIn()
        val objectId = TapLoginManager.loginInfo!!.objectId
        // The first login's daily sign-in reports success under the tag "TAG". This must finish
        // before relogin, or the second login could record the day again.
        waitUntil("today's sign-in") { logs("TAG").any { it.startsWith("onRequestSuccess") } }
        relogin(main)
        waitUntil("first achievement steps") { logs("TapAchievement").contains("makeSteps 030_day 1") }
        // With one sign-in day, each of the five day achievements gets one step.
        assertEquals(listOf("001", "003", "007", "015", "030").map { "makeSteps ${it}_day 1" }, logs("TapAchievement"))
        // Logging in a second time on the same day leaves the count at 1.
        assertEquals(1, signInDays(objectId))

        // Four earlier days, then a second login today: five days, the 4-7 tier.
        var saved = 0
        // Stores four more sign-ins for the player, each with its own date and a key made of the
        // object id plus that date.
        for (day in 1..4) {
            StorageManager().signIn(objectId, "2026:01:0$day", objectId + "2026:01:0$day", object : StorageCallback {
                override fun onRequestSuccess(result: LCObject) {
                    saved++
                }

                override fun onRequestError(e: Throwable) = throw e
            })
        }
        waitUntil("earlier sign-ins") { saved == 4 }
        relogin(main)
        waitUntil("second achievement steps") { logs("TapAchievement").contains("makeSteps 030_day 5") }
        assertEquals(5, signInDays(objectId))
        // With five days in all, the 001 and 003 achievements get no steps. The three remaining
        // tiers each get 5.
        assertEquals(listOf("007", "015", "030").map { "makeSteps ${it}_day 5" }, logs("TapAchievement"))
    }

    @Test
    fun billboardBadgeTurnsRedAndOpeningThePanelClearsIt() {
        // Lists the live threads named "Timer-", the default naming of java.util.Timer. Diffing
        // the lists taken before and after login isolates the thread that login started.
        val timers = { Thread.getAllStackTraces().keys.filter { it.name.startsWith("Timer-") && it.isAlive }.toSet() }
        val before = timers()
        val main = loggedIn()
        // single() fails unless login started exactly one new timer thread.
        val polling = (timers() - before).single()
        assertTrue(logs("TapBillboard").containsAll(listOf("openSplashPanel", "startFetchMarqueeData")))
        waitUntil("billboard badge") { main.binding.billboardTip.text == "新公告" }
        assertEquals(main.getColor(R.color.red), main.binding.billboardTip.currentTextColor)
        click(main.binding.billboardLayout)
        // Opening the panel marks the announcement read, so the badge goes back to the plain label
        // in white.
        assertTip(main.binding.billboardTip, "公告", Color.WHITE)

        // The badge poll ends with the menu.
        closeActivities()
        // Waits up to five seconds for the poll thread to end once the activities have closed.
        polling.join(5000)
        assertFalse(polling.isAlive)
    }

    @Test
    fun momentsTipShowsOneUnreadAndOpeningResetsIt() {
        // Set before login, because the unread count is read when the menu is built.
        TapMoment.unreadCount = 1
        val main = loggedIn()
        waitUntil("moments tip") { main.binding.momentTip.text == "新消息" }
        assertEquals(main.getColor(R.color.red), main.binding.momentTip.currentTextColor)
        click(main.binding.momentLayout)
        assertTrue(logs("TapMoment").contains("open"))
        assertTip(main.binding.momentTip, "动态", Color.WHITE)
    }

    @Test
    fun achievementsOpenTheirPage() {
        val main = loggedIn()
        assertTrue(logs("TapAchievement").contains("initData"))
        click(main.binding.achievementLayout)
        assertTrue(logs("TapAchievement").any { it.startsWith("showAchievementPage") })
    }

    @Test
    fun settingsCheckTheHighestServerVersionAndOpenPagesAndSupport() {
        val main = loggedIn()
        click(main.binding.setting)
        val toasts = ShadowToast.shownToastCount()
        click(main.findViewById(R.id.update_version))
        // Gives the version query time to reply, then runs the main looper. With no Version record
        // stored, no toast appears.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("no version recorded: nothing shown", toasts, ShadowToast.shownToastCount())

        // Versions are saved in rising order. With 1 stored, the check reports the app as current.
        // Once 2 is stored, it announces a new version (asserted below) and, when that is
        // declined, reports the cancellation.
        for ((version, toast) in listOf(1 to "当前为最新版本！", 2 to "您取消了更新！")) {
            var saved = false
            LCObject("Version").apply { put("version", version) }.saveInBackground().subscribe { saved = true }
            waitUntil("version $version saved") { saved }
            click(main.findViewById(R.id.update_version))
            waitUntil("update toast") { ShadowToast.getTextOfLatestToast() == toast }
        }
        assertTrue(ShadowToast.showedToast("有新版本，请更新！"))

        click(main.findViewById(R.id.feedback))
        assertTrue(logs("TapSupport").contains("openSupportView logged in"))
        click(main.findViewById(R.id.agreement))
        assertEquals("file:///android_asset/useragreement.html", shadowOf(LaunchTest.webView(main)).lastLoadedUrl)
        click(main.findViewById(R.id.close_button))
        click(main.findViewById(R.id.privacy))
        assertEquals("file:///android_asset/privacypolicy.html", shadowOf(LaunchTest.webView(main)).lastLoadedUrl)
        click(main.findViewById(R.id.close_button))
        // The settings fragment has its own close button, reached through the fragment's view.
        click(main.supportFragmentManager.findFragmentByTag("settingFragment")!!.requireView().findViewById(R.id.close))
        assertFalse(main.shows("settingFragment"))
    }

    /**
     * Checks a menu tip's label and text colour together.
     */
    private fun assertTip(tip: TextView, text: String, color: Int) {
        assertEquals(text, tip.text)
        assertEquals(color, tip.currentTextColor)
    }
}
