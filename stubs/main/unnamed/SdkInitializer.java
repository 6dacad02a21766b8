package unnamed;

/**
 * Stand-in for the start-up call of the ad SDK whose container the screens show. Ads are not
 * rebuilt: this does nothing, so the screens run without ads.
 */
public final class SdkInitializer {
    private SdkInitializer() {
    }

    public static void initialize() {
    }
}
