package app.highlight

/** EventBus message: remove the book open in the reader from the bookshelf. */
class RemoveBookshelfEvent
