package requests

import android.graphics.Bitmap

/** The print name, the signature and whether it was drawn anew, as the ticket screen applies them to its ticket. */
class SignatureData(val printName: String, val signature: Bitmap?, val signatureChanged: Boolean)
