// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package ad.splash

import android.view.View

/** A click on the served image ad: ends the splash as clicked. */
class SplashView(
    private val clickMethod: Int, private val adId: String, private val presenter: SplashPresenter,
    private val txt: String, private val imgUrl: String, private val title: String, private val clickUrl: String
) : View.OnClickListener {
    override fun onClick(v: View) {
        presenter.notifyListener("SplashClick")
    }
}
