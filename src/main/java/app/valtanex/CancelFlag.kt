/*
 * Mutable holder for a cancel flag, false unless set otherwise.
 */
package app.valtanex

class CancelFlag(var cancel: Boolean=false)
