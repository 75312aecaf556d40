/*
 * Covers the first steps of the app. A launch before the privacy answer shows only the privacy
 * dialog and starts no ads, while an agreed launch sets up ads and reaches the menu. Agreeing
 * stores the answer, and the two policy links open bundled pages that close back to the dialog.
 */
package com.weltafen.game_2048

import android.content.Context
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.tds.android.demo.R
import com.weltafen.game_2048.activity.MainActivity
import com.weltafen.game_2048.dialogFragment.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The launch, with and without the privacy answer, and the privacy dialog. */
class LaunchTest : AppTestBase() {

    @Test
    fun firstLaunchShowsOnlyThePrivacyDialog() {
        val main = launch() as MainActivity
        assertTrue(main.shows("privacyFragment"))
        assertEquals(View.GONE, main.binding.loginLayout.visibility)
        // No TapAdSdk line means ad setup did not run before agreement.
        assertTrue(logs("TapAdSdk").isEmpty())
    }

    @Test
    fun agreedLaunchSetsUpAdsAndGoesThroughTheSplashToTheMenu() {
        agreePrivacy()
        // onCreate is run again after the flag is set, so the app-level setup sees the agreement.
        app.onCreate()
        assertEquals(1, logs("TapAdSdk").size)
        assertEquals(3, logs("TapAdManager").count { it.startsWith("uploadUserAction") })
        assertTrue(logs("TAG").contains("上报用户行为成功！ "))

        val main = launch() as MainActivity
        // The splash logs exactly this one line before the menu appears.
        assertEquals(listOf("show: no ad here, time over"), logs("TapSplashAd"))
        assertFalse(main.shows("privacyFragment"))
        assertTrue(main.binding.loginLayout.isShown)
    }

    @Test
    fun agreeStoresTheAnswerAndShowsTheLoggedOutMenu() {
        val main = launch() as MainActivity
        click(main.findViewById(R.id.agree))
        assertTrue(app.getSharedPreferences("privacy", Context.MODE_PRIVATE).getBoolean("isAgreePrivacy", false))
        assertFalse(main.shows("privacyFragment"))
        assertTrue(main.binding.loginLayout.isShown)
        // While logged out, the play button stays hidden.
        assertEquals(View.GONE, main.binding.play.visibility)
    }

    @Test
    fun privacyLinksOpenTheBundledPagesAndCloseReturns() {
        val main = launch() as MainActivity
        for ((link, page) in listOf(R.id.privacy to "privacypolicy.html", R.id.agreement to "useragreement.html")) {
            click(main.findViewById(link))
            // Both pages load from the app's assets folder.
            assertEquals("file:///android_asset/$page", shadowOf(webView(main)).lastLoadedUrl)
            click(main.findViewById(R.id.close_button))
            assertFalse(main.shows("webViewFragment"))
            assertTrue(main.shows("privacyFragment"))
        }
    }

    companion object {
        fun webView(main: MainActivity): WebView {
            val fragment: Fragment = main.supportFragmentManager.findFragmentByTag("webViewFragment")!!
            // Fails unless the fragment is a visible WebViewFragment.
            assertTrue(fragment is WebViewFragment && fragment.isVisible)
            return fragment.requireView().findViewById(R.id.webview)
        }
    }
}
