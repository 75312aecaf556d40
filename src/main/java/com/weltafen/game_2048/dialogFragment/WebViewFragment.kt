/*
 * Shows one URL in a WebView with JavaScript enabled, and removes itself from the back stack when
 * its close button is tapped. getInstance stores the "url" key, and onViewCreated reads that same
 * key.
 */
package com.weltafen.game_2048.dialogFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.tds.android.demo.databinding.WebviewFragmentBinding

class WebViewFragment : Fragment() {

    private lateinit var binding: WebviewFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = WebviewFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener {
            // Pops the entry named "webViewFragment" inclusively, which is the name
            // SettingFragment.showFragment records, so the replace transaction is undone.
            parentFragmentManager.popBackStack("webViewFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        // Without arguments the WebView stays empty; with arguments but no "url" value, the !!
        // throws.
        if (arguments != null) {
             val url = requireArguments().getString("url")
            val settings: WebSettings = binding.webview.getSettings()
            settings.javaScriptEnabled = true
            binding.webview.loadUrl(url!!)
        }
    }

    companion object {
        /**
         * Returns a new instance on every call, its arguments a bundle holding only "url", so no
         * fragment outlives the activity that showed it.
         */
        fun getInstance(documentUrl: String?): WebViewFragment? {
            val webViewFragment = WebViewFragment()

            val args = Bundle()
            args.putString("url", documentUrl)
            webViewFragment.setArguments(args)

            return webViewFragment
        }
    }
}
