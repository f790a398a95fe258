package app.documents.shared.messaging

/** Bundle keys of the messages between MessengerClient and MessengerService. */
object MessengerKeys {
    const val FILE_ID = "file_id_key"
    const val USERS_RESPONSE = "get_users_response_key"
    const val USERS_ID = "users_id_key"
    const val RESPONSE = "response_key"
    const val ACCESS_TOKEN = "get_access_token_key"
    const val EMAILS = "emails_key"
    const val MESSAGE = "message_key"
}
