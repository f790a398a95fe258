/*
 * Stateless network helpers: cookie clearing, UTF-8 form encoding of URL strings, and
 * connectivity, VPN and Wi-Fi checks that query system services on each call.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.webkit.CookieManager
import java.net.URLDecoder
import java.net.URLEncoder

object NetworkUtils {
  @JvmStatic
  fun clearCookies() {
    // Passing null skips the completion callback, and flush then writes the removal to persistent
    // storage.
    CookieManager.getInstance().removeAllCookies(null)
    CookieManager.getInstance().flush()
  }

  /**
   * Throws if the input holds malformed percent escapes.
   */
  @JvmStatic
  fun decodeUrl(url: String): String = URLDecoder.decode(url, "UTF-8")

  @JvmStatic
  fun encodeUrl(url: String): String = URLEncoder.encode(url, "UTF-8")

  @JvmStatic
  fun isNetworkConnected(context: Context): Boolean {
    val connectivityManager =
      context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val actNw = connectivityManager.activeNetworkInfo ?: return false
    return actNw.isConnected
  }

  @JvmStatic
  fun isVpnConnected(context: Context): Boolean {
    val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Null capabilities, such as when there is no active network, count as no VPN.
    val cap = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
    return cap.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
  }

  @JvmStatic
  fun isWifiEnabled(context: Context): Boolean {
    val wifiManager : WifiManager? = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
    if (wifiManager != null) {
      val wifiState = wifiManager.wifiState
      // Enabling, disabling and unknown states also return false, so only a fully enabled radio
      // counts.
      if (wifiState != WifiManager.WIFI_STATE_DISABLED) {
        return wifiState == WifiManager.WIFI_STATE_ENABLED
      }
    }
    return false
  }
}

/**
 * These top-level wrappers let Kotlin callers skip the NetworkUtils prefix.
 */
fun isNetworkConnected(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)

fun decodeUrl(url: String): String = NetworkUtils.decodeUrl(url)

fun encodeUrl(url: String): String = NetworkUtils.encodeUrl(url)
