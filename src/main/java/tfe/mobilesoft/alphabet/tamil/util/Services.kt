/*
 * Adds Context extension properties that look up system services and cast them to their manager
 * types.
 */
package tfe.mobilesoft.alphabet.tamil.util

import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager

/**
 * Inline, so each read calls getSystemService again; if it returns null, the non-null cast throws.
 */
inline val Context.clipboardManager: ClipboardManager
	get() = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

inline val Context.connectivityManager: ConnectivityManager
	get() = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
