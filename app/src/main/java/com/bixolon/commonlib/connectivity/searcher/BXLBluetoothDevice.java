/*
 * Holds a Bluetooth device's name, address and signal strength as passed to the constructor;
 * getRssiString formats the strength, so -60 gives "RSSI:-60dBm".
 */
package com.bixolon.commonlib.connectivity.searcher;

public class BXLBluetoothDevice {
	String deviceName;
	String deviceAddress;
	int rssi;

	public BXLBluetoothDevice(String name, String address, int rssi) {
		this.deviceName = name;
		this.deviceAddress = address;
		this.rssi = rssi;
	}

	public String getAddress() {
		return this.deviceAddress;
	}

	public String getName() {
		return this.deviceName;
	}

	public int getRssi() {
		return this.rssi;
	}

	public String getRssiString(){
		return "RSSI:" + this.rssi + "dBm";
	}
}
