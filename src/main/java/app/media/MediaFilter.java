package app.media;

/**
 * A rule that the picker's selection (SelectionSpec.filters) applies to the media offered.
 */
public interface MediaFilter {
}
