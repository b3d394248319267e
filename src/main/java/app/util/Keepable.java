package app.util;

/**
 * Marks a class whose members are reached by name (from a web page's script or by reflection),
 * so that they keep their names.
 */
public interface Keepable {
}
