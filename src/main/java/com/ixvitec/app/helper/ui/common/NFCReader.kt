/*
 * Checks for a usable NFC adapter, runs an NFC read while a waiting alert is shown, and turns a
 * delivered intent into a URI. Call open first. It routes NDEF tags that carry http or https data
 * back to the calling activity, whose intent is then passed to attemptToRead. Foreground dispatch
 * is turned off inside the block given to Alert.Wait.
 */
package com.ixvitec.app.helper.ui.common

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import com.ixvitec.app.helper.ui.alerts.Alert
import com.ixvitec.app.helper.ui.navigation.NavActivity

class NFCReader {
    companion object {
        fun canShow(nav: NavActivity): Boolean {
            val nfc = NfcAdapter.getDefaultAdapter(nav)
            // When the device has no adapter the result is null, so this is false both without NFC
            // hardware and with NFC switched off.
            return nfc != null && nfc.isEnabled
        }

        fun open(nav: NavActivity) {
            // The intent relaunches the calling activity's own class. It is mutable because the
            // system adds the tag data to it as extras when it fires.
            val pendingIntent =
                PendingIntent.getActivity(
                    nav, 0, Intent(
                        nav,
                        nav::class.java
                    ), PendingIntent.FLAG_MUTABLE
                )

            val intentFiltersArray = arrayOf<IntentFilter>(IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
                addDataScheme("https")
                addDataScheme("http")
            })

            val techListArray = arrayOf<Array<String>>()
            val nfcAdapter = NfcAdapter.getDefaultAdapter(nav)

            nfcAdapter.enableForegroundDispatch(nav, pendingIntent, intentFiltersArray, techListArray)

            Alert.Wait(nav, textToRead, true) {
                nfcAdapter.disableForegroundDispatch(nav)
            }
        }

        /**
         * Reads only the first record of the first message as a URI (a URI record's prefix code is
         * expanded). Returns null when the intent has no NDEF messages or the record holds no URI.
         */
        fun attemptToRead(intent: Intent): Uri? {
            intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)?.let { nfcMessages ->
                val nfcMessage = nfcMessages.firstOrNull() as? NdefMessage
                return nfcMessage?.records?.firstOrNull()?.toUri()
            }
            return null
        }

        private val textToRead = "Hold your device close to the NFC Tag to read it."
    }
}
