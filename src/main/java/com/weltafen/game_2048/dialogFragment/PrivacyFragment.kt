/*
 * Shows a privacy dialog that stores the user's choice in the "privacy" preferences under
 * "isAgreePrivacy" and reports it to the host activity. Agree stores and reports true, and
 * disagree stores and reports false. Close reports false but stores nothing. The two link buttons
 * open bundled HTML pages in a WebViewFragment placed in the host's fragment_container. The host
 * is captured in onAttach and must implement OnAgreeResultListener.
 */
package com.weltafen.game_2048.dialogFragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.tds.android.demo.R
import com.tds.android.demo.databinding.PrivacyFragmentBinding
import com.weltafen.game_2048.util.SharePreferenceUtils

/**
 * PrivacyFragment 展示隐私协议弹窗
 */
class PrivacyFragment : DialogFragment() {
    //使用 ViewBinding
    private lateinit var binding: PrivacyFragmentBinding

    //自定义一个接口回调，用于把是否同意隐私协议的结果传给宿主 Activity
    private var agreeResultListener: OnAgreeResultListener? = null

    /**
     * Host contract. onAttach casts the context to it.
     */
    interface OnAgreeResultListener {
        fun onAgreeResult(data: Boolean?)
    }

    //关闭弹窗之后，返回是否同意隐私协议
    private fun resendResult(data: Boolean) {
        // The ?. call means nothing is sent while the listener is unset.
        agreeResultListener?.onAgreeResult(data)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PrivacyFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    //当fragment创建之后操作
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //关闭fragment
        binding.close.setOnClickListener {
            // Closing tells the host "not agreed", but unlike the disagree button it writes
            // nothing, so any earlier stored choice stays.
            resendResult(false)
            closeFragment()
        }

        //隐私协议
        binding.privacy.setOnClickListener {
            // Both link buttons use the tag "webViewFragment" and differ only in the asset page
            // they load.
            showFragment(WebViewFragment.getInstance("file:///android_asset/privacypolicy.html"), "webViewFragment")
        }

        //用户协议
        binding.agreement.setOnClickListener {
            showFragment(WebViewFragment.getInstance("file:///android_asset/useragreement.html"), "webViewFragment")
        }

        //同意协议，需要存到本地
        binding.agree.setOnClickListener {
            // 获取Activity上下文，确保不为空
            val activity = activity
            // With no attached activity the click is ignored entirely: nothing is stored, reported
            // or dismissed.
            if (activity != null) {
                //存到本地
                val sharedPreferences = SharePreferenceUtils().initSharePreference(activity, "privacy")
                // Writes true under "isAgreePrivacy" in the "privacy" preferences before the host
                // is told the result.
                SharePreferenceUtils().saveSharePreference(sharedPreferences, true, "isAgreePrivacy")
                //关闭fragment
                resendResult(true)
                closeFragment()
            }
        }

        //不同意协议，需要存到本地
        binding.noAgree.setOnClickListener {
            // 获取Activity上下文，确保不为空
            val activity = activity
            if (activity != null) {
                //存到本地
                val sharedPreferences = SharePreferenceUtils().initSharePreference(activity, "privacy")
                // Same preference file and key as the agree button, so the later choice overwrites
                // the earlier one.
                SharePreferenceUtils().saveSharePreference(sharedPreferences, false, "isAgreePrivacy")
                //关闭fragment
                resendResult(false)
                closeFragment()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A host without OnAgreeResultListener fails here, with the exception rethrown naming
            // the context.
            agreeResultListener = context as OnAgreeResultListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement OnAgreeResultListener")
        }
    }

    private fun closeFragment() {
        // Found by the tag "privacyFragment", so the host must show this dialog under that tag.
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("privacyFragment")
        // 执行关闭Fragment的逻辑
        (fragment as DialogFragment).dismiss()
    }

    fun showFragment(fragment: Fragment?, tag: String?) {
        // replace swaps out whatever sits in R.id.fragment_container, and the back stack entry
        // under the same tag lets Back restore it.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment!!, tag) // 替换 Activity 中 fragment_container 里的内容
            // 添加到返回栈
            .addToBackStack(tag).commit()
    }
}
