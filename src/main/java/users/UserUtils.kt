package users

object UserUtils {

    /** The author name for comments when the document config names no user. */
    fun getDefaultUserName(): String = "User"
}
