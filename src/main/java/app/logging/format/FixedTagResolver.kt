/*
 * Ignores the suggested tag and always returns the tag given at construction.
 */
package app.logging.format

  class FixedTagResolver(val tag: String) : TagResolver {

    override fun resolveTag(suggested: String?): String {
      return tag
    }
  }
