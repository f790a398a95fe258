/*
 * Shows a 10-column grid of textures for a shape fill and applies the one the user taps. initViews
 * builds the adapter, routes its click stream to textureClick and then registers for shape
 * updates, so the adapter exists before the first update tries to mark a selection. Each tapped
 * texture is decoded from base64 and re-encoded as PNG. If document info exists, the PNG is
 * uploaded and the editor gets the returned URL; otherwise the PNG bytes go to the editor
 * directly. The shape subscription is keyed by TAG and is removed when the view is destroyed.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.editors.base.data.Fill
import lib.editors.base.data.FillBlip
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.InsertImage
import lib.editors.base.data.Shape
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.databinding.PatternListLayoutBinding
import lib.editors.gbase.managers.network.ImageUploader
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.mvp.models.Texture
import lib.editors.gbase.ui.adapters.TextureSettingsAdapter
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import org.koin.android.ext.android.inject
import lib.editors.gbase.rx.ShapeSubject

/**
 * @property [textureAdapter] адаптер списка текстур
 */
class TextureShapeFragment : BasePropertyFragment<PatternListLayoutBinding>(
    R.layout.pattern_list_layout,
    R.string.shape_fill_image_texture_title,
    PatternListLayoutBinding::bind
) {

    companion object {
        /**
         * Key under which subscribe registers with shapeSubject and onDestroyView unregisters.
         */
        val TAG: String = TextureShapeFragment::class.java.simpleName
        private const val GRID_COLUMNS = 10

        fun newInstance() = TextureShapeFragment()
    }

    /**
     * Stays null until initViews runs, and updateView does nothing while it is null.
     */
    private var textureAdapter: TextureSettingsAdapter? = null
    private val pref: EditorsPreferenceTool by inject()
    private val shapeSubject: ShapeSubject by inject()
    private val imageUploader: ImageUploader by inject()

    /**
     * Инициализация view
     */
    override fun initViews() {
        childBinding?.apply {
            themeColorsList.layoutManager = GridLayoutManager(context, GRID_COLUMNS)
            val adapter = TextureSettingsAdapter()
            adapter.listItem = Texture.getTextureList()
            adapter.editor = editor.editorType.type
            themeColorsList.adapter = adapter

            // Each texture string the adapter emits goes to textureClick, and the subscription is
            // kept in disposable.
            disposable.add(adapter.subject.subscribe { textureClick(it) })
            textureAdapter = adapter
            subscribe()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in subscribe so shape updates stop reaching this fragment
        // after its view is gone.
        shapeSubject.unsubscribe(TAG)
    }

    /**
     * Обновление списка
     * @param texture base из которого определяем индекс для выделения
     */
    private fun updateView(texture: String) {
        textureAdapter?.let { adapter ->
            adapter.listItem?.let {
                // Linear search where the first equal string wins: if texture equals the third
                // list item, selectedItem becomes 2 and the return skips the reset below.
                for ((i, value) in it.withIndex()) {
                    if (texture == value) {
                        adapter.selectedItem = i
                        return
                    }
                }
            }
            // Reached when the list is null or nothing matched, so no item is highlighted.
            adapter.selectedItem = -1
        }
    }

    /**
     * Подписка на получение данных
     */
    private fun subscribe() {
        shapeSubject.subscribe({ shape: Shape ->
            shape.fill?.fillBlip?.insertImage?.base64?.let {
                updateView(it)
            }
            // Sent on every shape update, whether or not the fill had base64 data.
            editor.sendEvent(InternalEvent.Event(Events.KTCoauthEventTypeLoadUrlImage.value))
        }, TAG)
    }

    /**
     * Применение выбранной текстуры: загрузка на сервер или передача изображения в редактор
     */
    private fun textureClick(base64Texture: String) {
        // Runs on the calling thread before the branch, so both paths send the same PNG bytes.
        val bs = convertTextureToImage(base64Texture)
        if (pref.documentInfo != null) {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Runs on the IO dispatcher, and only the second element of the returned pair
                    // is used, as the fill URL.
                    val filePair: Pair<String, String> = imageUploader.upload(bs)
                    // Switches back to the main thread before sending the event and building the
                    // property objects.
                    withContext(Dispatchers.Main) {
                        editor.sendEvent(InternalEvent.ObjectEvent(
                            Events.KTEventTypeImage.value,
                            ImageProperty().apply {
                                shapeProperty = Shape().apply {
                                    fill = Fill().apply {
                                        type = 1
                                        fillBlip = FillBlip().apply {
                                            // Both branches take the blip type from the stretching
                                            // setting in stylePreferences.
                                            type = stylePreferences.getTextureStretching()
                                            url = filePair.second
                                        }
                                    }
                                }
                            })
                        )
                    }
                } catch (ignored : Throwable) { 
                       // Any Throwable from the upload or from sending the event is caught here,
                       // and the user sees an error snackbar instead of a crash.
                       withContext(Dispatchers.Main) {
                           showSnackBar(getString(R.string.settings_error_load_image))
                       }
                }
                
            }
        } else {
            // Without document info there is no upload, and the image bytes are embedded in the
            // event as binaryData.
            editor.sendEvent(
                InternalEvent.ObjectEvent(
                    Events.KTEventTypeImage.value,
                    ImageProperty().apply {
                        shapeProperty = Shape().apply {
                            fill = Fill().apply {
                                this.type = 1
                                fillBlip = FillBlip().apply {
                                    this.type = stylePreferences.getTextureStretching()
                                    this.insertImage = InsertImage().apply {
                                        binaryData = bs
                                    }
                                }
                            }
                        }
                    })
            )
        }
    }

    /**
     * Конвертация в byte array
     * @param base строка которую необходимо конвертировать
     */
    private fun convertTextureToImage(base: String): ByteArray {
        // Base64.DEFAULT accepts line breaks in the input, and malformed base64 throws
        // IllegalArgumentException.
        val bytes = Base64.decode(base, Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(
            bytes, 0, bytes.size
        )
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so Android ignores the quality value of 100 for this format.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        return baos.toByteArray()
    }
}
