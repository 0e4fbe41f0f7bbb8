/*
 * Finds printers on the local network by UDP broadcast. For each medium set in the flag, one
 * socket is bound to a fixed local port and shared by two tasks. A sender task broadcasts a search
 * request every half second. A receiver task parses each reply into a SearchResponse on a shared
 * synchronized list. Both run on a thread pool until the timeout stops them; then search returns
 * the unique IP addresses and passes them with their ports to BXLNetwork, while
 * searchNetworkPrinter returns the replies as comma-joined JSON text.
 */
package com.bixolon.commonlib.connectivity.searcher;

import com.bixolon.commonlib.log.LogService;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkSearcher {
	private static final String TAG = NetworkSearcher.class.getSimpleName();

	/**
	 * {@value} milliseconds.
	 */
	private static final int	SLEEP_TIME			= 500;

	/**
	 * {@value}.
	 */
	private static final int	WIRED_LOCAL_PORT	= 48780;

	/**
	 * {@value}.
	 */
	private static final int	WIRED_REMOTE_PORT	= 48781;

	/**
	 * {@value}.
	 */
	private static final String	WIRED_SEARCH_REQUEST	= "FIND";

	/**
	 * {@value}.
	 */
	private static final String	WIRED_SEARCH_RESPONSE	= "IMIN";
	/**
	 * {@value}.
	 */
	private static final int	WIRELESS_LOCAL_PORT	= 9000;

	/**
	 * {@value}.
	 */
	private static final int	WIRELESS_REMOTE_PORT	= 3337;

	/**
	 * {@value}.
	 */
	private static final String	WIRELESS_SEARCH_REQUEST	= "__[I_F]__[PRT_REG]";

	/**
	 * {@value}.
	 */
	private static final String	WIRELESS_SEARCH_RESPONSE	= "__[I_F]__[REG_RSP]";

	/**
	 * Wi-fi.
	 */
	public static final byte	SEARCH_WIFI			= 0x01;

	/**
	 * Ethernet.
	 */
	public static final byte	SEARCH_ETHERNET		= 0x02;

	/**
	 * Sender.
	 */
	private class SenderCallable implements Callable<Void> {
		/**
		 * Shared with the ReceiverCallable of the same medium; whichever task ends first closes
		 * it, and the other task's next send or pending receive then throws, so one task's end
		 * stops both.
		 */
		final DatagramSocket	socket;
		final byte[]			data;
		final int				remotePort;

		public SenderCallable(final DatagramSocket socket, final byte[] data,
				final int remotePort) {
			this.socket = socket;
			this.data = data;
			this.remotePort = remotePort;
		}

		@Override
		public Void call() throws Exception {

			// Broadcast must be enabled on the socket for the limited broadcast address used
			// below.
			this.socket.setBroadcast(true);

			DatagramPacket p;
			p = new DatagramPacket(this.data, this.data.length, InetAddress.getByName("255.255.255.255"), remotePort);

			try {
				// Resends the same packet every 500 ms; the loop ends when invokeAll cancels the
				// task at the timeout, since the interrupt makes sleep throw InterruptedException.
				while (!Thread.currentThread().isInterrupted()) {
					this.socket.send(p);
					Thread.sleep(SLEEP_TIME);
				}
			} finally {
				// Closing here also ends the paired receiver, whose pending receive then throws.
				this.socket.close();
			}

			return null;
		}

	}

	/**
	 * Receiver.
	 */
	private class ReceiverCallable implements Callable<Void> {
		final DatagramSocket	socket;
		final byte[]			searchResponse;
		final int				timeout;
		final List<SearchResponse>	searchResponseList;

		public ReceiverCallable(final DatagramSocket socket,
				final byte[] searchResponse,
				final int timeout,
				final List<SearchResponse> searchResponseList) {
			this.socket = socket;
			this.searchResponse = searchResponse;
			this.timeout = timeout;
			this.searchResponseList = searchResponseList;
		}

		@Override
		public Void call() throws Exception {
			// A receive that waits more than timeout ms with no packet throws
			// SocketTimeoutException, which ends the loop without any cancel.
			this.socket.setSoTimeout(this.timeout);
			try {
				while (!Thread.currentThread().isInterrupted()) {
					byte[] response = new byte[1024];

					DatagramPacket datagramPacket = new DatagramPacket(response, response.length);

					this.socket.receive(datagramPacket);

					// The expected response text is passed only for its length, which sets how
					// many leading bytes SearchResponse stores as the header before the device
					// fields; the header content is not compared.
					SearchResponse searchResponse = new SearchResponse(
							this.searchResponse, response);

					// The list is synchronized because both receivers may add at once when both
					// media are searched.
					this.searchResponseList.add(searchResponse);
					LogService.LogD(2, TAG, "SearchResponse: " + searchResponse);
				}
			} finally {
				this.socket.close();
			}

			return null;
		}
	};

	/**
	 * Every socket is shared by a sender and a receiver, so closing through the senders alone
	 * reaches each socket once; this frees the Ethernet port when binding the Wi-Fi port fails.
	 */
	private static void closeSockets(final List<Callable<Void>> tasks) {
		for (Callable<Void> task : tasks) {
			if (task instanceof SenderCallable) {
				((SenderCallable) task).socket.close();
			}
		}
	}

	/**
	 * The flag is a bitmask: SEARCH_WIFI, SEARCH_ETHERNET, or both as 0x03. A flag with neither
	 * bit gives no tasks and an empty set. Addresses keep the order of their first reply. Throws
	 * SocketException when a local port cannot be bound.
	 */
	public Set<CharSequence> search(final int timeout,
			final byte searchFlag) throws
			SocketException,
			InterruptedException {

		List<Callable<Void>> tasks = new LinkedList<Callable<Void>>();

		List<SearchResponse> searchResponseList = Collections.synchronizedList(new LinkedList<SearchResponse>());

		if ((searchFlag & SEARCH_ETHERNET) == SEARCH_ETHERNET) {
			DatagramSocket socket = new DatagramSocket(WIRED_LOCAL_PORT);

			tasks.add(new SenderCallable(socket, WIRED_SEARCH_REQUEST.getBytes(), WIRED_REMOTE_PORT));
			tasks.add(new ReceiverCallable(socket, WIRED_SEARCH_RESPONSE.getBytes(), timeout, searchResponseList));
		}

		if ((searchFlag & SEARCH_WIFI) == SEARCH_WIFI) {
			DatagramSocket socket;
			try {
				socket = new DatagramSocket(WIRELESS_LOCAL_PORT);
			} catch (SocketException e) {
				closeSockets(tasks);
				throw e;
			}

			tasks.add(new SenderCallable(socket, WIRELESS_SEARCH_REQUEST.getBytes(), WIRELESS_REMOTE_PORT));
			tasks.add(new ReceiverCallable(socket, WIRELESS_SEARCH_RESPONSE.getBytes(), timeout, searchResponseList));
		}

		ExecutorService executor = Executors.newCachedThreadPool();
		boolean shutdown = false;
		try {
			// Blocks until every task ends or timeout ms pass, then cancels with interrupt any
			// task still running; the sender loops never end by themselves, so the timeout is what
			// stops the search.
			List<Future<Void>> invokeAll = executor.invokeAll(tasks, timeout, TimeUnit.MILLISECONDS);

			Set<CharSequence> results = new LinkedHashSet<CharSequence>();

			for (Future<Void> future : invokeAll) {
				try {
					// Cancelled tasks throw CancellationException, and tasks ended by a socket
					// error or receive timeout throw ExecutionException; both are only logged, and
					// the replies already collected are kept.
					future.get();
				} catch (CancellationException | ExecutionException e) {
					LogService.LogW(2, TAG, e.toString());
				}
			}

			int[] searchPort;

			int i = 0;
			// Iterating a synchronized list needs its lock held by hand, and a cancelled receiver
			// may still be finishing.
			synchronized (searchResponseList) {
				searchPort = new int[searchResponseList.size()];
				for (SearchResponse searchResponse : searchResponseList) {
					// Save the IP address to a list (set)
					if (results.add(searchResponse.getIpAddress())) {
						// A port is kept only for an address's first reply, so searchPort stays
						// aligned with the set's order. For example, replies A:9100, B:9100 and
						// A:9101 give addresses [A, B] and ports [9100, 9100].
						searchPort[i] = searchResponse.getPort();
						i++;
					}
				}
			}
			BXLNetwork.setSearchedAddress(results);
			BXLNetwork.setSearchedPort(Arrays.copyOf(searchPort, i));

			return Collections.unmodifiableSet(results);

		} finally {
			executor.shutdown();
			// Waits for the pool's threads to end, retrying every timeout ms; an interrupt stops
			// the wait and is logged instead of rethrown.
			while (!shutdown) {
				try {
					shutdown = executor.awaitTermination(timeout,
							TimeUnit.MILLISECONDS);
				} catch (InterruptedException ex) {
					LogService.LogW(2, TAG, ex.getMessage());
					break;
				}
			}
		}
	}

	/**
	 * Runs the same search but returns each reply as a JSON object with address and portNumber,
	 * joined by commas without enclosing brackets. No reply gives an empty string, and BXLNetwork
	 * is not updated.
	 */
	public String searchNetworkPrinter(int timeout,
			byte searchFlag) throws SocketException,
			InterruptedException {

		List<Callable<Void>> tasks = new LinkedList<>();

		List<SearchResponse> searchResponseList = Collections.synchronizedList(new LinkedList<SearchResponse>());

		if ((searchFlag & SEARCH_ETHERNET) == SEARCH_ETHERNET) {
			DatagramSocket socket = new DatagramSocket(WIRED_LOCAL_PORT);

			tasks.add(new SenderCallable(socket, WIRED_SEARCH_REQUEST.getBytes(), WIRED_REMOTE_PORT));
			tasks.add(new ReceiverCallable(socket, WIRED_SEARCH_RESPONSE.getBytes(), timeout, searchResponseList));
		}

		if ((searchFlag & SEARCH_WIFI) == SEARCH_WIFI) {
			DatagramSocket socket;
			try {
				socket = new DatagramSocket(WIRELESS_LOCAL_PORT);
			} catch (SocketException e) {
				closeSockets(tasks);
				throw e;
			}

			tasks.add(new SenderCallable(socket, WIRELESS_SEARCH_REQUEST.getBytes(), WIRELESS_REMOTE_PORT));
			tasks.add(new ReceiverCallable(socket, WIRELESS_SEARCH_RESPONSE.getBytes(), timeout, searchResponseList));
		}

		ExecutorService executor = Executors.newCachedThreadPool();
		boolean shutdown = false;
		try {
			List<Future<Void>> invokeAll = executor.invokeAll(tasks, timeout, TimeUnit.MILLISECONDS);
			JSONObject json = new JSONObject();
			for (Future<Void> future : invokeAll) {
				try {
					future.get();
				} catch (CancellationException | ExecutionException e) {
					LogService.LogE(2, TAG, e.toString());
				}
			}

			String jsonString = "";
			for (int i = 0; i < searchResponseList.size(); ++i) {
				try {
					json = new JSONObject();
					SearchResponse searchResponse = searchResponseList.get(i);
					json.put("address", searchResponse.getIpAddress());
					json.put("portNumber", Short.toString(searchResponse.getPort()));
					String str1 = json.toString();

					// Duplicates are found by searching the joined text for the exact object text,
					// so the same address with another port stays as a separate entry.
					int jsonPos = jsonString.indexOf(str1);
					if (jsonPos == -1) {
						if (jsonString.length() > 0)
							jsonString = jsonString + ",";
						jsonString = jsonString + str1;
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
			return jsonString;
		} finally {
			executor.shutdown();
			while (!shutdown) {
				try {
					shutdown = executor.awaitTermination(timeout,
							TimeUnit.MILLISECONDS);
				} catch (InterruptedException ex) {
					LogService.LogE(2, TAG, ex.getMessage());
					break;
				}
			}
		}
	}
}
