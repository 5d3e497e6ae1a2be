package app.collage;

/** Stand-in for the AMap search SDK's description of the client that its check is given. */
public final class ClientOptions {
    public final boolean flag;

    private ClientOptions(boolean flag) {
        this.flag = flag;
    }

    public static ClientOptions create(boolean flag) {
        return new ClientOptions(flag);
    }
}
