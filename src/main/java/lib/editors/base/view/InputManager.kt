/*
 * Routes hardware key presses from an Android view into the native editor as either inserted text
 * or numeric key events. Key-down is used only for Backspace and forward Delete, and key-up
 * handles printable characters and a fixed set of navigation and whitespace keys. The listener
 * returns true only when a key-up was passed on, so every other event goes back to the view's
 * default handling.
 */
package lib.editors.base.view

import android.view.KeyEvent
import android.view.View
import lib.editors.base.CoreExtBase

/**
 * A single shared listener with no state of its own, so it can be attached to any number of views.
 */
val editorKeyListener: View.OnKeyListener = View.OnKeyListener { v, keyCode, event ->
    val action = event?.action
    when (action) {
        // Key-down never returns early, so even the two deletion keys report false and the view
        // still sees them.
        KeyEvent.ACTION_DOWN -> {
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    CoreExtBase.keyEvent(8, false, false, false) // Backspace
                }
                KeyEvent.KEYCODE_FORWARD_DEL -> {
                    CoreExtBase.keyEvent(46, false, false, false) // Delete
                }
            }
        }
        // A printable key is handled first and returns, so the table below only ever sees keys
        // that are not printable.
        KeyEvent.ACTION_UP -> {
            if (event.isPrintingKey) {
                val unicodeChar = event.unicodeChar

                // unicodeChar is 0 when the key yields no character under the current modifiers,
                // and then the raw Android keyCode is sent unmapped.
                if (unicodeChar > 0) {
                    CoreExtBase.insertText(Char(unicodeChar).toString())
                } else {
                    CoreExtBase.keyEvent(
                        keyCode,
                        event.isCtrlPressed,
                        event.isAltPressed,
                        event.isShiftPressed
                    )
                }

                return@OnKeyListener true
            }

            // Android key codes mapped to the editor's key codes
            val char =
                when (keyCode) {
                    // Table lookup, for example DPAD_LEFT becomes 37 and reaches keyEvent(37,
                    // ctrl, alt, shift).
                    KeyEvent.KEYCODE_DPAD_UP -> 38
                    KeyEvent.KEYCODE_DPAD_DOWN -> 40
                    KeyEvent.KEYCODE_DPAD_LEFT -> 37
                    KeyEvent.KEYCODE_DPAD_RIGHT -> 39
                    KeyEvent.KEYCODE_SPACE -> 32
                    KeyEvent.KEYCODE_TAB -> 9
                    KeyEvent.KEYCODE_ENTER -> 13
                    else -> null
                }

            if (char != null) {
                when (char) {
                    // Enter and Space go in as text built from the event's own unicodeChar, not as
                    // key events.
                    13, 32 -> {
                        CoreExtBase.insertText(Char(event.unicodeChar).toString())
                    }
                    0 -> {
                        CoreExtBase.keyEvent(8, false, false, false) // Backspace
                    }
                    else -> {
                        CoreExtBase.keyEvent(
                            char,
                            event.isCtrlPressed,
                            event.isAltPressed,
                            event.isShiftPressed
                        )
                    }
                }

                return@OnKeyListener true
            }
        }
    }

    // Unmapped keys and all key-down events end here, leaving them to the view.
    return@OnKeyListener false
}
