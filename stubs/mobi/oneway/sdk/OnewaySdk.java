// Stand-in for the Oneway SDK entry point (stubs/): answers a fixed version.
package mobi.oneway.sdk;

public class OnewaySdk {

    public static String getVersion() {
        return "1.0.0";
    }
}
