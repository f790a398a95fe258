/*
 * Turns raw image bytes into editor events. Both upload overloads call insert, which on the IO
 * dispatcher checks whether preferenceTool has document info. If it does, the bytes are uploaded
 * and a co-authoring event carrying the returned URLs is sent on the Main dispatcher. If it does
 * not, a local event carrying only the bytes is sent on Main. insertCoAuth first maps the event
 * type to a co-authoring type and then builds the payload from that mapped type, while insertLocal
 * builds its payload from the original type.
 */
package lib.editors.gbase.managers.tools

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import lib.editors.base.data.Fill
import lib.editors.base.data.FillBlip
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.InsertImage
import lib.editors.base.data.Shape
import lib.editors.base.data.constants.Events.KTCoauthEventTypeInsertScreenUrlImage
import lib.editors.base.data.constants.Events.KTCoauthEventTypeInsertUrlImage
import lib.editors.base.data.constants.Events.KTCoauthEventTypeReplaceUrlImage
import lib.editors.base.data.constants.Events.KTEventTypeImage
import lib.editors.base.data.constants.Events.KTEventTypeInsertImage
import lib.editors.base.data.constants.Events.KTEventTypeInsertScreenImage
import lib.editors.base.data.constants.Events.KTEventTypeShape
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.network.ImageUploader

class UploadImageTool(
    private val eventComponent: BaseEventComponent,
    private val preferenceTool: EditorsPreferenceTool,
    private val imageUploader: ImageUploader,
) {

    /**
     * The position arguments default to null and are passed only by the four-argument upload
     * overload.
     */
    private suspend fun insert(image: ByteArray, eventType: Int, posX: Int? = null, posY: Int? = null): Boolean {
        withContext(Dispatchers.IO) {
            // Any exception from the upload or from sending the event is caught and discarded
            // here, so insert returns true whether or not an event was sent.
            kotlin.runCatching {
                if (preferenceTool.documentInfo != null) {
                    // The pair from the uploader is destructured in order, first as uploadUrl and
                    // then as loadUrl, and both values go into the payload.
                    val (uploadUrl, loadUrl) = imageUploader.upload(image)
                    // The upload runs on IO, and the switch to Main means the event is always sent
                    // from the main dispatcher.
                    withContext(Dispatchers.Main) {
                        insertCoAuth(image, eventType, uploadUrl, loadUrl, posX, posY)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        insertLocal(image, eventType, posX, posY)
                    }
                }
            }
        }
        return true
    }

    private fun insertCoAuth(
        data: ByteArray,
        eventType: Int?,
        uploadUrl: String,
        loadUrl: String,
        posX: Int?,
        posY: Int?,
    ) {
        if (eventType == null) return

        // For example, KTEventTypeImage or KTEventTypeShape becomes
        // KTCoauthEventTypeReplaceUrlImage, while a value not listed here passes through
        // unchanged.
        val type: Int = when (eventType) {
            KTEventTypeInsertImage.value -> KTCoauthEventTypeInsertUrlImage.value
            KTEventTypeImage.value, KTEventTypeShape.value -> KTCoauthEventTypeReplaceUrlImage.value
            KTEventTypeInsertScreenImage.value -> KTCoauthEventTypeInsertScreenUrlImage.value
            else -> eventType
        }

        // The payload is chosen by the mapped type, not by the event type the caller passed.
        val obj: Any = when (type) {
            KTEventTypeImage.value, KTEventTypeShape.value -> {
                ImageProperty().apply {
                    shapeProperty = Shape().apply {
                        fill = Fill().apply {
                            this.type = 1
                            fillBlip = FillBlip().apply {
                                url = loadUrl
                            }
                        }
                    }
                }
            }

            KTCoauthEventTypeReplaceUrlImage.value -> InsertImage().apply {
                binaryData = data
                path = uploadUrl
                uploadPath = loadUrl
            }

            // Only the screen-image insert carries a position and a wrap type, and its coordinates
            // are null when the two-argument upload was used.
            KTCoauthEventTypeInsertScreenUrlImage.value -> InsertImage().apply {
                binaryData = data
                path = uploadUrl
                uploadPath = loadUrl
                positionX = posX
                positionY = posY
                wrapType = 6
            }

            else -> InsertImage().apply {
                binaryData = data
                path = uploadUrl
                uploadPath = loadUrl
            }
        }

        // The event is sent with the mapped co-authoring type.
        eventComponent.sendObjectEvent(type, obj)
    }


    /**
     * This path runs when there is no document info and is sent under the original event type with
     * the raw bytes only, without URLs.
     */
    private fun insertLocal(data: ByteArray, eventType: Int?, posX: Int?, posY: Int?) {
        if (eventType == null) return

        val obj: Any = when (eventType) {
            KTEventTypeInsertScreenImage.value -> InsertImage().apply {
                binaryData = data
                positionX = posX
                positionY = posY
                wrapType = 6
            }

            // An image event wraps the bytes in insertImage, while a shape event nests them inside
            // a blip fill with fill type 1.
            KTEventTypeImage.value -> ImageProperty().apply {
                insertImage = InsertImage().apply {
                    binaryData = data
                }
            }

            KTEventTypeShape.value -> ImageProperty().apply {
                shapeProperty = Shape().apply {
                    fill = Fill().apply {
                        type = 1
                        fillBlip = FillBlip().apply {
                            insertImage = InsertImage().apply {
                                binaryData = data
                            }
                        }
                    }
                }
            }

            else -> InsertImage().apply {
                binaryData = data
            }
        }

        eventComponent.sendObjectEvent(eventType, obj)
    }

    /**
     * Without coordinates, a screen-image insert is sent with null positionX and positionY.
     */
    suspend fun upload(image: ByteArray, type: Int): Boolean {
        return insert(image, type)
    }

    suspend fun upload(image: ByteArray, type: Int, posX: Int, posY: Int): Boolean {
        return insert(image, type, posX, posY)
    }
}
