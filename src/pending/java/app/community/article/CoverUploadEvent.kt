package app.community.article

/** EventBus message: the article cover picked by the user was uploaded; imageUrl is its address. */
class CoverUploadEvent(val imageUrl: String)
