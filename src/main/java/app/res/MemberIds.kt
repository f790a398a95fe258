package app.res

import app.R

/** Resource ids used by the members panel (app.ui.membersPanel). */
object DrawableIds {
    val memberIcon: Int get() = R.drawable.ic_chevron_right
}

object MemberPlurals {
    val users: Int get() = R.plurals.users
    val others: Int get() = R.plurals.others
}

object MemberTexts {
    val only: Int get() = R.string.members_only
    val both: Int get() = R.string.members_both
}
