package lib.editors.gdocs.mvvm.signature

/**
 * Прогрес тривалих операцій з підтримкою переривання.
 */
sealed interface ProgressState {

    /** Операція не виконується */
    data object Idle : ProgressState

    /**
     * Операція виконується
     * @param progress прогрес операції
     * @param isCancelling чи операцію скасовують
     */
    data class Loading(
        val progress: Float,
        val isCancelling: Boolean = false
    ) : ProgressState
}
