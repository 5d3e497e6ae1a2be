// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package ad.splash

import android.view.View

/** A click on an ad of a platform's status reply: ends the splash as clicked. */
class SplashController(
    private val type: Int, private val platform: String, private val presenter: SplashPresenter, private val adId: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        presenter.notifyListener("SplashClick")
    }
}
