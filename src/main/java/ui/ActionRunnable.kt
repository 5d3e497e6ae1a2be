/*
 * Runs one of three deferred actions picked by kind, casting primary and secondary to the types
 * that action needs. Kind 0 forwards a fragment strict-mode violation to the policy's listener.
 * Kind 1 tells an audio listener that audio is disabled and passes it the decoder counters. Any
 * other kind focuses an EditText, selects all its text when secondary is non-null, and shows the
 * soft keyboard.
 */
package ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import app.media.events.AudioEventListener
import com.google.android.exoplayer2.decoder.DecoderCounters

class ActionRunnable(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?
    ) : Runnable {


    override fun run() {

        when(kind){
            0->{
                // Policy.listener is internal to androidx.fragment; this is its policy-listener lambda.
                @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
                (primary as FragmentStrictMode.Policy).listener!!.onViolation(secondary as Violation)
            }
            1->{
                val holder = primary as AudioEventListener.ListenerHolder
                val lock = secondary as DecoderCounters
                // waits until no other thread holds the lock
                synchronized(lock) {
                }
                holder.listener!!.onAudioDisabled(lock)
            }
            else->{
                (primary as EditText).requestFocus()
                primary.isFocusableInTouchMode = true
                // Secondary is only tested for null; its text is never used.
                if (secondary as String? != null) {
                    primary.selectAll()
                }
                primary.requestFocus()
                val imm = primary.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.showSoftInput(primary, 0)
            }

        }


    }

}
