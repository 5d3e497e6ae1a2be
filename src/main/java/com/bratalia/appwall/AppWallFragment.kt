/*
 * Shows a recommendation page in an X5 web view. On view creation it styles the toolbar from the
 * shared AppWallConfig and, if the network is available, requests a JSON descriptor carrying the
 * package name, version code and device manufacturer. A status of 1 hides the refresh label and
 * loads bean.data.url; any other result shows the refresh label and a toast, and tapping the label
 * repeats the same request. Back presses step back through the web view history before finishing
 * the activity, while market: and weixin: links are handed to the system and logged as click
 * events.
 */
package com.bratalia.appwall

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.dotools.umlibrary.UMPostUtils
import com.dotools.webview.x5.X5WebView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.bratalia.appwall.bean.AppWallBean
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import utils.AppUtils
import utils.NetworkUtils

class AppWallFragment : Fragment() {
    /**
     * Ends with "?" because the query string is appended to it directly.
     * The system property appwall.base.url points it at another server (README).
     */
    private val apiUrl = System.getProperty("appwall.base.url", "https://recommend-api.example") + "/api/Recommendation/getinfo?"
    /**
     * Reused for every response to parse the body into AppWallBean.
     */
    private val gson = Gson()

    /**
     * These views are all assigned in onViewCreated, so they may only be touched after the view
     * exists.
     */
    private lateinit var webView: X5WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var backButton: ImageView
    private lateinit var settingButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var refreshView: TextView

    /**
     * Releases the web view before the fragment itself is torn down.
     */
    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    /**
     * Forwards pause and resume so the web view follows the fragment's lifecycle.
     */
    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView.onResume()
        super.onResume()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_app_wall, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireActivity()
        val bname = context.packageName
        // The package name and version code become the bname and edition query parameters of every
        // request.
        val version = AppUtils.getVersionCode(context).toString()

        webView = view.findViewById(R.id.app_wall_x5)
        progressBar = view.findViewById(R.id.webview_progressbar)
        backButton = view.findViewById(R.id.app_wall_back)
        settingButton = view.findViewById(R.id.app_wall_setting)
        val toolbar: RelativeLayout = view.findViewById(R.id.app_wall_toolbar)
        // Color.parseColor throws IllegalArgumentException on a malformed string, so the
        // configured colors must be valid color strings such as "#000000".
        toolbar.setBackgroundColor(Color.parseColor(AppWallConfig.Provider.getInstance().toolbarColor))
        refreshView = view.findViewById(R.id.app_wall_refresh)
        // Retries with the same three values as the first request.
        refreshView.setOnClickListener { requestAppWall(Build.MANUFACTURER, version, bname) }
        titleView = view.findViewById(R.id.app_wall_title)
        titleView.setTextColor(Color.parseColor(AppWallConfig.Provider.getInstance().titleColor))
        titleView.text = AppWallConfig.Provider.getInstance().titleText
        if (AppWallConfig.Provider.getInstance().showBack) {
            backButton.visibility = View.VISIBLE
            backButton.setImageResource(AppWallConfig.Provider.getInstance().backIconRes)
            backButton.setOnClickListener { requireActivity().finish() }
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            backButton.visibility = View.INVISIBLE
        }
        if (AppWallConfig.Provider.getInstance().showSetting) {
            settingButton.visibility = View.VISIBLE
            settingButton.setImageResource(AppWallConfig.Provider.getInstance().settingIconRes)
            settingButton.setOnClickListener {
                // 打开本应用的系统设置页
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI with this app's name opens its own details page in system
                // settings.
                intent.data = Uri.fromParts("package", bname, null)
                startActivity(intent)
            }
        } else {
            settingButton.visibility = View.INVISIBLE
        }
        // Without a network connection no request is sent; only a toast is shown.
        if (NetworkUtils.isNetworkAvailable(context)) {
            val manufacturer = Build.MANUFACTURER
            requestAppWall(manufacturer, version, bname)
        } else {
            Toast.makeText(context, "网络连接错误", Toast.LENGTH_SHORT).show()
        }
        // 处理返回事件
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // 处理返回事件
                handleBack()
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }

    // 处理返回事件
    private fun handleBack() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            requireActivity().finish()
        }
    }

    /**
     * 请求推荐列表
     */
    private fun requestAppWall(cname: String, version: String, bname: String) {
        try {
            // A new client is built for each request, with 20-second read, connect and write
            // timeouts, and is passed to OkGo through client().
            val builder = OkHttpClient.Builder()
            //读取超时
            builder.readTimeout(20, TimeUnit.SECONDS)
            //连接超时
            builder.connectTimeout(20, TimeUnit.SECONDS)
            //写入超时
            builder.writeTimeout(20, TimeUnit.SECONDS)

            // For package com.bratalia.appwall, version code 12 and manufacturer M, the URL is
            // apiUrl followed by bname=com.bratalia.appwall&edition=12&cname=M.
            val builds = "bname=$bname&edition=$version&cname=$cname"
            Log.e("AppWall", "cname:$cname version:$version packageName:$bname")
            val url = apiUrl + builds
            // NO_CACHE and retryCount(0) mean each call goes to the network exactly once, and a
            // failure goes straight to onError.
            OkGo.get<String>(url).cacheMode(CacheMode.NO_CACHE).retryCount(0).client(builder.build())
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        try {
                            // The response can arrive after the fragment is detached, and
                            // requireActivity would then throw.
                            if (!isAdded) return
                            val json = response?.body()
                            if (null != json) {
                                // A malformed body or a missing field that is read later lands in
                                // the catch below, which shows the refresh label so the user can
                                // retry.
                                val bean = gson.fromJson(json, AppWallBean::class.java)
                                if (bean.status == 1) {
                                    refreshView.visibility = View.GONE
                                    loadWebPage(bean)
                                } else {
                                    refreshView.visibility = View.VISIBLE
                                    Toast.makeText(requireActivity(), bean.msg, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                refreshView.visibility = View.VISIBLE
                                Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            refreshView.visibility = View.VISIBLE
                            Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                            e.printStackTrace()
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        // Unlike the failure paths in onSuccess, this path only shows a toast and
                        // leaves the refresh label as it is.
                        if (!isAdded) return
                        Toast.makeText(requireActivity(), "服务繁忙 请稍后再试", Toast.LENGTH_SHORT).show()
                    }
                })
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    private fun loadWebPage(bean: AppWallBean) {
        this.webView.apply {
            // The clients are attached before loadUrl, so progress tracking and link interception
            // already apply to the first page.
            this.webViewClient = AppWallWebViewClient()
            this.webChromeClient = AppWallChromeClient()
            this.loadUrl(bean.data.url)
        }
    }

    //自定义WebViewClient，用于处理页面加载
    private inner class AppWallWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (view.canGoBack()) {}
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            try {
                // Only these two schemes leave the web view. If no app handles the intent,
                // startActivity throws before the event is logged, and the catch lets the URL fall
                // through to default handling.
                if (null != url && (url.startsWith("market:") || url.startsWith("weixin:"))) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                    val map = HashMap<String, String>()
                    map["url"] = url
                    UMPostUtils.onEventMap(requireActivity().applicationContext, "in_app_wall_click", map)
                    return true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Every other URL, and any intercepted one whose launch failed, gets the web view's
            // default handling.
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    //自定义WebChromeClient，用于处理进度条
    private inner class AppWallChromeClient : WebChromeClient() {
        override fun onProgressChanged(webView: WebView, progress: Int) {
            super.onProgressChanged(webView, progress)
            // A value of 100 hides the bar. Any lower value shows it again with that progress, so
            // each new navigation brings the bar back.
            if (progress == 100) {
                progressBar.visibility = View.GONE
            } else {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = progress
            }
        }
    }
}
