package com.weltafen.game_2048

import org.junit.Test

/**
 * The app's start (README): the LeanCloud stand-in, then App and the launcher activity as the
 * Android host starts them; prints what the screen it settles on shows.
 */
class StartApp : AppTestBase() {
    @Test
    fun start() {
        val screen = launch()
        println("LeanCloud stand-in at ${server.url()}")
        println("Screen: ${screen.javaClass.simpleName}")
        visibleTexts(screen.window.decorView).forEach { println("  $it") }
    }
}
