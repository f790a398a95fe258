package app.documents.core.model.cloud

/** Access level of a share; [code] is its value in the portal's share requests and replies. */
sealed class Access(val code: Int) {
    data object None : Access(0)
    data object Read : Access(1)
    data object Comments : Access(2)
    data object Review : Access(3)
    data object FillForms : Access(4)
    data object Editor : Access(5)

    companion object {
        val values: List<Access> get() = listOf(None, Read, Comments, Review, FillForms, Editor)

        fun get(code: Int?): Access = values.firstOrNull { it.code == code } ?: None
    }
}
