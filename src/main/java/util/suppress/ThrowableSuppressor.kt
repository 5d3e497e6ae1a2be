/*
 * Attaches one throwable as suppressed to another through a reflectively found
 * Throwable.addSuppressed, doing nothing when that method is absent; subclasses can replace the
 * route.
 */
package util.suppress

import java.lang.reflect.Method

open class ThrowableSuppressor {
    object SuppressedMethodHolder {
        @JvmField
        val addSuppressedMethod: Method?

        init {
            // Runs once, on first use of the holder, and caches the public
            // addSuppressed(Throwable) method or null.
            val throwableMethods: Array<Method> = Throwable::class.java.methods
            var addSuppressedMethod: Method? = null
            for (method in throwableMethods) {
                if (
                    method.name == "addSuppressed" &&
                    method.parameterTypes.singleOrNull() == Throwable::class.java
                ) {
                    addSuppressedMethod = method
                    break
                }
            }
            this.addSuppressedMethod = addSuppressedMethod
            val hasGetSuppressed = throwableMethods.any { it.name == "getSuppressed" }
        }
    }

    open fun addSuppressedException(cause: Throwable, exception: Throwable) {
        SuppressedMethodHolder.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Builds a new ThreadLocalRandomSource on every call.
     */
    open fun createStrategy(): kotlin.random.Random = app.random.ThreadLocalRandomSource()
}
