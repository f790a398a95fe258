/*
 * Three-way load status for an image: loading, success or error.
 */
package lib.editors.gbase.mvvm

sealed class ImageState {
    object Loading : ImageState()
    object Success : ImageState()
    object Error : ImageState()
}
