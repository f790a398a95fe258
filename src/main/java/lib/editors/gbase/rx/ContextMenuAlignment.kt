/*
 * Anchoring choice for the context menu; show defaults to Center.
 */
package lib.editors.gbase.rx

enum class ContextMenuAlignment {
    Start,
    Center
}
