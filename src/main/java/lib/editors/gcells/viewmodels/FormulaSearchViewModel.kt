/*
 * Serves formula search. Queries passed to search go into a shared flow, where repeats of the same
 * query are dropped and a 200 ms debounce keeps only the last query of a burst.
 * FormulaSearchTransform then asks FormulaManager for matches. Results are held in a StateFlow
 * that starts empty, and recent formulas are read once at construction.
 */
package lib.editors.gcells.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.mvp.models.cells.LocalizedFormula

internal class FormulaSearchViewModel(
    formulaController: FormulaManager,
) : ViewModel() {
    val recentFormulas: List<LocalizedFormula> = formulaController.getRecentFormulas()

    /**
     * Has no replay or buffer, so a query emitted while nothing collects searchResults is dropped.
     */
    private val _query = MutableSharedFlow<String>()

    @FlowPreview
    val searchResults: StateFlow<List<LocalizedFormula>>

    init {
        searchResults =
            FormulaSearchTransform(
                _query.distinctUntilChanged().debounce(200.milliseconds),
                formulaController,
            )
                .stateIn(
                    viewModelScope,
                    SharingStarted.WhileSubscribed(5_000L),
                    emptyList(),
                )
    }

    fun search(query: String) {
        // Emission is launched in a coroutine because emit suspends, so search can be called from
        // non-suspending code.
        viewModelScope.launch {
            _query.emit(query)
        }
    }

    class FormulaSearchTransform(private val upstream: Flow<String>, private val formulaController: FormulaManager) :
        Flow<List<LocalizedFormula>> {
        override suspend fun collect(collector: FlowCollector<List<LocalizedFormula>>) {
            upstream.collect(FormulaSearchEmitter(collector, formulaController))
        }

        class FormulaSearchEmitter(
            private val collector: FlowCollector<List<LocalizedFormula>>,
            private val formulaController: FormulaManager,
        ) : FlowCollector<String> {
            /**
             * Runs findFormulas for each query that reaches it and emits the resulting list
             * unchanged.
             */
            override suspend fun emit(value: String) {
                val result: List<LocalizedFormula> = formulaController
                    .findFormulas(value)
                collector.emit(
                    result,
                )
            }
        }
    }
}
