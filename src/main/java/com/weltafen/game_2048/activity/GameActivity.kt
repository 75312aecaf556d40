/*
 * Mirrors a 4x4 int board into sixteen TextViews and changes it only through swipes. A swipe is
 * measured from touch-down to touch-up and picks a direction. move walks each row or column from
 * the wall outward and lets slide pack and merge it, and slide adds merged values to score. Only a
 * move that changed the board adds a random tile, redraws and checks for game over. bestScore
 * lives in the "game" preferences, read once in onCreate and rewritten by show.
 */
package com.weltafen.game_2048.activity

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.widget.TextView
import com.tds.android.demo.databinding.ActivityGameBinding
import com.weltafen.game_2048.sdk.LeaderBoardManager
import kotlin.math.abs
import kotlin.random.Random

/**
 * The 2048 game: a 4x4 board moved by swipes on game_view. The best score is kept on the device,
 * and a finished game's score is posted to the leaderboards.
 */
class GameActivity : PublicActivity() {

    private lateinit var binding: ActivityGameBinding
    private lateinit var cells: List<List<TextView>>
    private val board = Array(4) { IntArray(4) }
    private var score = 0
    private var bestScore = 0
    private var downX = 0f
    private var downY = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGameBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            // cells[r][c] must mirror board[r][c]; the id digits give row then column, and show
            // relies on this row-major order.
            cells = listOf(
                listOf(id00, id01, id02, id03), listOf(id10, id11, id12, id13),
                listOf(id20, id21, id22, id23), listOf(id30, id31, id32, id33)
            )
        }
        // Read once here; newGame leaves bestScore alone, so it carries across games and, through
        // the preference, across launches.
        bestScore = getSharedPreferences("game", Context.MODE_PRIVATE).getInt("bestScore", 0)

        // Returning true also consumes ACTION_DOWN, which is what makes the view receive the
        // matching ACTION_UP. Moves in between are ignored.
        binding.gameView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                }
                MotionEvent.ACTION_UP -> swipe(event.x - downX, event.y - downY)
            }
            true
        }
        binding.reset.setOnClickListener { newGame() }
        binding.zymBtn.setOnClickListener { finish() }
        newGame()
    }

    private fun newGame() {
        board.forEach { it.fill(0) }
        score = 0
        addTile()
        addTile()
        show()
    }

    private fun swipe(dx: Float, dy: Float) {
        // Under 50 pixels on both axes changes nothing. For dx = -30, dy = 120 the swipe is
        // vertical because 30 < 120, and DOWN because dy > 0. Ties go vertical, since the test is
        // strictly greater.
        if (maxOf(abs(dx), abs(dy)) < 50) return
        val direction = if (abs(dx) > abs(dy)) {
            if (dx < 0) LEFT else RIGHT
        } else {
            if (dy < 0) UP else DOWN
        }
        if (move(direction)) {
            addTile()
            show()
            if (!canMove()) gameOver()
        }
    }

    /**
     * Slides every line toward the wall of the direction; returns whether anything changed.
     */
    private fun move(direction: Int): Boolean {
        var moved = false
        for (k in 0..3) {
            // Cells of one line, from the wall outward.
            val line = (0..3).map { i ->
                when (direction) {
                    // Example: for RIGHT with k = 1 the cells are (1,3), (1,2), (1,1), (1,0), so
                    // slid[0] lands against the right wall.
                    LEFT -> k to i
                    RIGHT -> k to 3 - i
                    UP -> i to k
                    else -> 3 - i to k
                }
            }
            val slid = slide(line.map { (r, c) -> board[r][c] })
            line.forEachIndexed { i, (r, c) ->
                if (board[r][c] != slid[i]) {
                    board[r][c] = slid[i]
                    moved = true
                }
            }
        }
        return moved
    }

    /**
     * Packs the tiles toward the start; equal neighbours merge once, the ones nearest the wall first.
     */
    private fun slide(line: List<Int>): List<Int> {
        val tiles = line.filter { it != 0 }
        val result = mutableListOf<Int>()
        var i = 0
        while (i < tiles.size) {
            if (i + 1 < tiles.size && tiles[i] == tiles[i + 1]) {
                result.add(tiles[i] * 2)
                // Score grows only by merged values: [2,2,2,2] becomes [4,4,0,0] and adds 8, while
                // [2,2,2,0] becomes [4,2,0,0] and adds 4.
                score += tiles[i] * 2
                i += 2
            } else {
                result.add(tiles[i])
                i++
            }
        }
        while (result.size < 4) result.add(0)
        return result
    }

    private fun addTile() {
        // Cells are numbered 0..15 row-major, so 6 is row 1, column 2. A full board returns
        // without placing anything, and new tiles are a 4 one time in ten.
        val empty = (0..15).filter { board[it / 4][it % 4] == 0 }
        if (empty.isEmpty()) return
        val cell = empty[Random.nextInt(empty.size)]
        board[cell / 4][cell % 4] = if (Random.nextInt(10) == 0) 4 else 2
    }

    private fun canMove(): Boolean {
        for (r in 0..3) for (c in 0..3) {
            val v = board[r][c]
            // Checking only the right and lower neighbours covers every adjacent pair once; any
            // empty cell also allows a move.
            if (v == 0 || (c < 3 && board[r][c + 1] == v) || (r < 3 && board[r + 1][c] == v)) return true
        }
        return false
    }

    private fun show() {
        for (r in 0..3) for (c in 0..3) {
            cells[r][c].text = if (board[r][c] == 0) "" else board[r][c].toString()
        }
        if (score > bestScore) {
            bestScore = score
            getSharedPreferences("game", Context.MODE_PRIVATE).edit().putInt("bestScore", bestScore).apply()
        }
        binding.nowScore.text = score.toString()
        binding.bestScore.text = bestScore.toString()
    }

    private fun gameOver() {
        LeaderBoardManager().updateScore(score)
        // Not cancelable, so the dialog closes only through one of its two buttons.
        AlertDialog.Builder(this).setTitle("游戏结束").setMessage("得分：$score").setCancelable(false)
            .setPositiveButton("新游戏") { _, _ -> newGame() }
            .setNegativeButton("主页") { _, _ -> finish() }
            .show()
    }

    companion object {
        /**
         * move treats any direction other than LEFT, RIGHT and UP as DOWN.
         */
        private const val LEFT = 0
        private const val RIGHT = 1
        private const val UP = 2
        private const val DOWN = 3
    }
}
