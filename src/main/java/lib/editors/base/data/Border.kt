/*
 * Immutable border description: optional color plus size, value code and spacing.
 */
package lib.editors.base.data

class Border (
    val color: Color?,
    val size: Double,
    val value: Int,
    val space: Double
)
