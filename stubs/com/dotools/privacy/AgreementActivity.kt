// Stand-in for the privacy library's AgreementActivity (com.dotools.privacy), which no registry serves:
// a page with the title "用户协议" and the app's name.
package com.dotools.privacy

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class AgreementActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "用户协议"
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = "用户协议\n\n" + applicationInfo.loadLabel(packageManager)
        })
    }
}
