/*
 * Launch screen that shows a TapAd splash ad only when privacy consent is stored, then hands over
 * to MainActivity. Every exit path (no consent, load error, skip or time-out) starts MainActivity
 * and finishes this activity, so it does not stay on the back stack.
 */
package com.weltafen.game_2048.activity

import android.content.Intent
import android.os.Bundle
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapSplashAd
import com.tds.android.demo.R
import com.weltafen.game_2048.util.SharePreferenceUtils

class SplashActivity : PublicActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the layout that PublicActivity.onCreate set.
        setContentView(R.layout.activity_splash)
        val isAgreePrivacy = SharePreferenceUtils().getSharePreferenceData(
            SharePreferenceUtils().initSharePreference(
                this,
                "privacy"
            ), "isAgreePrivacy"
        )
        if (isAgreePrivacy) {
            loadSplashAD()
        } else {
            // Without consent, this screen makes no ad SDK call.
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
        }

    }

    fun loadSplashAD() {
        // Requests the splash ad for the given space id, and the listener decides where control
        // goes next.
        TapAdManager.get().createAdNative(this)
            .loadSplashAd(
                AdRequest.Builder().withSpaceId(1000289).build(),
                object : TapAdNative.SplashAdListener {
                    override fun onError(code: Int, message: String) {
                        // If the ad fails to load, the user goes straight to the game screen.
                        startActivity(Intent(applicationContext, MainActivity::class.java))
                        finish()
                    }

                    override fun onSplashAdLoad(splashAd: TapSplashAd) {

                        // Set before show, so the skip and time-out handlers are in place when the
                        // ad appears.
                        splashAd.setSplashInteractionListener(object :
                            TapSplashAd.AdInteractionListener {
                            override fun onAdSkip() {
                                startActivity(
                                    Intent(
                                        applicationContext,
                                        MainActivity::class.java
                                    )
                                )
                                finish()
                            }

                            override fun onAdTimeOver() {
                                startActivity(
                                    Intent(
                                        this@SplashActivity,
                                        MainActivity::class.java
                                    )
                                )
                                finish()
                            }

                        })

                        splashAd.show(this@SplashActivity)

                    }

                })

    }

}
