/*
 * Holds per-choice display settings; multipleSelect defaults to single selection.
 */
package com.brimemex.dls.marble.moudle.question.entity

class ChoiceExt(var multipleSelect: Boolean = false)
