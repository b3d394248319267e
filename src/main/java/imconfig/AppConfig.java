/*
 * Lets the IM library ask for host-app settings through one implementation that the app provides.
 */
package imconfig;

/**
 * App-side settings the IM library asks for.
 */
public interface AppConfig {

    boolean isCustomUser();

    String getBusinessId();

    /** Address of a static map image of the point, width by height pixels. */
    String getStaticMapUrl(double latitude, double longitude, int width, int height);

    boolean isSpeakerOpened();
}
