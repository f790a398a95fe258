/*
 * Receives callbacks from native editor code and turns each one into a NativeEvent passed to the
 * BaseNativeView given at construction. Most callbacks post their emission to a Handler on the
 * main looper, so views receive events on the UI thread in the order they were posted. Two paths
 * emit directly on the calling thread: onEvents for render requests, and all of onMessage. Integer
 * codes in the companion object select a branch inside the multiplexed callbacks (onEvents,
 * onMessage, onRect, onColors, onStyleImages). The other callbacks map one typed payload to one
 * event type. onInit must run before listeners can rely on glView.isControlInit being true.
 */
package lib.editors.base.view

import android.os.Handler
import android.os.Looper
import android.util.Log

import lib.editors.base.data.ClipboardFormats
import lib.editors.base.data.Color
import lib.editors.base.data.ContextMenuInfo
import lib.editors.base.data.Hyperlink
import lib.editors.base.data.Image
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.Point
import lib.editors.base.data.Rect
import lib.editors.base.data.SColorScheme
import lib.editors.base.data.Scroll
import lib.editors.base.data.StatisticInfo
import lib.editors.base.data.StyleImage
import lib.editors.base.data.TablePr
import lib.editors.base.data.TextPr
import lib.editors.base.data.TypeError
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents

import org.json.JSONException
import org.json.JSONObject

/**
 * Open so editor-specific subclasses can override individual callbacks; every method here uses
 * glView as the only sink for events.
 */
open class BaseJniCallbacks(
    private val glView: BaseNativeView
) {
    companion object {
        /**
         * Log tag is taken from BaseNativeRender, not from this class, so these callbacks appear
         * under that class name in logcat.
         */
        private val TAG = BaseNativeRender::class.java.simpleName

        @JvmStatic
        fun onSignal() {
            Log.d(TAG, "onSignal() - ${Thread.currentThread().name}")
        }

        /**
         * Event codes for onEvents: the 1000s are document and render events, and the 1100s are
         * keyboard visibility.
         */
        const val EVENT_JNI_CODE_RENDER = 1001
        const val EVENT_JNI_CODE_DOCUMENT_READY = 1002
        const val EVENT_JNI_CODE_DOCUMENT_END = 1003

        const val EVENT_JNI_CODE_KEYBOARD_HIDE = 1101
        const val EVENT_JNI_CODE_KEYBOARD_SHOW = 1102

        /**
         * Internal code that is not part of the 1000s native range; onInit feeds it back into
         * onEvents.
         */
        const val EVENT_INNER_INIT = 100000

        /**
         * Message kinds for onMessage in the 2000s; onMessage also matches Events enum values in
         * the same parameter.
         */
        const val MESSAGE_JNI_TEXT = 2001
        const val MESSAGE_JNI_JSON = 2002
        const val MESSAGE_JNI_SIGN = 2003
        const val MESSAGE_JNI_SPELL = 2004

        /**
         * Rect kinds for onRect; RECT_JNI_TARGET is reduced to its top-left point, while the
         * others forward the whole rect.
         */
        const val RECT_JNI_TARGET = 3001
        const val RECT_JNI_COPY = 3002
        const val RECT_JNI_EDIT = 3003
        const val RECT_JNI_PASTE = 3004

        const val COLOR_DEFAULT_PALETTE = 6001

        /**
         * The image type is not checked by onImage; the type number travels to listeners inside
         * the payload map instead.
         */
        const val IMAGE_JNI_COMMON = 4000

        /**
         * Style preview kinds for onStyleImages; each handled kind is re-labelled with its own
         * Events value.
         */
        const val STYLE_IMAGE_JNI_PARAGRAPHS = 5001
        const val STYLE_IMAGE_JNI_TABLES = 5002
        const val STYLE_IMAGE_JNI_CHARTS = 5003
        const val STYLE_IMAGE_JNI_LAYOUTS = 5004
    }

    /**
     * Bound to the main looper, so every posted block runs later on the UI thread, one at a time,
     * in posting order; protected so subclasses post the same way.
     */
    protected val mHandler = Handler(Looper.getMainLooper())

    /**
     * Dispatches a bare event code. Any code without a branch, including
     * EVENT_JNI_CODE_DOCUMENT_END, only logs an error.
     */
    open fun onEvents(code: Int) {
        when (code) {
            EVENT_JNI_CODE_DOCUMENT_READY -> {
                mHandler.post {
                    glView.emmitEvent(NativeEvent.EmptyEvent(60000))
                }
            }
            EVENT_JNI_CODE_KEYBOARD_SHOW -> {
                mHandler.post {
                    glView.emmitEvent(NativeEvent.EmptyEvent(60001))
                }
            }
            EVENT_JNI_CODE_KEYBOARD_HIDE -> {
                mHandler.post {
                    glView.emmitEvent(NativeEvent.EmptyEvent(60002))
                }
            }

            // Called straight on the caller's thread with no post, so no render request waits
            // behind queued UI work.
            EVENT_JNI_CODE_RENDER -> {
                glView.requestRender()
            }

            EVENT_INNER_INIT -> {
                // The flag is set before the event is emitted in the same posted block, so a
                // listener of the 60003 event already sees isControlInit as true.
                mHandler.post {
                    glView.isControlInit = true
                    glView.emmitEvent(NativeEvent.EmptyEvent(60003))
                }
            }

            else -> {
                Log.e(TAG, "onEvents($code) - No handler!${Thread.currentThread().name}")
            }
        }
    }

    @Throws(JSONException::class)
    open fun onMessage(type: Int, msg: String) {
        Log.d(TAG, "onMessage($type, $msg) - ${Thread.currentThread().name}")
        // Unlike most callbacks here, every branch emits on the calling thread, not through
        // mHandler. Types that match no branch are dropped without a further log.
        when (type) {
            // Text, JSON and sign messages are accepted and deliberately produce no event.
            MESSAGE_JNI_TEXT, MESSAGE_JNI_JSON, MESSAGE_JNI_SIGN -> {}
            MESSAGE_JNI_SPELL -> {
                glView.emmitEvent(NativeEvent.ObjectEvent(60022, msg))
            }

            // Branches are tried top to bottom, so an Events value equal to one of the 2001 to
            // 2004 codes would be taken by the earlier branch.
            Events.KTCoauthEventTypeLostConnection.value -> {
                glView.emmitEvent(NativeEvent.EmptyEvent(type))
            }

            Events.KTEventTypeAdvancedOptions.value -> {
                // msg must be a JSON object with an integer optionId. For example, {"optionId":3}
                // emits an ObjectEvent with the payload 3. If the key is missing or not an int,
                // getInt throws.
                val jsonObject = JSONObject(msg)
                glView.emmitEvent(NativeEvent.ObjectEvent(type, jsonObject.getInt("optionId")))
            }

            // These types pass the raw message string through unparsed; listeners must decode it
            // themselves.
            Events.KTEventLongActionBegin.value,
            Events.KTEventLongActionEnd.value,
            Events.KTEventApiError.value,
            Events.KTEventTypeThemeColors.value,
            Events.KTEventFocusObject.value,
            Events.KTCoauthEventTypeParticipantsChanged.value -> {
                glView.emmitEvent(NativeEvent.ObjectEvent(type, msg))
            }
        }
    }

    open fun onRect(type: Int, rect: Rect) {
        Log.d(TAG, "onRect($type, $rect) - ${Thread.currentThread().name}")
        when (type) {
            RECT_JNI_TARGET -> {
                mHandler.post {
                    // Only the top-left corner is sent, as a Point. For example, a rect with left
                    // 10 and top 40 becomes Point(10, 40).
                    glView.emmitEvent(
                        NativeEvent.ObjectEvent(
                            60006,
                            Point(rect.left, rect.top)
                        )
                    )
                }
            }

            RECT_JNI_COPY -> {
                mHandler.post {
                    glView.emmitEvent(NativeEvent.ObjectEvent(Events.KTEventTypeContextMenuCopy.value, rect))
                }
            }

            RECT_JNI_EDIT -> {
                mHandler.post {
                    glView.emmitEvent(
                        NativeEvent.ObjectEvent(
                            60008,
                            rect
                        )
                    )
                }
            }

            RECT_JNI_PASTE -> {
                mHandler.post {
                    glView.emmitEvent(NativeEvent.ObjectEvent(Events.KTEventTypeContextMenuPaste.value, rect))
                }
            }
        }
    }

    /**
     * Only COLOR_DEFAULT_PALETTE produces an event; any other type is logged and ignored.
     */
    open fun onColors(type: Int, colors: Array<Color>) {
        Log.d(TAG, "onColors($type) - ${Thread.currentThread().name}")
        when (type) {
            COLOR_DEFAULT_PALETTE -> {
                mHandler.post {
                    glView.emmitEvent(
                        NativeEvent.ObjectEvent(
                            60010,
                            colors
                        )
                    )
                }
            }
        }
    }

    /**
     * Every call emits, whatever the type. Wrapping the image as a single-entry map keyed by type
     * lets one event code carry several image kinds. For example, IMAGE_JNI_COMMON gives a map
     * from 4000 to the image.
     */
    open fun onImage(type: Int, image: Image) {
        Log.d(TAG, "onImage($type, $image) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    60014,
                    mapOf(type to image)
                )
            )
        }
    }

    open fun onStyleImages(type: Int, styleImages: Array<StyleImage>) {
        Log.d(TAG, "onStyleImages($type, $styleImages) - ${Thread.currentThread().name}")
        // STYLE_IMAGE_JNI_LAYOUTS and any unknown type have no branch, so they are logged and
        // produce no event.
        when (type) {
            STYLE_IMAGE_JNI_PARAGRAPHS -> {
                mHandler.post {
                    glView.emmitEvent(
                        NativeEvent.ObjectEvent(
                            Events.KTEventTypeParagraphStyles.value,
                            styleImages
                        )
                    )
                }
            }

            STYLE_IMAGE_JNI_TABLES -> {
                mHandler.post {
                    glView.emmitEvent(
                        NativeEvent.ObjectEvent(
                            Events.KTEventTypeTableStyles.value,
                            styleImages
                        )
                    )
                }
            }

            STYLE_IMAGE_JNI_CHARTS -> {
                mHandler.post {
                    glView.emmitEvent(
                        NativeEvent.ObjectEvent(
                            Events.KTEventTypeDocumentChartstyles.value,
                            styleImages
                        )
                    )
                }
            }
        }
    }


    /************** EDITOR CALLBACKS **************/


    open fun onInit() {
        // Routed through onEvents rather than handled here, so a subclass that overrides onEvents
        // also intercepts initialization.
        onEvents(EVENT_INNER_INIT)
    }

    /**
     * Single-payload callbacks from here on follow one shape: log, then post one ObjectEvent whose
     * code comes from Events or is a fixed number.
     */
    open fun onTextPr(textPr: TextPr) {
        Log.d(TAG, "onTextPr($textPr) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(NativeEvent.ObjectEvent(Events.KTEventTypeText.value, textPr))
        }
    }

    open fun onTable(tablePr: TablePr) {
        Log.d(TAG, "onTable() - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeTable.value,
                    tablePr
                )
            )
        }
    }

    /**
     * The array is forwarded without copying, so changes made to it after the call and before the
     * posted block runs would be visible to listeners.
     */
    open fun onStack(stack: IntArray) {
        Log.d(TAG, "onStack(${stack}) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeStackObjects.value,
                    stack
                )
            )
        }
    }

    /**
     * The time value goes out unchanged as the payload of a fixed-code event; no unit conversion
     * happens here.
     */
    open fun onAutoChangePage(time: Int) {
        Log.d(TAG, "onAutoChangePage($time) - $time")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    60013,
                    time
                )
            )
        }
    }

    open fun onParagraphPr(paragraphPr: ParagraphPr) {
        Log.d(TAG, "onParagraphPr($paragraphPr) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeParagraph.value,
                    paragraphPr
                )
            )
        }
    }

    open fun onImageProperty(imageProperty: ImageProperty) {
        Log.d(TAG, "onImageProperty($imageProperty) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeImage.value,
                    imageProperty
                )
            )
        }
    }

    open fun onStatisticInfo(statInfo: StatisticInfo) {
        Log.d(TAG, "onStatisticInfo($statInfo) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeStatisticInfo.value,
                    statInfo
                )
            )
        }
    }


    /************** PRESENTATION CALLBACKS **************/

    open fun onPosition(position: Int) {
        Log.d(TAG, "onPosition($position) - ${Thread.currentThread().name}")

        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    PEEvents.KTPEEventTypeSlideChange.value,
                    position
                )
            )
        }
    }

    open fun onCount(count: Int) {
        Log.d(TAG, "onCount($count) - ${Thread.currentThread().name}")

        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    PEEvents.KTPEEventTypeSlidesCount.value,
                    count
                )
            )
        }
    }


    /************** COMMON CALLBACKS **************/


    open fun onTypeError(typeError: TypeError) {
        Log.d(TAG, "onTypeError($typeError) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    60012,
                    typeError
                )
            )
        }
    }

    open fun onScroll(scroll: Scroll) {
        Log.d(TAG, "onScroll($scroll) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    60005,
                    scroll
                )
            )
        }
    }

    // Получение доступных шрифтов
    open fun onAvailableFonts(fonts: Array<String>) {
        Log.d(TAG, "onAvailableFonts($fonts) - ${Thread.currentThread().name}")

        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    60009,
                    fonts
                )
            )
        }
    }

    // форматы вставки
    open fun onClipboardFormats(clipboardFormats: ClipboardFormats) {
        Log.d(TAG, "onClipboardFormats($clipboardFormats) - ${Thread.currentThread().name}")

        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    60011,
                    clipboardFormats
                )
            )
        }
    }

    /**
     * The Boolean is boxed into the event payload, so listeners receive it as an object, not a
     * primitive.
     */
    open fun onDocumentModify(isModify: Boolean) {
        Log.d(TAG, "onDocumentModify($isModify) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeDocumentModifity.value,
                    isModify
                )
            )
        }
    }

    /**
     * Not open, unlike most callbacks, so subclasses cannot override the show/hide pair.
     */
    fun onContextMenuShow(contextMenu: ContextMenuInfo) {
        Log.d(TAG, "onContextMenuShow($contextMenu) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeContextMenuShow.value,
                    contextMenu
                )
            )
        }
    }

    /**
     * Uses EmptyEvent because hiding carries no data; pairs with onContextMenuShow through the
     * main-thread queue, so a show posted earlier is delivered first.
     */
    fun onContextMenuUnShow() {
        Log.d(TAG, "onContextMenuUnShow() - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.EmptyEvent(
                    Events.KTEventTypeContextMenuUnShow.value
                )
            )
        }
    }

    /**
     * Undo and redo availability are separate events, so listeners must track each one on its own.
     */
    open fun onCanUndo(canUndo: Boolean) {
        Log.d(TAG, "onUndo($canUndo) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeCanUndo.value,
                    canUndo
                )
            )
        }
    }

    open fun onCanRedo(canRedo: Boolean) {
        Log.d(TAG, "onRedo($canRedo) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeCanRedo.value,
                    canRedo
                )
            )
        }
    }

    open fun onHyperlink(hyperlink: Hyperlink) {
        Log.d(TAG, "onContextHyperlink($hyperlink) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeHyperlink.value,
                    hyperlink
                )
            )
        }
    }

    /**
     * Passes the raw type and string through CommentEvent rather than ObjectEvent; this method
     * does no parsing or type filtering.
     */
    open fun onCommentsEvent(type: Int, data: String) {
        Log.d(TAG, "onCommentsEvent($type) - ${Thread.currentThread().name}")
        mHandler.post {
            glView.emmitEvent(
                NativeEvent.CommentEvent(type, data)
            )
        }
    }

    /**
     * Whole scheme array forwarded in one event, in the order the native side supplied it.
     */
    open fun onColorSchemes(colorSchemes: Array<SColorScheme>) {
        Log.d(TAG, "onColorSchemes($colorSchemes) - ${Thread.currentThread().name}")

        mHandler.post {
            glView.emmitEvent(
                NativeEvent.ObjectEvent(
                    Events.KTEventTypeColorSchemes.value,
                    colorSchemes
                )
            )
        }
    }

}
