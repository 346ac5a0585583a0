/*
 * Groups the slots that share one tree level number.
 */
package philosophy.layout

class ProfileLevel(val level: Int,val profiles:List<AppearSlot>)
