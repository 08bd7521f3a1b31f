package com.snail.pushservice;

import android.content.Context;

import com.snail.SnailApp;
import com.snail.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * The remote push service: a background thread connects to the push server over TCP, sends the
 * api key as its first line, then shows each line the server sends as a notification, until the
 * server closes the connection or stopPushService is called.
 */
public class SnailPush {
	private static final String TAG = "SnailPush";
	private static final String PUSH_TAG = "push";
	private static final int CONNECT_TIMEOUT = 15000;

	private static PushThread worker = null;

	/** Starts the service (ending one already running); port is the server's port as text. */
	public static synchronized void startPushService(String apiKey, String host, String port) {
		stopPushService();
		worker = new PushThread(SnailApp.getContext(), apiKey, host, port);
		worker.start();
	}

	public static synchronized void stopPushService() {
		if (worker != null) {
			worker.close();
			worker = null;
		}
	}

	private static class PushThread extends Thread {
		private final Context context;
		private final String apiKey;
		private final String host;
		private final String port;
		private final Socket socket = new Socket();
		private volatile boolean stopped = false;
		private int count = 0;

		PushThread(Context context, String apiKey, String host, String port) {
			super("SnailPush");
			this.context = context;
			this.apiKey = apiKey;
			this.host = host;
			this.port = port;
		}

		@Override
		public void run() {
			try {
				socket.connect(new InetSocketAddress(host, Integer.parseInt(port)), CONNECT_TIMEOUT);
				OutputStream out = socket.getOutputStream();
				out.write((apiKey + "\n").getBytes("UTF-8"));
				out.flush();
				BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
				String line;
				while (!stopped && (line = in.readLine()) != null) {
					LogUtil.d(TAG, "push message: " + line);
					show(line);
				}
			} catch (Exception e) {
				if (!stopped) {
					LogUtil.e(TAG, "push service to " + host + ":" + port + " ended: " + e);
				}
			} finally {
				closeSocket();
			}
		}

		private void show(String message) {
			CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
			TimerNotificationReceiver.show(context, PUSH_TAG, count++, context.getApplicationInfo().icon, 0,
					label.toString(), message);
		}

		/** Ends the thread: closing the socket ends a connect or a read that is waiting. */
		void close() {
			stopped = true;
			closeSocket();
		}

		private void closeSocket() {
			try {
				socket.close();
			} catch (IOException e) {
				LogUtil.e(TAG, "close: " + e);
			}
		}
	}
}
