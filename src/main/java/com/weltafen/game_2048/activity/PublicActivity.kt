/*
 * Base activity that subclasses such as SplashActivity extend. onCreate sets the activity_public
 * layout, and every onStart reapplies full-screen mode with transparent status and navigation bars
 * through ImmersionBar, so the look is restored each time the screen returns.
 */
package com.weltafen.game_2048.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.tds.android.demo.R

open class  PublicActivity : AppCompatActivity() {
    override fun onStart() {
        super.onStart()
        ImmersionBar.with(this, false).apply {
            statusBarColor(R.color.colorPrimary)
            navigationBarColor(R.color.colorPrimary)
            fullScreen(true)
            transparentBar()
            transparentNavigationBar()
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_public)
    }
}
