/*
 * Tracks a drag-to-pair interaction among numbered target rectangles, holding each value as
 * Compose state so readers recompose when it changes. The caller fills targets with rectangles.
 * onTap selects an unpaired target under the touch and starts the drag position, and onDrag moves
 * that position and sets matchedIndex to an eligible target under it. commitPair then records the
 * pair in history. stage goes from -1 (idle) to 0 on selection, to 1 when onConfirm succeeds, and
 * to 2 when every target is paired. clearSelection resets the drag fields but keeps history, while
 * reset also empties history.
 */
package com.brimemex.dls.marble.moudle.literatureAndHistory.qladder.questions.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import sound.SoundManager

class ReadQuestionState {

    var onFinished: (() -> Unit)? = null

    /**
     * Each entry holds the selected key and the matched key. A key found in either slot counts as
     * paired for isUnpaired and refreshStage.
     */
    val history: SnapshotStateList<Pair<Int, Int>> = mutableStateListOf()

    val map = mutableStateOf<Map<Int, Offset>>(LinkedHashMap())

    val targets = mutableStateOf<Map<Int, Rect>>(LinkedHashMap())

    val selectedIndex = mutableStateOf(-1)

    val offset = mutableStateOf<Offset?>(null)

    val matchedIndex = mutableStateOf(-1)

    val stage = mutableStateOf(-1)

    val errorVisible = mutableStateOf(false)

    val hintVisible = mutableStateOf(false)

    val hasPairs = mutableStateOf(false)

    val focusedIndex = mutableStateOf(-1)

    fun showHint() {
        hintVisible.value = true
    }

    fun isCurrentOrMatched(index: Int): Boolean {
        return selectedIndex.value == index || matchedIndex.value == index
    }

    // Moves to stage 2 once every target belongs to a committed pair.
    fun refreshStage() {
        val ids = history.flatMap { listOf(it.first, it.second) }
        // With an empty targets map, all returns true, so stage becomes 2 immediately.
        if (targets.value.all { it.key in ids }) {
            stage.value = 2
        }
    }

    fun onDrag(x: Offset) {
        if (selectedIndex.value > -1) {
            // This relies on offset being non-null, which onTap guarantees by setting it together
            // with selectedIndex.
            offset.value = offset.value!! + x
            // The result stays -1 when the point is over no eligible target. When several
            // rectangles contain it, the last one in map order wins.
            var index = -1
            for (entry in targets.value) {
                val key = entry.key
                val value = entry.value
                if (!isUnpaired(key)) continue
                // Only a target of the opposite parity can be paired with the selected one.
                if ((key + selectedIndex.value) % 2 == 1) {
                    // For example, with 3 selected, key 4 gives 7 % 2 = 1 and is eligible, while
                    // key 5 gives 8 % 2 = 0 and is skipped.
                    if (value.contains(offset.value!!)) {
                        if (selectedIndex.value != key) {
                            index = key
                        }
                    }
                }
            }
            // Updating only on change means the sound plays once on entering a new target, not on
            // every drag event.
            if (matchedIndex.value != index) {
                matchedIndex.value = index
                focusedIndex.value = index
                if (index > -1) {
                    SoundManager.playWsLadderSound()
                }
            }
        }
    }

    fun isUnpaired(index: Int): Boolean {
        val ids = history.flatMap { listOf(it.first, it.second) }
        return index !in ids
    }

    fun reset() {
        clearSelection()
        history.clear()
    }

    fun clearSelection() {
        selectedIndex.value = -1
        offset.value = null
        matchedIndex.value = -1
        stage.value = -1
        errorVisible.value = false
        focusedIndex.value = -1
    }

    fun commitPair() {
        // A drag released with no target under it leaves matchedIndex at -1, so the whole
        // selection is dropped instead of recording a pair.
        if (selectedIndex.value > -1 && matchedIndex.value > -1) {
            history.add(Pair(selectedIndex.value, matchedIndex.value))
            hasPairs.value = true
            refreshStage()
        } else {
            clearSelection()
        }
    }

    fun onTap(offset: Offset) {
        // Clearing first means a tap outside every target leaves stage at -1 with nothing
        // selected.
        clearSelection()
        for (entry in targets.value) {
            val key = entry.key
            val value = entry.value
            if (isUnpaired(key) && value.contains(offset)) {
                selectedIndex.value = key
                this.offset.value = offset
                stage.value = 0
                focusedIndex.value = key
                SoundManager.playWsLadderSound()
                onFinished?.invoke()
            }
        }
    }

    fun onConfirm() {
        // Confirming without both a selection and a match only shows the error and leaves stage
        // unchanged.
        if (selectedIndex.value < 0 || matchedIndex.value < 0) {
            errorVisible.value = true
            return
        }
        stage.value = 1
        onFinished?.invoke()
    }
}
