package app.collage;

/** Stand-in for the AMap SDK's key material, which is not given here: a is empty. */
public final class Constants {
    public static final byte[] a = new byte[0];

    private Constants() {
    }
}
