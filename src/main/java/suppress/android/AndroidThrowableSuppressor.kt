/*
 * Adds suppressed exceptions directly off Android or on API 19 and up, and otherwise falls back to
 * the reflective superclass route.
 */
package suppress.android

import util.suppress.ThrowableSuppressor

open class AndroidThrowableSuppressor : ThrowableSuppressor() {
    object SdkIntHolder {
        @JvmField
        val sdkInt: Int?

        init {
            // Null when the Build class is absent, the field isn't an Int, or the value isn't
            // positive.
            sdkInt =
                runCatching {
                    (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)
                }.getOrNull()?.takeIf { it > 0 }
        }
    }

    final override fun addSuppressedException(cause: Throwable, exception: Throwable) {
        if (SdkIntHolder.sdkInt == null || SdkIntHolder.sdkInt >= 19) {
            cause.addSuppressed(exception)
            return
        }
        super.addSuppressedException(cause, exception)
    }
}
