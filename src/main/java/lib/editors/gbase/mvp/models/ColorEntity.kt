/*
 * Empty marker interface: it declares no members, so implementers share only the type.
 */
package lib.editors.gbase.mvp.models

interface ColorEntity
