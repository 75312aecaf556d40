/*
 * Gates startup on a privacy-consent flag kept in shared preferences; with consent it starts the
 * Tap SDK, anti-addiction, the login listener, data and view setup, and without it it shows
 * PrivacyFragment, whose answer returns through onAgreeResult. Login state switches between the
 * login layout and the play and tool layouts, both at startup in initView and later in
 * onLoginStateChanged, and each switch to logged-in records today's sign-in, steps sign-in
 * achievements and logs in to the support desk. Tapping play runs anti-addiction authentication,
 * and its success callback opens GameActivity only when isEnter is set. A timer polls moments and
 * billboard badges every minute and updates the tip labels.
 */
package com.weltafen.game_2048.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import cn.leancloud.LCObject
import cn.leancloud.json.JSONObject
import com.tapsdk.bootstrap.account.TDSUser
import com.tapsdk.billboard.entities.BadgeDetails
import com.tapsdk.billboard.exceptions.TapBillboardException
import com.tds.achievement.AchievementException
import com.tds.achievement.TapAchievementBean
import com.tds.android.demo.R
import com.tds.android.demo.databinding.ActivityMainBinding
import com.tds.tapsupport.TapSupport
import com.tds.tapsupport.TapSupportCallback
import com.tds.tapsupport.TapSupportConfig
import com.weltafen.game_2048.callback.AntiAddictionCallback
import com.weltafen.game_2048.callback.LoginStateListener
import com.weltafen.game_2048.callback.MomentsCallback
import com.weltafen.game_2048.callback.SignInCallback
import com.weltafen.game_2048.callback.StorageCallback
import com.weltafen.game_2048.callback.TapAchievementCallback
import com.weltafen.game_2048.callback.TapBillboardCallback
import com.weltafen.game_2048.callback.TapBillboardCloseCallback
import com.weltafen.game_2048.dialogFragment.AntiAddictionFragment
import com.weltafen.game_2048.dialogFragment.PrivacyFragment
import com.weltafen.game_2048.dialogFragment.RankFragment
import com.weltafen.game_2048.dialogFragment.SettingFragment
import com.weltafen.game_2048.sdk.AchievementManager
import com.weltafen.game_2048.sdk.AntiAddiction
import com.weltafen.game_2048.sdk.BillboardManager
import com.weltafen.game_2048.sdk.MomentsManager
import com.weltafen.game_2048.sdk.StorageManager
import com.weltafen.game_2048.sdk.TapLoginManager
import com.weltafen.game_2048.sdk.TapManager
import com.weltafen.game_2048.util.SharePreferenceUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Timer
import java.util.TimerTask
import kotlin.system.exitProcess

/**
 * Receives three callbacks: login changes from TapLoginManager, the privacy answer from
 * PrivacyFragment and the real-name answer from AntiAddictionFragment.
 */
class MainActivity: PublicActivity(),
    LoginStateListener, PrivacyFragment.OnAgreeResultListener,
    AntiAddictionFragment.OnRealNameResultListener  {


    lateinit var binding: ActivityMainBinding
    /**
     * Set to true only by the play button, and nothing here resets it. It makes an anti-addiction
     * success open GameActivity rather than just close the anti-addiction dialog, so after the
     * first play tap every later success opens the game.
     */
    private var isEnter: Boolean = false
    /** Polls the moments and billboard badges; cancelled when this activity is destroyed. */
    private val timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The flag is read once per creation. If it is false, none of the SDK setup runs until
        // onAgreeResult receives true.
        val isAgreePrivacy: Boolean = SharePreferenceUtils().getSharePreferenceData(SharePreferenceUtils().initSharePreference(this,"privacy"), "isAgreePrivacy")
        if (isAgreePrivacy){
            TapManager().initTapSDK(this)
            initAntiAddiction()
            TapLoginManager.registerListener(this)
            initData()
            initView()
        }else{
            showFragment(PrivacyFragment(),"privacyFragment")
        }

    }

    /**
     * Wires the moments, achievement and billboard listeners and then starts polling. It runs only
     * after consent, so with no consent the timer is never scheduled.
     */
    private fun initData() {
        MomentsManager().setLisener(object : MomentsCallback {
            // Status codes reported by the moments SDK
            override fun onMomentsCallback(code: Int?, msg: String?) {
                // Codes 10000, 10100 and 10200 only show a toast. 20000 marks the moments tip red,
                // but only when msg is exactly "1". 30000 and 30100 reset the tip to white. Any
                // other code is ignored.
                when(code){
                    10000 -> {
                        Toast.makeText(this@MainActivity, "动态发布成功", Toast.LENGTH_SHORT).show()
                    }
                    10100 -> {
                        Toast.makeText(this@MainActivity, "动态发布失败", Toast.LENGTH_SHORT).show()
                    }
                    10200 ->{
                        Toast.makeText(this@MainActivity, "取消发布", Toast.LENGTH_SHORT).show()
                    }
                    20000 -> {
                        if (msg == "1"){
                            binding.momentTip.text = "新消息"
                            binding.momentTip.setTextColor(resources.getColor(R.color.red))
                        }
                    }
                    30000, 30100 -> {
                        binding.momentTip.text = "动态"
                        binding.momentTip.setTextColor(resources.getColor(R.color.white))
                    }
                }
            }
        })

        // Every achievement callback is empty, so load and update results are dropped silently.
        AchievementManager().onRegistLisener(object : TapAchievementCallback {
            override fun onLoadSuccess(isSuccessLoad: Boolean) {
            }

            override fun onUpdateSuccess(tapAchievementBean: TapAchievementBean) {
            }

            override fun onLoadError(e: AchievementException) {
            }

            override fun onUpdateError(e: AchievementException) {
            }

        })

        BillboardManager().splashPanel(this,null)
        BillboardManager().showFetchMarqueeData(this)

        // Loads achievement data here, before setAchievement can step any achievement after login.
        AchievementManager().initAchievementData()
        AchievementManager().setToast(true)

        // With a delay of 0 and a period of 60000 ms, the first poll runs at once and later polls
        // run once a minute on the Timer's background thread.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // 在UI线程中执行的代码
                runOnUiThread {
                    // Hopping to the UI thread is needed because both callbacks write to binding
                    // views. The moments result arrives through the MomentsCallback registered
                    // above, code 20000.
                    MomentsManager().getMomentsNotification()
                    // Only a success turns the billboard tip red. It turns white again only when
                    // the panel is closed from billboardLayout.
                    BillboardManager().getPanelNoti(object : TapBillboardCallback{
                        override fun onGetNewsSuccess(response: BadgeDetails) {
                            binding.billboardTip.text = "新公告"
                            binding.billboardTip.setTextColor(resources.getColor(R.color.red))
                        }

                        override fun onGetNewsError(error: TapBillboardException) {
                        }
                    })
                }

            }
        }, 0, 60 * 1000) // 延迟时间为0毫秒，间隔为1分钟
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling, so no posted UI work refers to this finished activity's views. The
        // Timer cannot be restarted after cancel.
        timer.cancel()
    }

    private fun initView() {
        // A non-null login info means a user is already logged in. Either branch sets all three
        // layouts, so the screen never shows both the login and the play controls.
        TapLoginManager.getLoginInfo()?.also {
            // 展示已登录状态的界面
            binding.loginLayout.visibility = View.GONE
            binding.play.visibility = View.VISIBLE
            binding.toolLayout.visibility = View.VISIBLE

            playSignIn()

            setAchievement()

            initCustomer()
        } ?: also {
            // 展示未登录状态的界面
            binding.loginLayout.visibility = View.VISIBLE
            binding.play.visibility = View.GONE
            binding.toolLayout.visibility = View.GONE
        }

        binding.play.setOnClickListener{
            // Does nothing while logged out. Otherwise it sets isEnter before authentication,
            // because the success callback in initAntiAddiction reads it to decide whether to
            // start GameActivity.
            TapLoginManager.getLoginInfo()?.also {
            isEnter = true
            AntiAddiction().startAuthentication(this,it.objectId)
        }
    }

    binding.loginBtn.setOnClickListener{
        TapLoginManager.login(this)
    }

    binding.setting.setOnClickListener {
        showFragment(SettingFragment(),"settingFragment")
    }

    binding.rankLayout.setOnClickListener {
        showFragment(RankFragment(),"rankFragment")
    }

    binding.momentLayout.setOnClickListener {
        MomentsManager().openMoments()
    }

    binding.billboardLayout.setOnClickListener {
        // The close and the error callbacks both reset the tip to white, so the red badge clears
        // however the panel closes.
        BillboardManager().openGenerallyPanel(this, object : TapBillboardCloseCallback {
            override fun onCloseSuccess(isClose: Boolean) {
                binding.billboardTip.text = "公告"
                binding.billboardTip.setTextColor(resources.getColor(R.color.white))
            }

            override fun onCloseError(isClose: Boolean) {
                binding.billboardTip.text = "公告"
                binding.billboardTip.setTextColor(resources.getColor(R.color.white))
            }

        })
    }

    binding.achievementLayout.setOnClickListener {
        AchievementManager().showAchievementPage()
    }


}

/**
 * Precondition: a user must be logged in, because the !! below throws otherwise. Both callers call
 * it only from their logged-in branch. The session token is traded for a short token, and its
 * identityToken logs the user in to TapSupport.
 */
private fun initCustomer() {
    val config = TapSupportConfig(
        "https://support.example",
        "YOUR_PRODUCT_ID",
        object : TapSupportCallback {
            override fun onUnreadStatusChanged(hasUnread: Boolean) {
            }

            override fun onGetUnreadStatusError(throwable: Throwable?) {

            }

        }

    )
    // The config is set before the asynchronous token request, so TapSupport is configured when
    // loginWithTDSCredential runs.
    TapSupport.setConfig(this, config)
    TapLoginManager.getLoginInfo()!!.also {
        TDSUser.retrieveShortTokenInBackground(it.sessionToken).subscribe(object :
            Observer<JSONObject> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(jsonObject: JSONObject) {
                // getString reads the identityToken field from the short-token response.
                val identityToken : String = jsonObject.getString("identityToken")
                TapSupport.loginWithTDSCredential(
                    identityToken
                ) { isSuccess, loginError ->
                    if (!isSuccess) {
                        Log.e("TapSupportActivity", "login:error:$loginError")
                    }
                }
            }
            override fun onError(e: Throwable) {
                Log.e("TapSupportActivity", "retrieveShortToken:error:$e")
            }
            override fun onComplete() {

            }
        })
    }
}

fun initAntiAddiction() {
    // One handler serves both uses: after login, a success only closes antiAddictionFragment, and
    // after play, with isEnter true, it starts GameActivity. The other outcomes only show a toast.
    AntiAddiction(this,object : AntiAddictionCallback {
        override fun onLoginSuccess(code: Int, extras: Map<out String, Any>) {
            Toast.makeText(this@MainActivity, "已实名，可进入游戏！", Toast.LENGTH_SHORT).show()
            if (isEnter){
                val intent = Intent(this@MainActivity, GameActivity::class.java)
                startActivity(intent)
            }else{
                closeFragment("antiAddictionFragment")
            }
        }

        override fun onExited(code: Int, extras: Map<out String, Any>) {
            Toast.makeText(this@MainActivity, "退出账号！", Toast.LENGTH_SHORT).show()
        }

        override fun onSwitchAccount(code: Int, extras: Map<out String, Any>) {
            Toast.makeText(this@MainActivity, "切换账号！", Toast.LENGTH_SHORT).show()
        }

        override fun onPeriodRestrict(code: Int, extras: Map<out String, Any>) {
            Toast.makeText(this@MainActivity, "未成年玩家当前无法进行游戏！", Toast.LENGTH_SHORT).show()
        }

        override fun onDurationLimit(code: Int, extras: Map<out String, Any>) {
            Toast.makeText(this@MainActivity, "时长限制！", Toast.LENGTH_SHORT).show()
        }

        override fun onRealNameStop(code: Int, extras: Map<out String, Any>) {
            Toast.makeText(this@MainActivity, "关闭实名！", Toast.LENGTH_SHORT).show()
        }

    })
}

/**
 * A missing tag is ignored. Any fragment found under the tag is cast to DialogFragment before
 * dismiss.
 */
private fun closeFragment(tag: String){
    val fragment = supportFragmentManager.findFragmentByTag(tag)
    if (fragment != null) {
        (fragment as DialogFragment).dismiss()
    }
}

fun showFragment(fragment: Fragment?, tag: String?){
    // Replaces whatever is in fragment_container and pushes the change on the back stack under the
    // same tag, so closeFragment can later find it by that tag.
    supportFragmentManager.beginTransaction().replace(R.id.fragment_container,fragment!!,tag).addToBackStack(tag).commit()
}

override fun onLoginStateChanged(isLoggedIn: Boolean) {
    if (isLoggedIn){
        binding.loginLayout.visibility = View.GONE
        binding.play.visibility = View.VISIBLE
        binding.toolLayout.visibility = View.VISIBLE
        // Shows the anti-addiction dialog at once after login. Its success closes the dialog,
        // because isEnter is still false unless play was tapped earlier.
        showFragment(AntiAddictionFragment(),"antiAddictionFragment")

        playSignIn()

        initCustomer()
        setAchievement()
    }else{
        // 处理未登录逻辑
        val fragment = supportFragmentManager.findFragmentByTag("settingFragment")
        (fragment as DialogFragment).dismiss()

        // The logged-out layout matches the else branch of initView.
        binding.loginLayout.visibility = View.VISIBLE
        binding.play.visibility = View.GONE
        binding.toolLayout.visibility = View.GONE

        // Also logs out of the support desk that initCustomer logged in to.
        TapSupport.logout()
    }
}

/**
 * Stores one sign-in record per user per day. The date is formatted as year:month:day joined by
 * colons, and objectId + formattedDate is passed to signIn as a third argument. Nothing is stored
 * when there is no login or objectId is null.
 */
fun playSignIn(){
    val currentDate: LocalDate = LocalDate.now()
    val formatter =  DateTimeFormatter.ofPattern("yyyy:MM:dd")
    val formattedDate = currentDate.format(formatter)

    TapLoginManager.getLoginInfo()?.also {
        it.objectId?.also { objectId ->

            StorageManager().signIn(objectId,formattedDate,objectId+formattedDate, object : StorageCallback {
                override fun onRequestSuccess(lcObject: LCObject) {
                    Log.e("TAG", "onRequestSuccess: $lcObject")
                }
                override fun onRequestError(error: Throwable) {
                    Log.e("TAG", "onRequestError: ===${error.message}")
                }
            })
        }
    }
}

fun setAchievement(){
    TapLoginManager.getLoginInfo()?.also {
        StorageManager().searchSignInDay(it.objectId, object : SignInCallback {
            override fun onRequestSuccess(result: Int?) {
                if (result != null) {
                    // Steps are chosen by sign-in day count. Over 15 steps only 030_day, 8 to 15
                    // only 015_day, 4 to 7 steps 007_day, 015_day and 030_day, and 1 to 3 steps
                    // all five. For example, 5 steps 007_day, 015_day and 030_day, each with 5. 0,
                    // a negative count or null steps nothing.
                    if(result > 15){
                        AchievementManager().stepFinish("030_day", result)
                    }else if(result > 7){
                        AchievementManager().stepFinish("015_day", result)
                    }else if(result > 3){
                        AchievementManager().stepFinish("007_day", result)
                        AchievementManager().stepFinish("015_day", result)
                        AchievementManager().stepFinish("030_day", result)
                    }else if(result > 0){
                        AchievementManager().stepFinish("001_day", result)
                        AchievementManager().stepFinish("003_day", result)
                        AchievementManager().stepFinish("007_day", result)
                        AchievementManager().stepFinish("015_day", result)
                        AchievementManager().stepFinish("030_day", result)
                    }
                }
            }

            override fun onRequestError(error: Throwable) {
            }

        })
    }
}


/**
 * Any answer other than true, including null, ends the activity and the process. The setup that
 * follows matches onCreate's, except that initView runs before initData.
 */
override fun onAgreeResult(result: Boolean?) {
    if (result != true){
        finish()
        exitProcess(0)
    }else{
        TapManager().initTapSDK(this)
        TapLoginManager.registerListener(this)
        initAntiAddiction()
        initView()
        initData()
    }
}

/**
 * A true result finishes the activity and exits the process. false or null leaves everything as it
 * is.
 */
override fun onRealNameResult(result: Boolean?) {
    if (result == true){
        finish()
        exitProcess(0)
    }
}
}
