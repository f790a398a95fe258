package app.documents.shared.messaging

/** What codes of the messages MessengerClient and MessengerService exchange. */
enum class MessageCode(val request: Int, val response: Int) {
    SearchUsers(1, 101),
    LoadAvatars(2, 102),
    AccessToken(3, 103),
    ShareFile(4, 104)
}
