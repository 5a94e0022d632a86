package me.nik.alice.api;

/** Holds the API of the running plug-in for other plug-ins: set at enable, dropped at disable. */
public final class AliceAPIProvider {

    private static AliceAPI api;

    private AliceAPIProvider() {
    }

    public static void register(AliceAPI instance) {
        api = instance;
    }

    /** The API, or null while Alice is not enabled. */
    public static AliceAPI getAPI() {
        return api;
    }

    public static void clear() {
        api = null;
    }
}
