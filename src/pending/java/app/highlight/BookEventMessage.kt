package app.highlight

/** EventBus message from the book reader: leave the reader for the book's detail screen (its catalogue closes). */
class BookEventMessage
