/*
 * Parses one search reply datagram into fixed-width fields and renders them as text. The
 * constructor copies bytes in order from the start of the array: a header as long as the first
 * argument, then MAC (6), IP (4), subnet mask (4), gateway (4), port (2), baud rate (1), version
 * (2), DHCP (1), inactivity time (2) and HTTPS (1). The getters turn those copies into strings or
 * numbers.
 */
package com.bixolon.commonlib.connectivity.searcher;

import java.nio.ByteBuffer;
import java.util.Formatter;

/**
 * Search response.
 */
public final class SearchResponse {
	private final ByteBuffer	response;
	private final ByteBuffer	macAddress		= ByteBuffer.allocate(6);
	private final ByteBuffer	ipAddress		= ByteBuffer.allocate(4);
	private final ByteBuffer	subnetMask		= ByteBuffer.allocate(4);
	private final ByteBuffer	gateway			= ByteBuffer.allocate(4);
	private final ByteBuffer	port			= ByteBuffer.allocate(2);
	private final byte			baudrate;
	private final ByteBuffer	version			= ByteBuffer.allocate(2);
	private final byte			dhcp;
	private final ByteBuffer	inactivityTime	= ByteBuffer.allocate(2);
	private final byte			https;

	/**
	 * Constructor.
	 */
	public SearchResponse(final byte[] request, final byte[] response) {
		// Only request.length is used. With the 4-byte "IMIN" header the MAC starts at offset 4,
		// the IP at 10, the port at 22 and the HTTPS byte at 30, so 31 bytes are read. A shorter
		// array makes a put or an index throw.
		this.response = ByteBuffer.allocate(request.length);

		int pos = 0;
		this.response.put(response, pos, this.response.capacity());
		pos += this.response.capacity();

		this.macAddress.put(response, pos, this.macAddress.capacity());
		pos += this.macAddress.capacity();

		this.ipAddress.put(response, pos, this.ipAddress.capacity());
		pos += this.ipAddress.capacity();

		this.subnetMask.put(response, pos, this.subnetMask.capacity());
		pos += this.subnetMask.capacity();

		this.gateway.put(response, pos, this.gateway.capacity());
		pos += this.gateway.capacity();

		this.port.put(response, pos, this.port.capacity());
		pos += this.port.capacity();

		// Single-byte fields are kept as raw signed bytes; toString masks them so they print as 0
		// to 255.
		this.baudrate = response[pos];
		pos += 1;

		this.version.put(response, pos, this.version.capacity());
		pos += this.version.capacity();

		this.dhcp = response[pos];
		pos += 1;

		this.inactivityTime.put(response, pos,
				this.inactivityTime.capacity());
		pos += this.inactivityTime.capacity();

		this.https = response[pos];
	}

	/**
	 * Convert byte array to hex string.
	 *
	 * @param bytes
	 *            byte(s)
	 * @param separator
	 *            separator
	 * @return hex string
	 */
	private String getHexString(final byte[] bytes, final char separator) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			// Each byte is masked to 0 to 255 and printed as two lowercase hex digits, so 0x0A and
			// 0xFF with ':' give "0a:ff".
			sb.append(
					new Formatter(new StringBuffer()).format("%02x",
							bytes[i] & 0xFF).toString());
			if (i < bytes.length - 1) {
				sb.append(separator);
			}
		}
		return sb.toString();
	}

	/**
	 * Convert byte array to string.
	 *
	 * @param bytes
	 *            byte(s)
	 * @param separator
	 *            separator
	 * @return string
	 */
	private String getString(final byte[] bytes, final char separator) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			sb.append((bytes[i] & 0xFF));
			if (i < bytes.length - 1) {
				sb.append(separator);
			}
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return new StringBuffer()
				.append("Response: [" + getResponse() + "]\n")
				.append("MAC address: [" + getMacAddress() + "]\n")
				.append("IP address: [" + getIpAddress() + "]\n")
				.append("Subnet mask: [" + getSubnetMask() + "]\n")
				.append("Gateway: [" + getGateway() + "]\n")
				.append("Port: [" + getPort() + "]\n")
				.append("Baudrate: [" + (this.baudrate & 0xFF) + "]\n")
				.append("Version: [" + getVersion() + "]\n")
				.append("DHCP: [" + (this.dhcp & 0xFF) + "]\n")
				.append("Inactivity time: [" + getInactivityTime() + "]\n")
				.append("HTTPS: [" + (this.https & 0xFF) + "]\n")
				.toString();
	}

	/**
	 * @return the baudrate
	 */
	public byte getBaudrate() {
		return this.baudrate;
	}

	/**
	 * @return the dhcp
	 */
	public byte getDhcp() {
		return this.dhcp;
	}

	/**
	 * @return the gateway
	 */
	public String getGateway() {
		return getString(this.gateway.array(), '.');
	}

	/**
	 * @return the https
	 */
	public byte getHttps() {
		return this.https;
	}

	/**
	 * @return the inactivityTime
	 */
	public short getInactivityTime() {
		return this.inactivityTime.getShort(0);
	}

	/**
	 * @return the IP address
	 */
	public String getIpAddress() {
		return getString(this.ipAddress.array(), '.');
	}

	/**
	 * @return the MAC address
	 */
	public String getMacAddress() {
		return getHexString(this.macAddress.array(), ':');
	}

	/**
	 * @return the port
	 */
	public short getPort() {
		// ByteBuffer reads big-endian by default, so bytes 0x23, 0x8C give 9100; the result is a
		// signed short, as with getVersion and getInactivityTime.
		return this.port.getShort(0);
	}

	/**
	 * @return the response
	 */
	public String getResponse() {
		// The header bytes are decoded with the platform default charset.
		return new String(this.response.array());
	}

	/**
	 * @return the subnetMask
	 */
	public String getSubnetMask() {
		return getString(this.subnetMask.array(), '.');
	}

	/**
	 * @return the version
	 */
	public short getVersion() {
		return this.version.getShort(0);
	}
}
