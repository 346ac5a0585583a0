/*
 * Declares a final subclass of BluePanelViewModel with no members of its own.
 */
package support;

public final class Placeholder extends BluePanelViewModel {
}
