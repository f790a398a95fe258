/*
 * Holds collaboration screen state: the current user, the online users, whether sharing is
 * visible, and an extension string.
 */
package lib.editors.gbase.mvvm

import app.ui.MemberData

data class CollaborationState(val currentUser: MemberData? = null,
                              val onlineUsers: List<MemberData> = emptyList(),
                              val shareVisible: Boolean, val extension: String)
