/*
 * Shows leaderboard rows in a RecyclerView from the adapter's own list. addData replaces that list
 * wholesale with a copy of what it is given and then redraws every row. Each row, bound through
 * MyViewHolder, shows the 1-based rank, a circle-cropped avatar loaded by Glide, the nickname and
 * the score.
 */
package com.weltafen.game_2048.dialogFragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.leancloud.LCRanking
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.tds.android.demo.R

class RankingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val lCRankingList: MutableList<LCRanking> = ArrayList()

    /**
     * A null list is ignored and the current rows stay. Otherwise the old rows are dropped, so
     * callers must pass every row to show, not just a new page.
     */
    fun addData(data: List<LCRanking>?) {
        if (data != null) {
            lCRankingList.clear()
            lCRankingList.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_ranking, parent, false)
        return MyViewHolder(itemView)
    }

    /**
     * The cast holds because onCreateViewHolder only creates MyViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).setData(lCRankingList[position], position)
    }

    override fun getItemCount(): Int {
        return lCRankingList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val rank_num: TextView
        private val icon: ImageView
        private val nickname: TextView
        private val score: TextView

        /**
         * Views are looked up once per holder and reused on each rebind.
         */
        init {
            rank_num = itemView.findViewById(R.id.rank_num)
            icon = itemView.findViewById(R.id.icon)
            nickname = itemView.findViewById(R.id.nickname)
            score = itemView.findViewById(R.id.score)
        }

        fun setData(lCRanking: LCRanking, position: Int) {
            // The rank is shown plus one, so a rank of 0 reads 1; the avatar and nickname come
            // from the user's serverData map.
            rank_num.text = (lCRanking.rank + 1).toString()
            Glide.with(icon.context)
                .load(lCRanking.user.serverData["avatar"]).transform(CircleCrop())
                .placeholder(R.drawable.default_01).error(R.drawable.default_02).into(icon)
            nickname.setText(lCRanking.user.serverData["nickname"].toString())
            score.setText(lCRanking.statisticValue.toString())
        }
    }
}
