/*
 * Shows a dialog with one of four leaderboards, picked by a radio group, as a paged list, plus a
 * row with the logged-in player's own entry. onViewCreated calls initData, which loads the
 * player's entry and the first page of today's board and adds a scroll listener that asks for
 * later pages. Changing tabs resets paging and runs both queries again for the new board.
 * selectLeaderboard, jumpPage and lCRankingList are shared state: a reply is taken only if it
 * matches the selected board and the page currently awaited, and each taken page is appended to
 * lCRankingList, which is then handed whole to the adapter.
 */
package com.weltafen.game_2048.dialogFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.leancloud.LCLeaderboard
import cn.leancloud.LCLeaderboardResult
import cn.leancloud.LCRanking
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.tds.android.demo.R
import com.tds.android.demo.databinding.RankFragmentBinding
import com.weltafen.game_2048.callback.LeaderboardCallback
import com.weltafen.game_2048.sdk.LeaderBoardManager
import com.weltafen.game_2048.sdk.TapLoginManager

class RankFragment : DialogFragment() {
    private lateinit var binding: RankFragmentBinding
    /**
     * The board whose replies are currently accepted; both callbacks compare against it by
     * identity, so it must hold one of the four instances below.
     */
    private var selectLeaderboard: LCLeaderboard? = null
    private val todayLeaderboard: LCLeaderboard =
        LCLeaderboard.createWithoutData("today_score")
    private val weekLeaderboard: LCLeaderboard =
        LCLeaderboard.createWithoutData("week_score")
    private val moonLeaderboard: LCLeaderboard =
        LCLeaderboard.createWithoutData("moon_score")
    private val totalLeaderboard: LCLeaderboard =
        LCLeaderboard.createWithoutData("total_score")
    /**
     * All rows taken so far for the selected board, in arrival order; cleared on every tab change.
     */
    private val lCRankingList: MutableList<LCRanking> = mutableListOf()
    private val rankingAdapter = RankingAdapter()
    private val linearLayoutManager = LinearLayoutManager(activity)
    /**
     * Page size: each request asks for 10 rows, and the next skip is jumpPage × 10.
     */
    private val limit = 10
    /**
     * Count of replies taken for the selected board; a reply for skip s is only taken while s
     * equals jumpPage × limit.
     */
    private var jumpPage = 0
    /**
     * True when the latest onScrolled had dy > 0, that is when the list last moved toward its end;
     * it is read when a drag starts.
     */
    var isSlidingUpward = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RankFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        // Pull-to-refresh is turned off, so new pages come only from the scroll listener.
        binding.swipeRefreshLayout.isEnabled = false
        binding.close.setOnClickListener {
            closeFragment()
        }
        binding.redioGroup.setOnCheckedChangeListener { group, checkedId ->
            lCRankingList.clear()
            jumpPage = 0
            when (checkedId) {
                R.id.day_tab -> {
                    //今日排行榜
                    selectLeaderboard = todayLeaderboard
                    findData(selectLeaderboard!!, 0)
                    findMyScore(todayLeaderboard)
                }

                R.id.week_tab -> {
                    //本周排行
                    selectLeaderboard = weekLeaderboard
                    findData(selectLeaderboard!!, 0)
                    findMyScore(weekLeaderboard)
                }

                R.id.moon_tab -> {
                    //本月排行
                    selectLeaderboard = moonLeaderboard
                    findData(selectLeaderboard!!, 0)
                    findMyScore(moonLeaderboard)
                }

                R.id.total_tab -> {
                    //总排行
                    selectLeaderboard = totalLeaderboard
                    findData(selectLeaderboard!!, 0)
                    findMyScore(totalLeaderboard)
                }
            }
        }
    }

    /**
     * Runs once from onViewCreated, after binding is inflated; jumpPage is still 0 here, so the
     * first request skips nothing.
     */
    private fun initData() {
        //初始化我的成绩,默认为今日排行榜
        findMyScore(todayLeaderboard)
        selectLeaderboard = todayLeaderboard
        //初始化排行榜
        //Step 1、RecycleView布局管理器设置
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        binding.recycleView.layoutManager = linearLayoutManager
        binding.recycleView.adapter = rankingAdapter
        //Step 2、从leanCloud获取排行榜数据
        findData(todayLeaderboard, jumpPage * limit)
        //Step 3、给排行榜添加滚动监听
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = binding.recycleView.layoutManager as LinearLayoutManager
                // A new page is asked for only when a drag starts, not on every scroll frame.
                // Example: with 10 rows loaded, the last fully visible position 9 equals itemCount
                // − 1, so if the previous scroll had dy > 0, findData is called with skip 1 × 10 =
                // 10.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    val lastItemPos = layoutManager.findLastCompletelyVisibleItemPosition()
                    //判断是否已滑到底部且向上滑动
                    val isScrollingUp = lastItemPos == layoutManager.itemCount - 1 && isSlidingUpward
                    if(isScrollingUp){
                        //获取下一页数据
                        selectLeaderboard?.let { findData(it, jumpPage * limit) }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingUpward = dy > 0
            }
        })
    }

    /**
     * 查找我的成绩
     */
    private fun findMyScore(leaderboard: LCLeaderboard?) {
        // Without a login nothing is requested and the row keeps whatever it shows.
        val loginInfo = TapLoginManager.loginInfo
        if (loginInfo != null) {
            LeaderBoardManager().fingScoreForObjectId(
                leaderboard, loginInfo.objectId,
                object : LeaderboardCallback {
                    override fun onFindSuccess(leaderboardResult: LCLeaderboardResult?) {
                        // A late reply for a board left since does not overwrite the shown one's row.
                        if (leaderboard !== selectLeaderboard) return
                        val results = leaderboardResult?.results
                        // Only the first result fills the row, and the shown rank is rank + 1, so
                        // a rank of 4 reads 5.
                        if (results != null && results.size > 0) {
                            Glide.with(binding.myIcon)
                                .load(results[0].user.serverData["avatar"]).transform(
                                    CircleCrop()
                                ).placeholder(R.drawable.default_01).error(R.drawable.default_02)
                                .into(binding.myIcon)
                            binding.myNickname.text =
                                results[0].user.serverData["nickname"].toString()
                            binding.myScore.text =
                                results[0].statisticValue.toString()
                            binding.myRankNum.text =
                                (results[0].rank + 1).toString()
                        } else {
                            //暂无成绩
                            Glide.with(binding.myIcon)
                                .load("").transform(
                                    CircleCrop()
                                ).placeholder(R.drawable.default_01).error(R.drawable.default_02)
                                .into(binding.myIcon)
                            // Blanking the score and rank keeps the previous board's values from
                            // lingering when the player has no entry on this one.
                            binding.myNickname.text = "暂无成绩"
                            binding.myScore.text = ""
                            binding.myRankNum.text = ""
                        }
                    }

                    // A failed lookup leaves the player's row unchanged.
                    override fun onFindFail(throwable: Throwable?) {

                    }
                })
        }
    }

    /**
     * 获取排行榜列表
     *
     * @param lCLeaderboard 哪个统计榜[day、week、moon、total]
     * @param skip          跳过的条数
     */
    fun findData(lCLeaderboard: LCLeaderboard, skip: Int) {
        //同时获取昵称和头像
        val includeStatisticsList: MutableList<String> = mutableListOf<String>("nickname", "avatar")
        // Requests limit rows after skipping skip rows, and asks for the nickname and avatar
        // fields that the list rows read from user.serverData.
        LeaderBoardManager().findRankScore(
            lCLeaderboard,
            skip,
            limit,
            includeStatisticsList,
            null,
            object : LeaderboardCallback {
                override fun onFindSuccess(leaderboardResult: LCLeaderboardResult?) {
                    // Only the page the shown board waits for is taken: a late reply for a board
                    // left since, or for a page asked for twice, is dropped.
                    if (lCLeaderboard !== selectLeaderboard || skip != jumpPage * limit) return
                    val results = leaderboardResult?.results
                    if (results != null && results.size > 0) {
                        // Rows are appended, not replaced, so the list grows page by page, and the
                        // adapter receives the full accumulated list each time.
                        lCRankingList.addAll(results)
                    }
                    rankingAdapter.addData(lCRankingList)
                    // The page advances on every reply taken, even an empty one; three
                    // replies make the next skip 3 × 10 = 30.
                    jumpPage+=1
                }

                override fun onFindFail(throwable: Throwable?) {
                    // A failure is only logged and jumpPage does not advance, so the next drag at
                    // the bottom asks for the same skip again.
                    Log.e("RankFragment", "onFindFail: $throwable")
                }
            })
    }

    private fun closeFragment() {
        // The dialog must have been shown with the tag rankFragment, because it is looked up
        // through the activity's fragment manager rather than dismissed directly.
        val fragment =
            activity?.supportFragmentManager?.findFragmentByTag("rankFragment") as DialogFragment
        fragment.dismiss()
    }
}
