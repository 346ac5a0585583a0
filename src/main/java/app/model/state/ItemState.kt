/*
 * Mutable data holder whose fields all have defaults, so ItemState() needs no arguments.
 */
package app.model.state

class ItemState(
    var type:Int=0,
    var number:Int?=0,
    var name:String="",
    var tabs:String?="",
    var userId:Long?=0,
    var open:Boolean?=true
)
