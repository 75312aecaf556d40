/*
 * Shows a settings dialog whose buttons each trigger one action: logging out through
 * TapLoginManager, dismissing itself, opening a bundled privacy or agreement page in a
 * WebViewFragment, checking for a newer build, or opening the TapSupport feedback view. The
 * binding is inflated in onCreateView, and initView wires the listeners from onViewCreated. The
 * version check asks StorageManager for a number asynchronously. It then compares that number with
 * the installed version code before offering TapUpdate.
 */
package com.weltafen.game_2048.dialogFragment

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.taptap.services.update.TapUpdate
import com.tds.android.demo.R
import com.tds.android.demo.databinding.SettingFragmentBinding
import com.tds.tapsupport.TapSupport
import com.weltafen.game_2048.callback.VersionCallback
import com.weltafen.game_2048.sdk.StorageManager
import com.weltafen.game_2048.sdk.TapLoginManager

class SettingFragment : DialogFragment() {

    /**
     * Set in onCreateView; because it is lateinit, reading it before then throws.
     */
    private lateinit var binding: SettingFragmentBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = SettingFragmentBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        binding.logout.setOnClickListener {
            TapLoginManager.logout()
        }
        binding.close.setOnClickListener {
            closeFragment()
        }

        binding.privacy.setOnClickListener {
            // Both document pages use the "webViewFragment" tag, which is also the back-stack name
            // WebViewFragment pops when its close button is tapped.
            showFragment(WebViewFragment.getInstance("file:///android_asset/privacypolicy.html"), "webViewFragment")
        }

        binding.agreement.setOnClickListener {
            showFragment(WebViewFragment.getInstance("file:///android_asset/useragreement.html"), "webViewFragment")
        }

        binding.updateVersion.setOnClickListener {
            findBestVersion()
        }

        binding.feedback.setOnClickListener {
            TapSupport.openSupportView()
        }
    }

    private fun closeFragment() {
        // Looks the dialog up by the "settingFragment" tag in the activity's manager, so dismissal
        // depends on the dialog having been shown under that tag.
        val fragment = activity?.supportFragmentManager?.findFragmentByTag("settingFragment")
        fragment as DialogFragment
        fragment.dismiss()
    }

    fun showFragment(fragment: Fragment?, tag: String?) {
        // Replaces whatever is in R.id.fragment_container and records the back-stack entry under
        // the same name as the tag, so popping by that name undoes the replace.
        requireActivity().supportFragmentManager.beginTransaction().replace(
            R.id.fragment_container, fragment!!, tag
        ).addToBackStack(tag).commit()
    }

    /**
     * Reads the installed app's version code from the package info of its own package name.
     */
    fun getVersionCode(context: Context): Int {
        try {
            val packageManager = context.packageManager
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            return packageInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            return Log.e("AppInfoHelper", "Package name not found", e)
        }
    }

    fun findBestVersion() {
        StorageManager().getBestVersion(object : VersionCallback {
            override fun onRequestSuccess(version: Int?) {
                // The dialog may have been closed (back) before the answer came: nothing to show it on.
                if (activity == null) return
                var versionCode = getVersionCode(requireActivity())
                // Example: installed 5 and reported 6 shows the update toast and starts TapUpdate,
                // while reported 5 or 4 shows the up-to-date toast; a null version makes the !!
                // throw.
                if (versionCode < version!!) {
                    Toast.makeText(requireActivity(), "有新版本，请更新！", Toast.LENGTH_SHORT)
                        .show()
                    // The lambda runs when the player cancels the update, and it shows a second
                    // toast.
                    TapUpdate.updateGame(requireActivity()) {
                        Toast.makeText(requireActivity(), "您取消了更新！", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(requireActivity(), "当前为最新版本！", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            override fun onRequestError(e: Throwable) {

            }
        })

    }
}
