/*
 * One selectable region: numeric code, country, display name, language and flag.
 */
package lib.editors.gcells.managers.tools

data class RegionModel(
    val regionCode: Int,
    val countryName: String,
    val langNameWithCountryName: String,
    val lang : String,
    val emoji : String
)
