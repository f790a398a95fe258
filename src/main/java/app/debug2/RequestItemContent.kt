/*
 * Draws one row of a lazy list of recorded network requests: a colored status dot, method,
 * response code, URL and timing, and, when expanded, the headers, request body and response. The
 * class holds the whole request list and a shared MutableState naming the expanded request. invoke
 * is called once per list index and reads that state to decide whether its row is open. A click
 * writes the state back, so one stored value controls every row and opening a row replaces
 * whichever request was open before.
 */
package app.debug2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.documents.core.network.common.NetworkRequest

/**
 * The requests list is indexed by the lazy list's item index, and requestsState is shared with the
 * caller, which owns and observes it.
 */
private class RequestItemContent(
    private val requests: List<NetworkRequest>,
    private val requestsState: MutableState<NetworkRequest?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must lie in 0 until requests.size, or the list access throws
        // IndexOutOfBoundsException.
        val request = requests[index]
        // Expansion is decided by == against the stored request, so any request equal to the
        // stored one shows as open.
        val isExpanded = requestsState.value == request
        // A click on an open row sets the state to null and collapses it. A click on a closed row
        // stores this request, which closes any other open row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clickable(
                    onClick = {
                        requestsState.value = if (isExpanded) null else request
                    }
                )
        ) {
            // Worked cases for the dot: 204 is green and 302 is yellow. 404 is red. 503 misses
            // every range and reaches the else branch, where >= 500 makes it magenta. Codes such
            // as 0 or 101 are gray.
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Status indicator colored by response code class
                Box(
                    modifier = Modifier
                        .size(12.dp)
                        .background(
                            color = when (request.responseCode) {
                                in 200..299 -> Color.Green
                                in 300..399 -> Color.Yellow
                                in 400..499 -> Color.Red
                                else -> if (request.responseCode >= 500) Color.Magenta else Color.Gray
                            },
                            shape = CircleShape
                        )
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Weight 1 gives the text column all the width left after the dot and spacer,
                // which keeps the arrow icon at the right edge.
                Column(
                    Modifier
                        .weight(1.0f)
                ) {
                    Text(
                        text = "${request.method} ${request.responseCode}",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.subtitle1,
                    )
                    // A closed row cuts the URL to one line ending in an ellipsis. An open row
                    // lifts the line limit so the full URL wraps.
                    Text(
                        text = request.url,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isExpanded) Int.MAX_VALUE else 1,
                        style = MaterialTheme.typography.body2
                    )
                    Text(
                        text = "${request.formattedTime} (${request.duration} ms)",
                        style = MaterialTheme.typography.caption
                    )
                }
                // Only the arrow direction changes with the state. Both icons use the same content
                // description.
                if (isExpanded) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_angle_up_bold), contentDescription = "Expand"
                    )
                } else {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_angle_down_bold), contentDescription = "Expand"
                    )
                }
            }
            // The detail section is composed only for the open row, so closed rows stay short.
            if (isExpanded) {
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Headers:",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle2
                )

                // Each header entry becomes its own indented line in key: value form, and an empty
                // map shows only the heading.
                request.headers.forEach { (k, v) ->
                    Text(
                        text = "$k: $v",
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.caption
                    )
                }

                Spacer(Modifier.height(4.dp))

                val body = request.requestBody
                // The request body heading and text appear only when a body exists. Otherwise the
                // response section follows straight after the 4 dp gap.
                if (body != null) {
                    Text(
                        text = "Request body:",
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.subtitle2
                    )
                    Text(
                        text = body,
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.caption
                    )
                    Spacer(Modifier.height(4.dp))
                }

                // The response code and message line is always shown, but the body below it is
                // added only when it is not null.
                Text(
                    text = "Response: ${request.responseCode} ${request.responseMessage}",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.subtitle2
                )

                val responseBody = request.responseBody
                if (responseBody != null) {
                    Text(
                        text = responseBody,
                        modifier = Modifier.padding(start = 8.dp),
                        style = MaterialTheme.typography.caption
                    )
                }
            }
            // Every row ends with a thin divider, whether it is open or closed.
            Divider(thickness = 0.5.dp)
        }
    }
}
