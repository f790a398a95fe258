package resources

/** Plural string resources shown with a count. */
object PluralForms {
    val USERS: Int get() = R.plurals.users
}
