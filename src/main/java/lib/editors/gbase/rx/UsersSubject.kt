/*
 * Carries arrays of OnlineUser through BaseFlowSubject, adding no members of its own.
 */
package lib.editors.gbase.rx

import lib.editors.gbase.mvp.models.OnlineUser

class UsersSubject : BaseFlowSubject<Array<OnlineUser>>()
