package bed;

/**
 * Listener slot of the other-beds list on the bed detail page. The list holds it but calls nothing
 * on it, so it declares no members.
 */
public interface OtherBedsHelper {
}
