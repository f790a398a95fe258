package resources

/** Images shown on the editors' About screens. */
object DrawableResources {
    val logo: Int get() = R.drawable.about_logo
}
