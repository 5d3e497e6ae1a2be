package ad

/**
 * What a splash ad reports to the app: shown, skipped, finished, failed or clicked.
 */
interface SplashAdCallback {
    fun onShow()
    fun onSkip()
    fun onSuccess()
    fun onFailed()
    fun onClick()
}
