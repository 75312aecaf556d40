/*
 * Shows an anti-addiction dialog whose buttons either report a result to the host activity and
 * dismiss the dialog, or start authentication for the logged-in user. The host is captured as the
 * listener in onAttach, so a host that does not implement OnRealNameResultListener fails as soon
 * as the dialog attaches. The close button sends true through that listener before dismissing. The
 * binding is inflated in onCreateView, and onViewCreated relies on it when it wires the click
 * listeners.
 */
package com.weltafen.game_2048.dialogFragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.tds.android.demo.databinding.AntiaddictionFragmentBinding
import com.weltafen.game_2048.activity.GameActivity
import com.weltafen.game_2048.callback.AntiAddictionCallback
import com.weltafen.game_2048.sdk.AntiAddiction
import com.weltafen.game_2048.sdk.TapLoginManager

/**
 * AntiAddictionFragment 防沉迷弹窗
 */
class AntiAddictionFragment : DialogFragment() {
    //使用 ViewBinding
    private lateinit var binding: AntiaddictionFragmentBinding

    //自定义一个接口回调，用于把防沉迷结果处理后传给主界面
    private var realNameResultListener: OnRealNameResultListener? = null

    /**
     * Contract the host activity implements. onAttach casts the context to it, so results go
     * straight to whichever activity holds the dialog.
     */
    interface OnRealNameResultListener {
        fun onRealNameResult(data: Boolean?)
    }

    //把结果回传给实现了接口的宿主
    private fun resendResult(data: Boolean) {
        // The ?. call sends nothing if onAttach has not set the listener yet.
        realNameResultListener?.onRealNameResult(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Passing false leaves it to the fragment manager to add the returned root to the
        // container.
        binding = AntiaddictionFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    //当fragment创建之后操作
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //关闭fragment
        binding.close.setOnClickListener {
            // The result goes out before dismissal, so the host receives true while this dialog is
            // still attached.
            resendResult(true)
            closeFragment()
        }
        //防沉迷验证
        binding.anti.setOnClickListener {
            // With no stored login info the click does nothing. Otherwise the stored objectId is
            // passed as the user identifier for authentication.
            TapLoginManager.loginInfo?.let {
                AntiAddiction().startAuthentication(requireActivity(),it.objectId)
            }
        }
    }

    private fun closeFragment() {
        // Looks the dialog up by the tag "antiAddictionFragment", so the host must show it under
        // exactly that tag for the lookup to find it.
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("antiAddictionFragment")
        // 执行关闭Fragment的逻辑
        (fragment as DialogFragment).dismiss()
    }

    private fun startAnti(userIdentifier: String, isEnter: Boolean) {
        val callback: AntiAddictionCallback = object : AntiAddictionCallback {
            override fun onLoginSuccess(code: Int, extras: Map<out String, Any>) {
                Toast.makeText(activity, "实名成功！", Toast.LENGTH_SHORT).show()
                if (isEnter) {
                    //启动游戏
                    startActivity(Intent(activity, GameActivity::class.java))
                }
            }

            override fun onExited(code: Int, extras: Map<out String, Any>) {
                Toast.makeText(activity, "退出账号！", Toast.LENGTH_SHORT).show()
            }

            override fun onSwitchAccount(code: Int, extras: Map<out String, Any>) {
                Toast.makeText(activity, "切换账号！", Toast.LENGTH_SHORT).show()
            }

            override fun onPeriodRestrict(code: Int, extras: Map<out String, Any>) {
                Toast.makeText(activity, "未成年玩家当前无法进行游戏！", Toast.LENGTH_SHORT).show()
            }

            override fun onDurationLimit(code: Int, extras: Map<out String, Any>) {
                Toast.makeText(activity, "时长限制！", Toast.LENGTH_SHORT).show()
            }

            override fun onRealNameStop(code: Int, extras: Map<out String, Any>) {
                Toast.makeText(activity, "关闭实名！", Toast.LENGTH_SHORT).show()
            }
        }
        //传入防沉迷的结果回调
        val anti = AntiAddiction(
            requireActivity(),
            callback
        )
        //开启防沉迷
        anti.startAuthentication(requireActivity(), userIdentifier)
        //关闭弹窗
        closeFragment()
    }

    //确保 activity 实现了结果回调的接口，用于传回防沉迷结果信息，不是的话就抛出异常
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The cast is where an unsuitable host is caught. The ClassCastException is rethrown
            // with a message naming the context, so the failure points at the missing interface.
            realNameResultListener = context as OnRealNameResultListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnRealNameResultListener")
        }
    }

}
