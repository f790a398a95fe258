/*
 * Declares an empty class with no fields, methods or behavior.
 */
package lib.editors.gbase.models.types

class Asc_CColorKt
