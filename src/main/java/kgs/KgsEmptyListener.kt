/*
 * Implements KGSManager.Listener with empty handlers for callers that ignore every outcome.
 */
package kgs

import com.dtbus.ggs.KGSManager

class KgsEmptyListener : KGSManager.Listener  {
    override fun onFailure() {
    }

    override fun onResult() {
    }

    override fun onSucess() {
    }

}
