/*
 * Renders document statistics as a Compose column. toList maps the five counts of CDocInfoProp to
 * SettingData pairs, each holding a string-resource title and a text value, and StatisticsView
 * draws one ListItemCheckbox per pair with the value as end text.
 */
package lib.editors.gdocs.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.ListItemCheckbox
import lib.editors.gbase.R
import lib.editors.gbase.models.types.CDocInfoProp
import lib.editors.gbase.ui.views.compose.SettingData

@Composable
fun StatisticsView(prop: CDocInfoProp){
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Rows keep toList order: pages, paragraphs, words, symbols, then symbolsWSCount.
        prop.toList()
            .forEach {
                ListItemCheckbox(
                    title = stringResource(id = it.title),
                    endContent = {
                        it.option?.let {
                            Text(text = it)
                        }
                    }
                )
            }
    }
}

private fun CDocInfoProp.toList(): List<SettingData>{
    // A null count turns into an empty string instead of removing its row, so all five rows always
    // appear: wordsCount 120 gives "120".
    val page = pageCount?.toString() ?: ""
    val paragraph = paragraphCount?.toString() ?: ""
    val words = wordsCount?.toString() ?: ""
    val symbols = symbolsCount?.toString() ?: ""
    val symbolsWs = symbolsWSCount?.toString() ?: ""
    return listOf(
        SettingData(title = R.string.statistic_pages, option = page),
        SettingData(title = R.string.statistic_paragraphs, option = paragraph),
        SettingData(title = R.string.statistic_words, option = words),
        SettingData(title = R.string.statistic_symbols, option = symbols),
        SettingData(title = R.string.statistic_spaces, option = symbolsWs),
    )
}
