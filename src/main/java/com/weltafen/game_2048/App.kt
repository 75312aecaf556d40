/*
 * Application entry point that makes TapAd setup depend on a stored privacy-consent flag. In
 * onCreate it reads isAgreePrivacy from the privacy preferences. When the flag is set, initADSDK
 * builds a TapAdConfig whose custom controller answers the SDK's data-access questions from this
 * class's fields, calls TapAdSdk.init, and then reportBehavior uploads three sample user actions
 * through TapAdManager. When the flag is not set, no SDK call is made and MainActivity is started
 * instead. The controller reads the fields each time the SDK asks, so it hands on whatever has
 * last been written to IMEI or OAID.
 */
package com.weltafen.game_2048

import android.app.Application
import android.content.Intent
import android.util.Log
import com.tapsdk.tapad.Callback
import com.tapsdk.tapad.CustomUser
import com.tapsdk.tapad.TapAdConfig
import com.tapsdk.tapad.TapAdCustomController
import com.tapsdk.tapad.TapAdLocation
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdSdk
import com.tapsdk.tapad.UserAction
import com.tapsdk.tapad.exceptions.AdException
import com.weltafen.game_2048.activity.MainActivity
import com.weltafen.game_2048.sdk.TapManager
import com.weltafen.game_2048.util.SharePreferenceUtils

/**
 * Context class, global variable storage class
 */
class App : Application() {

    //获取手机状态需要，授权
    private var enableGetPhoneState = false
    //获取定位需要，授权
    private var enableGetLocation = false
    //是否允许SDK主动使用WIFI网络
    private val enableGetWifiState = true
    //是否允许SDK主动写入外部存储
    private val enableWriteExternal = true
    //是否允许SDK主动获取已安装应用列表
    private val enableGetAppList = true
    //是否允许SDK主动使用ANDROID_ID
    private val enableGetAndroidId = true
    //经度需要，授权
    private val longitude = 121.43383
    //纬度需要，授权
    private val latitude = 31.28285
    //精确度需要，授权
    private val accuracy = 0.00001
    /**
     * These start empty and are public. The ad SDK's controller hands on IMEI and OAID.
     */
    var IMEI = ""
    var androidID = ""
    var OAID = ""
    private val TAG = "MainActivity"

    /**
     * Runs once per process start, before any activity is created, so consent is checked before
     * any ad SDK code can run.
     */
    override fun onCreate() {
        super.onCreate()
        //获取隐私协议是否同意
        val isAgreePrivacy = SharePreferenceUtils().getSharePreferenceData(SharePreferenceUtils().initSharePreference(this,"privacy"),"isAgreePrivacy")
        if(isAgreePrivacy){
            initADSDK()
        }else{
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK
            // because there is no calling task to join. CLEAR_TOP drops any activities above an
            // existing MainActivity.
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
    }

    private fun initADSDK() {

        // Media id, name and client id identify this app to the ad service. The controller object
        // below answers each SDK query from the fields above rather than from runtime checks.
        val config = TapAdConfig.Builder().withMediaId(1000114).withMediaName("2048")
            .withMediaKey("YOUR_MEDIA_KEY")
            .withMediaVersion("1").withTapClientId(TapManager().getSDK_CLIENT_ID()).enableDebug(true)
            .withGameChannel("taptap").withCustomController(object : TapAdCustomController() {
                /**
                 * 是否可以收集地理位置信息
                  */
                override fun isCanUseLocation(): Boolean {
                    return enableGetLocation
                }
                /**
                 * 当isCanUseLocation=false时, 可传入地理位置信息，sdk使用您传入的地理位置信息
                 */
                override fun getTapAdLocation(): TapAdLocation {
                    // Always returns the fixed longitude, latitude and accuracy constants, not a
                    // reading from the device.
                    return TapAdLocation(longitude, latitude, accuracy)
                }
                /**
                * 是否可以使用PhoneState来收集信息
                 */
                override fun isCanUsePhoneState(): Boolean  = enableGetPhoneState
                /**
                 *  当isCanUsePhoneState=true时, 可以传入手机硬件参数，如：IMEI
                 */
                override fun getDevImei(): String = IMEI
                /**
                 * 是否可以使用WifiState来收集信息
                 */
                override fun isCanUseWifiState(): Boolean = enableGetWifiState
                /**
                 * 是否可以写入外部存储
                 */
                override fun isCanUseWriteExternal(): Boolean {
                    return enableWriteExternal
                }
                /**
                 * 开发者是否可以获取已安装软件信息
                 * true为可以使用，否则禁用该能力
                 */
                override fun alist(): Boolean {
                    return enableGetAppList
                }
                /**
                 * 开发者是否可以获取设备标识Android_id
                 * true为可以使用，否则禁用该能力
                 */
                override fun isCanUseAndroidId(): Boolean {
                   return enableGetAndroidId
                }
                /**
                * 提供自定义的user信息
                 */
                override fun provideCustomUser(): CustomUser {
                    // A new CustomUser is built from constant values on every call, so every
                    // request reports the same profile.
                    return CustomUser.Builder().withRealAge(18).withRealSex(0).withAvatarSex(1).withAvatarLevel(1).
                    withNewUserStatus(1).withPayedUserStatus(1).withBeginMissionFinished(1).withAvatarPayedToolCnt(1).build()
                }
                /**
                 *  获取设备oaid
                 */
                override fun getDevOaid(): String = OAID
            }).build()
        // Runs before reportBehavior, so the upload happens only after the SDK has been given this
        // config.
        TapAdSdk.init(this, config)

        // TapAd 用户行为上报接口 Demo
        reportBehavior()
    }

    // TapAd 用户行为上报接口 Demo
    private fun reportBehavior() {
        // Three nullable slots, each filled by the loop below, so the array passed to
        // uploadUserAction holds no nulls.
        val userActionArray = arrayOfNulls<UserAction>(3)
        // For i = 0, 1 and 2 this gives action types 0, 1, 2, amounts 0, 1000, 2000 and win status
        // 0, 1, 0.
        for (i in 0..2) {
            val userAction: UserAction = UserAction.Builder()
                    //行为类型
                    .withActionType(i)
                    //行为发生的时间
                    .withActionTime(System.currentTimeMillis())
                    //付费行为带上付费金额，非付费行为可不带
                    .withAmount(i * 1000)
                    //本次行为是否让用户获得收益，如果有赛事行为可带（可选）
                    .withWinStatus(i % 2)
                    .build()
            userActionArray[i] = userAction
        }
        // The result is only logged, and a failed upload is not retried.
        TapAdManager.get().uploadUserAction(userActionArray, object : Callback {
            override fun onSuccess() {
                Log.e("TAG", "上报用户行为成功！ ")
            }

            override fun onError( exception: AdException) {
                Log.e(TAG, "上报用户行为失败！ " + exception.code)
            }
        })

    }
}
