/*
 * Reports how a config request ended: success, cancel or error message.
 */
package app.location

interface ResultCallback {
    fun onSuccess()
    fun onCancel()
    fun onError(msg:String)
}
