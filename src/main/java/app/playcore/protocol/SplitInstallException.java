/*
 * Checked IOException subclass that carries only a message.
 */
package app.playcore.protocol;

import java.io.IOException;

public final class SplitInstallException extends IOException {
    public SplitInstallException(String message) {
        super(message);
    }
}
