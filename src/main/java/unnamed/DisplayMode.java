package unnamed;

/**
 * How a list screen shows its rows; the screen hands it to each BaseListAdapter it builds.
 */
public final class DisplayMode {
}
