/*
 * String extensions that test for an exact, case-sensitive match with the open or close values in
 * ABTestValue.
 */
package com.brimemex.dls.marble.common.abtest

fun String.isOpen():Boolean = this.equalsOpenValue()

fun String.isClose():Boolean = this.equalsCloseValue()

fun String.equalsOpenValue():Boolean = this == ABTestValue.ABTEST_OPEN.value

fun String.equalsCloseValue():Boolean = this == ABTestValue.ABTEST_CLOSE.value
