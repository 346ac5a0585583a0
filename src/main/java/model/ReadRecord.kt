package model

/**
 * How far one item of a top-100 list was read: [progress] from 0.0 to 1.0 for the item [id].
 * Sent in batches to the server's read-record list.
 */
class ReadRecord(val id: Int, val progress: Double)
