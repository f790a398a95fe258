/*
 * Shows a debug dialog and two data screens: DebugScreen hosts a navigation graph that starts at a
 * menu dialog, and that menu hands each tapped label to the caller's onShowBrowser. LogsScreen and
 * RequestsScreen each copy a collector's current contents into Compose state inside a
 * LaunchedEffect keyed on a refresh counter. Each then filters that state by a case-insensitive
 * search query before listing it. Both screens can clear their collector, and the logs screen can
 * also write its lines to a document the user picks. Two WebView dialogs are also defined here:
 * one loads a URL taken from a string resource, and the other renders a text asset as escaped
 * preformatted HTML.
 */
package app.debug2

import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.documents.core.network.common.NetworkRequest
import app.documents.core.network.common.RequestsCollector
import host.DebugHost
import logging.LogCollector
import app.resources.ResourceIds
import theme.ThemedDialog

// Menu

@Composable
private fun showDebugMenu(
    navController: NavHostController,
    sdkVersion: String,
    onClick: (String) -> Unit,
    onClose: () -> Unit = {},
    isTopLevel: Boolean = false
) {
    // Incremented on each tap of the version row; remember keeps the count across recompositions,
    // but it starts again at zero whenever this dialog leaves composition.
    var devSettingsClickCount by remember { mutableIntStateOf(0) }
    var showDebugConfig by remember { mutableIntStateOf(0) }

    // Rebuilt on each recomposition through stringResource, so the labels follow the current
    // locale; the value later passed to onClick is this localized label itself, not an id.
    val menuItems = listOf(
        stringResource(ResourceIds.menu),
        stringResource(ResourceIds.about),
        stringResource(ResourceIds.license)
    )

    ThemedDialog {
        Surface(color = MaterialTheme.colors.surface) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // DebugScreen sets isTopLevel only when a debugHost is supplied, so the close
                // button appears just in that case.
                if (isTopLevel) {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }

                // clickable comes before padding in the modifier chain, so the 16dp padding is
                // part of each row's touch area.
                menuItems.forEach { item ->
                    Text(
                        text = item,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onClick(item) }
                            .padding(16.dp)
                    )
                }

                // Shows the package versionName passed in by DebugScreen; tapping it only changes
                // devSettingsClickCount, not onClick.
                Text(
                    text = sdkVersion,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { devSettingsClickCount++ }
                        .padding(16.dp)
                )
            }
        }
    }
}

// Debug

@Composable
fun DebugScreen(onShowBrowser: (String) -> Unit, onClose: () -> Unit = {}, debugHost: DebugHost? = null) {
    // Remembered so the back stack survives recomposition of DebugScreen.
    val navController = rememberNavController()
    val context = LocalContext.current

    // The first composition shows the Menu destination; the Logs and Requests routes are reached
    // through this navController by route string.
    NavHost(
        navController = navController,
        startDestination = DebugRoute.Menu.route
    ) {
        composable(DebugRoute.Menu.route) {
            // getPackageInfo runs each time this destination composes; versionName is nullable in
            // PackageInfo, and orEmpty turns a null into an empty version row.
            showDebugMenu(
                navController = navController,
                sdkVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty(),
                onClick = onShowBrowser,
                onClose = onClose,
                isTopLevel = debugHost != null
            )
        }
        composable(DebugRoute.Logs.route) {
            LogsScreen()
        }
        composable(DebugRoute.Requests.route) {
            RequestsScreen()
        }
    }
}

// Logs

@Composable
private fun LogsScreen() {
    var logs by remember { mutableStateOf<List<String>>(emptyList()) }
    var isLoading by remember { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }
    // Used only as the LaunchedEffect key below; each increment, for example 0 to 1, cancels and
    // restarts the effect so the collector is read again.
    var refreshTrigger by remember { mutableIntStateOf(0) }
    val context = LocalContext.current
    
    // File picker for saving logs to file
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument(),
        onResult = { uri ->
            if (uri != null) {
                try {
                    // Joins the full, unfiltered list held at the moment the document is created,
                    // so the search query has no effect on what is saved.
                    val logsText = logs.joinToString("\n")
                    
                    // openOutputStream can return null, and ?. then skips writing; use closes the
                    // stream even when write throws.
                    context.contentResolver.openOutputStream(uri)?.use { os ->
                        os.write(logsText.toByteArray())
                        os.flush()
                    }
                } catch (e: Exception) {
                    // A failed save is only printed to the stack trace; the screen shows nothing
                    // to the user.
                    e.printStackTrace()
                }
            }
        }
    )

    // Runs on first composition and again after every refreshTrigger change; toList makes a new
    // list, so later additions to LogCollector don't change the lines shown until the next
    // refresh.
    LaunchedEffect(refreshTrigger) {
        isLoading = true
        val capturedLogs = LogCollector.getLogs().toList()
        logs = capturedLogs
        isLoading = false
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clearing the list and setting isLoading first makes the spinner branch win until the
            // restarted effect stores the new snapshot.
            IconButton(
                onClick = {
                    logs = emptyList()
                    isLoading = true
                    refreshTrigger++
                }
            ) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
            // Clears both the shared collector and the local copy; isLoading stays false, so the
            // empty-list text is shown at once.
            IconButton(
                onClick = {
                    LogCollector.clear()
                    logs = emptyList()
                }
            ) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }
            // The save button appears only when there are lines to save; the millisecond timestamp
            // gives each save a different suggested name.
            if (logs.isNotEmpty()) {
                IconButton(
                    onClick = { launcher.launch("app_logs_${System.currentTimeMillis()}.txt") }
                ) {
                    Icon(Icons.Default.Share, contentDescription = null)
                }
            }

            // weight(1f) lets the search field take whatever width the icon buttons leave in the
            // row.
            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.weight(1f),
                label = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true
            )
        }

        when {
            // Branch order matters: loading is checked before emptiness, so a refresh shows the
            // spinner and not the empty text.
            isLoading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            
            // Emptiness is checked on the unfiltered list, so a query that matches nothing leaves
            // an empty LazyColumn instead of the empty-list text.
            logs.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(ResourceIds.empty_list),
                        color = Color.Gray,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
            
            else -> {
                // A blank query, including one made only of spaces, shows every line; otherwise
                // lines are kept by case-insensitive substring match, so "err" keeps a line
                // containing "ERROR".
                val filteredLogs =
                    if (searchQuery.isBlank()) logs
                    else logs.filter { 
                        it.contains(searchQuery, ignoreCase = true)
                    }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp)
                ) {
                    // Items are given no key, so rows are identified by position in the filtered
                    // list.
                    items(filteredLogs) { log ->
                        Text(
                            text = log,
                            style = TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Monospace),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(4.dp)
                        )
                    }
                }
            }
        }
    }
}

// Requests 

@Composable
private fun RequestsScreen() {
    var requests by remember { mutableStateOf<List<NetworkRequest>>(emptyList()) }
    var isLoading by remember { mutableStateOf(false) }
    var searchQuery by remember { mutableStateOf("") }
    var refreshTrigger by remember { mutableIntStateOf(0) }
    // Holds at most one request at a time; a row shows its details when this equals its request
    // under ==, so NetworkRequest's equals decides which rows match.
    var expandedRequest by remember { mutableStateOf<NetworkRequest?>(null) }

    LaunchedEffect(refreshTrigger) {
        isLoading = true

        // Unlike the logs screen, the result is stored as returned, without a toList copy.
        val capturedRequests = RequestsCollector.getRequests()

        requests = capturedRequests
        isLoading = false
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same order as the logs refresh: clear, show the spinner, then restart the effect
            // through the counter.
            IconButton(
                onClick = {
                    requests = emptyList()
                    isLoading = true
                    refreshTrigger++
                }
            ) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
            // Clears the shared request store and the local list; expandedRequest is left as it
            // was.
            IconButton(
                onClick = {
                    RequestsCollector.clearRequests()
                    requests = emptyList()
                }
            ) {
                Icon(Icons.Default.Delete, contentDescription = null)
            }

            OutlinedTextField(
                value = searchQuery,
                onValueChange = { searchQuery = it },
                modifier = Modifier.weight(1f),
                label = { Icon(Icons.Default.Search, contentDescription = null) },
                singleLine = true
            )
        }

        when {
            // The spinner branch is checked before emptiness, as on the logs screen.
            isLoading -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
            
            // Tested on the unfiltered list, so a search with no matches shows a blank list area
            // rather than this text.
            requests.isEmpty() -> {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = stringResource(ResourceIds.empty_list),
                        color = Color.Gray,
                        style = MaterialTheme.typography.body1
                    )
                }
            }

            else -> {
                // A non-blank query is matched case-insensitively against url, method and
                // responseMessage only; for example "post" keeps a request whose method is POST.
                // Headers and bodies are not searched.
                val filteredRequests =
                    if (searchQuery.isBlank()) requests
                    else {
                        requests.filter {
                            it.url.contains(searchQuery, ignoreCase = true) ||
                            it.method.contains(searchQuery, ignoreCase = true) ||
                            it.responseMessage.contains(searchQuery, ignoreCase = true)
                        }
                    }

                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 8.dp)
                ) {
                    // The click sets expandedRequest instead of toggling it, so tapping an open
                    // row keeps it open, and tapping another row moves the details to that row.
                    items(filteredRequests) { request ->
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { expandedRequest = request }
                                .padding(8.dp)
                        ) {
                            Column(modifier = Modifier.fillMaxWidth()) {

                                Text(
                                    text = "${request.method} ${request.url}",
                                    style = TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Monospace, fontWeight = FontWeight.Medium)
                                )

                                // The details section is composed only for the expanded row, so
                                // collapsed rows show just the method and URL.
                                if (expandedRequest == request) {
                                    Spacer(Modifier.height(8.dp))
                                    
                                    Text(
                                        text = "Request Headers:",
                                        style = TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Monospace)
                                    )

                                    // Only the Content-Type entry is shown, looked up by that
                                    // exact key; other request headers are not listed.
                                    if (request.requestHeaders.containsKey("Content-Type")) {
                                        // The padding around fillMaxWidth gives an 8dp start
                                        // indent plus 4dp on every side, 12dp from the start edge
                                        // in total.
                                        Text(
                                            text= "Content-Type: ${request.requestHeaders["Content-Type"]}",

                                            modifier = Modifier
                                                .padding(start = 8.dp)
                                                .fillMaxWidth()
                                                .padding(4.dp),

                                            style = TextStyle(fontSize = 9.sp, fontFamily = FontFamily.Monospace)
                                        )
                                    }
                                    
                                    // The body label and text are left out when the request body
                                    // is an empty string.
                                    if (request.requestBody.isNotEmpty()) {

                                        Spacer(Modifier.height(4.dp))

                                        Text(
                                            text = "Request Body:",
                                            style = TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Monospace)
                                        )
                                        
                                        Text(
                                            text = request.requestBody,
                                            modifier = Modifier
                                                .padding(start = 8.dp)
                                                .fillMaxWidth()
                                                .padding(4.dp),

                                            style = TextStyle(fontSize = 11.sp, fontFamily = FontFamily.Monospace)
                                        )
                                    }

                                    Spacer(Modifier.height(8.dp))

                                    // The response code goes into the heading, for example
                                    // "Response (404):".
                                    Text(
                                        text = "Response (${request.responseCode}):",
                                        style = TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Monospace, fontWeight = FontWeight.Medium)
                                    )

                                    // The response body is shown as stored, with no empty check,
                                    // so an empty body leaves only the heading.
                                    Text(
                                        text = request.responseBody,
                                        modifier = Modifier
                                            .padding(start = 8.dp)
                                            .fillMaxWidth()
                                            .padding(4.dp),

                                        style = TextStyle(fontSize = 11.sp, fontFamily = FontFamily.Monospace)
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// Resources 

@Composable
private fun ResourceWebViewScreen(resId: Int) {
    // The URL comes from getString(resId), and it is loaded inside factory, which runs once when
    // the view is created; because no update block is given, a later resId change does not reload
    // the page.
    ThemedDialog {
        AndroidView(
            factory = {
                val context = it
                val webView = WebView(context)

                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                val url = context.getString(resId)

                webView.loadUrl(url)
                webView
            }
        )
    }
}

/**
 * The whole asset is read into memory once, inside the factory, so a later assetFileName change
 * does not reload it. trimMargin removes the leading whitespace and the | markers, so the page
 * text starts at the doctype. The pre-wrap and break-word styles wrap long lines to the dialog
 * width instead of scrolling sideways.
 */
@Composable
private fun AssetWebViewScreen(assetFileName: String) {
    ThemedDialog {
        // The asset content is escaped before it goes inside the pre block. "&" must be replaced
        // first: otherwise the "&" in "&lt;" and "&gt;" would be escaped again, so "<" would
        // become "&amp;lt;" and show literally as "&lt;". A null base URL loads the page as
        // about:blank.
        AndroidView(
            factory = {
                val context = it
                val webView = WebView(context)

                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                // Read text from assets and wrap in HTML
                val assetContent = context.assets.open(assetFileName)
                    .bufferedReader(Charsets.UTF_8)
                    .readText()
                    .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                val html = """<!DOCTYPE html><html><head><meta charset="utf-8">
                    |<style>pre{white-space:pre-wrap;word-break:break-word;font-size:13px;padding:8px;font-family:monospace;}</style>
                    |</head><body><pre>$assetContent</pre></body></html>""".trimMargin()

                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
                webView
            }
        )
    }
}
