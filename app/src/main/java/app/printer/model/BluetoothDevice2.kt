/*
 * Holds a Bluetooth device's display name and address for listing.
 */
package app.printer.model

class BluetoothDevice2(val btName: String, val btAddress: String)
