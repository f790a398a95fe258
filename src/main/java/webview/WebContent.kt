package webview

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/** A full-size WebView showing [url]; links open inside it. [port] is taken from the callers and not used yet. */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebContent(url: String?, port: Boolean = false) {
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = WebViewClient()
                tag = url
                url?.let(::loadUrl)
            }
        },
        update = { webView ->
            if (url != null && webView.tag != url) {
                webView.tag = url
                webView.loadUrl(url)
            }
        }
    )
}
