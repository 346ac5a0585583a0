/*
 * Final subclass of BaseOps that adds no members of its own.
 */
package app.common;

public final class CommonOps extends BaseOps {
}
