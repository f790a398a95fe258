package resources

/** Licence texts shown on the editors' About screens. */
object StringResources {
    val licenseFooter: Int get() = R.string.about_license_footer
    val licenseUrl: Int get() = R.string.about_license_url
    val licensePoweredBy: Int get() = R.string.about_license_powered_by
}
