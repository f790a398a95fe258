package lib.editors.gbase.mvp.models

/** The built-in shape fill textures, as base64 data-URL strings (PNG). */
class Texture {

    companion object {
        // The texture images are not in these sources; the grid stays empty until they are added here.
        private val textures: Array<String> = emptyArray()

        fun getTextureList(): Array<String> = textures
    }
}
