// Stand-in for ViaVersion's API: only the members this plug-in calls.
package us.myles.ViaVersion.api;

/** Entry point of the API. */
public final class Via {
    private static final ViaAPI API = new ViaAPI();

    private Via() {
    }

    public static ViaAPI getAPI() {
        return API;
    }
}
