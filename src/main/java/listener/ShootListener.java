/*
 * Callback asked to start the camera for one new shot.
 */
package listener;

/**
 * Asked to open the camera for a new shot.
 */
public interface ShootListener {

    void onShoot();
}
