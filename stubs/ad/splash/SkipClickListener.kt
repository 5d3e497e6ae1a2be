// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package ad.splash

import android.view.View

/** The skip label: ends the splash as skipped. */
class SkipClickListener(private val presenter: SplashPresenter, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        presenter.notifyListener("SplashSkip")
    }
}
