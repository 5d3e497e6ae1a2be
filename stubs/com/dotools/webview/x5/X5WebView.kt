// Stand-in for the web-view library's X5WebView (com.dotools.webview.x5), which no registry
// serves: Tencent's served X5 WebView, inflatable from a layout.
package com.dotools.webview.x5

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

class X5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
