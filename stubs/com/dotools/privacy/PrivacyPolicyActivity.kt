// Stand-in for the privacy library's PrivacyPolicyActivity (com.dotools.privacy), which no registry serves:
// a page with the title "隐私政策" and the app's name.
package com.dotools.privacy

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class PrivacyPolicyActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "隐私政策"
        setContentView(TextView(this).apply {
            setPadding(48, 48, 48, 48)
            text = "隐私政策\n\n" + applicationInfo.loadLabel(packageManager)
        })
    }
}
