/*
 * Looks the adapter up once, at construction; later reads reuse that result.
 */
package nfc

import android.content.Context
import android.nfc.NfcAdapter

/** This device's NFC adapter, or null when it has none. */
class NfcModule(context: Context) {
    val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)
}
