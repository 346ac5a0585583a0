package app.highlight

/** EventBus message: add the book open in the reader to the bookshelf. */
class AddBookshelfEvent
