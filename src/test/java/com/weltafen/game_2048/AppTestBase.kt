package com.weltafen.game_2048

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.leancloud.LCUser
import cn.leancloud.core.LeanCloud
import com.tapsdk.antiaddictionui.AntiAddictionUIKit
import com.weltafen.game_2048.activity.MainActivity
import com.tds.moment.TapMoment
import com.weltafen.game_2048.standin.LeanCloudServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/**
 * Runs the app under Robolectric against the LeanCloud server stand-in, as the Android host would:
 * App from the manifest, then the launcher activity through its intent.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    val app: App get() = RuntimeEnvironment.getApplication() as App
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun resetStandIns() {
        server.clear()
        if (!LeanCloud.getApplicationId().isNullOrEmpty()) LCUser.logOut()
        AntiAddictionUIKit.resultCode = 500
        TapMoment.unreadCount = 0
    }

    @After
    fun closeActivities() {
        controllers.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
    }

    fun agreePrivacy() {
        app.getSharedPreferences("privacy", Context.MODE_PRIVATE).edit().putBoolean("isAgreePrivacy", true).commit()
    }

    fun launchAgreed(): MainActivity {
        agreePrivacy()
        return launch() as MainActivity
    }

    fun loggedIn(main: MainActivity = launchAgreed()): MainActivity {
        click(main.binding.loginBtn)
        waitUntil("login") { main.binding.play.isShown }
        return main
    }

    /** Starts the MAIN/LAUNCHER activity and follows the activities it starts to the one it settles on. */
    fun launch(): Activity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return follow(start(launcher.setComponent(app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.let {
            android.content.ComponentName(it.packageName, it.name)
        })))
    }

    /** Starts the last activity asked for, as long as any is asked for. */
    fun follow(from: Activity): Activity {
        var current = from
        while (true) {
            val intents = generateSequence { shadowOf(app).nextStartedActivity }.toList()
            if (intents.isEmpty()) return current
            current = start(intents.last())
        }
    }

    fun start(intent: Intent): Activity {
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
        controllers += controller
        return controller.setup().get()
    }

    /** Idles the main looper until the condition holds (work on LeanCloud's threads posts back to it). */
    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun click(view: View) {
        check(view.isShown) { "not shown: $view" }
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether the dialog fragment with this tag is on screen (closed ones stay findable on the back stack). */
    fun MainActivity.shows(tag: String) = supportFragmentManager.findFragmentByTag(tag)?.isAdded == true

    fun logs(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }

    companion object {
        val server: LeanCloudServer = LeanCloudServer.start()

        /** The texts on screen, buttons in brackets. */
        fun visibleTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
            view is Button -> listOf("[${view.text}]")
            view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
            else -> emptyList()
        }
    }
}
