package util;

/**
 * Marks a class whose objects are plain data read from JSON.
 */
public interface DataBean {
}
