/*
 * Declares no members, so it behaves just as BlockPlugin does.
 */
package app.plugin2;

import app.plugin.BlockPlugin;

public class SecondPlugin extends BlockPlugin {
}
