// Stand-in for the splash-ad library, which no registry serves. It shows no ad.
package loader

interface LoadCallback {
    fun onFail(errMsg: String)
    fun onSuccess(json: String)
}
