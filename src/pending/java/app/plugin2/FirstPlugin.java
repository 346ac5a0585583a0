/*
 * Declares no members, so it behaves just as BasePlugin does.
 */
package app.plugin2;

import app.plugin.BasePlugin;

public class FirstPlugin extends BasePlugin {
}
