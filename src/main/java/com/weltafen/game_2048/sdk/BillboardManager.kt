/*
 * Wraps TapBillboard for the game's general announcement panel, its splash panel (closed again
 * with dissSplashPanel), badge details used for a red-dot notice, and marquee fetching. Only
 * openGenerallyPanel and getPanelNoti report back to game callbacks, and the success and error
 * results from opening either panel are ignored.
 */
package com.weltafen.game_2048.sdk

import android.app.Activity
import com.tapsdk.billboard.Callback
import com.tapsdk.billboard.TapBillboard
import com.tapsdk.billboard.entities.BadgeDetails
import com.tapsdk.billboard.exceptions.TapBillboardException
import com.weltafen.game_2048.callback.TapBillboardCallback
import com.weltafen.game_2048.callback.TapBillboardCloseCallback

class BillboardManager {


    //打开公告
    fun openGenerallyPanel(activity: Activity, callback: TapBillboardCloseCallback) {



        TapBillboard.openPanel(activity, object : Callback<Void?> {
            override fun onSuccess(result: Void?) {

            }

            override fun onError(tapBillboardException: TapBillboardException?) {

            }
        }) {
            // This trailing lambda is the last argument to openPanel; each time it runs, the
            // game's close callback receives true.
            callback.onCloseSuccess(true)
        }
    }

     //启动SDK公告
    fun splashPanel(activity: Activity, callback: TapBillboardCallback?) {

        TapBillboard.openSplashPanel(
            activity, object : Callback<Void?> {
                override fun onSuccess(result: Void?) {

                }

                override fun onError(tapBillboardException: TapBillboardException?) {

                }
            }) {
        }
    }

    //关闭启动公告
    fun dissSplashPanel() {
        TapBillboard.closeSplashPanel()
    }

    //获取公告信息
    fun getPanelNoti(callback: TapBillboardCallback) {
        TapBillboard.getBadgeDetails(object:Callback<BadgeDetails>{
            override fun onSuccess(badgeDetails: BadgeDetails) {
                // Only a showRedDot value of 1 reaches onGetNewsSuccess; any other value produces
                // no callback at all.
                if(badgeDetails.showRedDot==1){
                    callback.onGetNewsSuccess(badgeDetails)
                }
            }

            override fun onError(tapBillboardException: TapBillboardException) {
                callback.onGetNewsError(tapBillboardException)
            }
        } )
    }



   fun showFetchMarqueeData(activity: Activity){
       // Starts marquee fetching for the given activity, and nothing is reported back to the game
       // from here.
       TapBillboard.startFetchMarqueeData(activity)
   }
}
