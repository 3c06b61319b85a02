/*
 * Three kinds of thread carry the link: two accept threads wait for an incoming socket, a connect
 * thread dials out, and a connected thread reads from the open socket. Every change to the thread
 * fields and state goes through methods synchronized on this service, so a thread that finishes
 * late checks whether it is still the current one before acting. A failed connect or a dropped
 * link posts a toast message and calls start(), which listens again. write() does nothing unless
 * the state is 3.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.quanenor.groovr.R;
import com.quanenor.groovr.SettingsActivity.BtShareSettings;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

/**
 * One Bluetooth RFCOMM link for BtShareSettings: listens (secure and insecure), connects to a
 * device, then reads and writes bytes. States: 0 none, 1 listening, 2 connecting, 3 connected;
 * each change and each read, write, device name and failure is reported to the handler.
 */
public class BluetoothChatService {

	private static final String NAME = "GroovrShare";
	private static final UUID UUID_SECURE = UUID.fromString("6f1d2a40-5b7e-4c1f-9a3e-2d8c7b1e0a51");
	private static final UUID UUID_INSECURE = UUID.fromString("6f1d2a41-5b7e-4c1f-9a3e-2d8c7b1e0a51");

	private final Context mContext;
	private final Handler mHandler;
	private final BluetoothAdapter mAdapter;
	private AcceptThread mSecureAcceptThread;
	private AcceptThread mInsecureAcceptThread;
	private ConnectThread mConnectThread;
	private ConnectedThread mConnectedThread;
	private int mState;

	public BluetoothChatService(Context ctx, Handler handler) {
		mContext = ctx;
		mHandler = handler;
		mAdapter = BluetoothAdapter.getDefaultAdapter();
	}

	/**
	 * Called only from synchronized methods here; the new state goes to the handler as arg1.
	 */
	private void setState(int state) {
		mState = state;
		mHandler.obtainMessage(BtShareSettings.MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
	}

	public synchronized int getState() {
		return mState;
	}

	/** Drops any connection and listens for incoming ones. */
	public synchronized void start() {
		// Keeps any accept threads that are still running and creates only the missing ones, so
		// calling start() again does not open a second server socket.
		cancelLinks();
		setState(1);
		if (mSecureAcceptThread == null) {
			mSecureAcceptThread = new AcceptThread(true);
			mSecureAcceptThread.start();
		}
		if (mInsecureAcceptThread == null) {
			mInsecureAcceptThread = new AcceptThread(false);
			mInsecureAcceptThread.start();
		}
	}

	public synchronized void connect(BluetoothDevice device, boolean secure) {
		cancelLinks();
		try {
			// If the socket cannot be created, fail() reports it and listens again, so the state
			// never reaches 2.
			mConnectThread = new ConnectThread(device, secure ? device.createRfcommSocketToServiceRecord(UUID_SECURE)
					: device.createInsecureRfcommSocketToServiceRecord(UUID_INSECURE));
		} catch (IOException e) {
			fail(R.string.bt_unable_connect);
			return;
		}
		mConnectThread.start();
		// Because connect() holds the lock, the connect thread's synchronized block cannot run
		// before this, so state 2 is always posted before state 3.
		setState(2);
	}

	private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) {
		// Listening stops as well, so at most one link is open at a time.
		cancelLinks();
		cancelListening();
		mConnectedThread = new ConnectedThread(socket);
		mConnectedThread.start();
		Message msg = mHandler.obtainMessage(BtShareSettings.MESSAGE_DEVICE_NAME);
		Bundle bundle = new Bundle();
		bundle.putString(BtShareSettings.DEVICE_NAME, device.getName());
		msg.setData(bundle);
		mHandler.sendMessage(msg);
		setState(3);
	}

	public synchronized void stop() {
		cancelLinks();
		cancelListening();
		setState(0);
	}

	public void write(byte[] out) {
		ConnectedThread r;
		// The thread is read under the lock but written to outside it, so a slow write does not
		// block state changes.
		synchronized (this) {
			if (mState != 3) return;
			r = mConnectedThread;
		}
		r.write(out);
	}

	/**
	 * Closing a socket makes the blocked connect() or read() of its thread throw; that thread then
	 * calls lost(), which sees it is no longer current and stays silent.
	 */
	private void cancelLinks() {
		if (mConnectThread != null) {
			close(mConnectThread.mSocket);
			mConnectThread = null;
		}
		if (mConnectedThread != null) {
			close(mConnectedThread.mSocket);
			mConnectedThread = null;
		}
	}

	private void cancelListening() {
		if (mSecureAcceptThread != null) {
			mSecureAcceptThread.cancel();
			mSecureAcceptThread = null;
		}
		if (mInsecureAcceptThread != null) {
			mInsecureAcceptThread.cancel();
			mInsecureAcceptThread = null;
		}
	}

	/** A connect that failed or a link that broke: says so and listens again, unless the thread was already dropped. */
	private synchronized void lost(Thread thread, int textRes) {
		// Ignores threads that were cancelled or replaced, so only a live link reports a failure.
		if (thread != mConnectThread && thread != mConnectedThread) return;
		fail(textRes);
	}

	private void fail(int textRes) {
		Message msg = mHandler.obtainMessage(BtShareSettings.MESSAGE_TOAST);
		Bundle bundle = new Bundle();
		bundle.putString(BtShareSettings.TOAST, mContext.getString(textRes));
		msg.setData(bundle);
		mHandler.sendMessage(msg);
		start();
	}

	private static void close(BluetoothSocket socket) {
		try {
			socket.close();
		} catch (IOException e) {
		}
	}

	private class AcceptThread extends Thread {
		/** null when listening could not start (Bluetooth off): the thread then ends at once. */
		private BluetoothServerSocket mServerSocket;

		AcceptThread(boolean secure) {
			try {
				mServerSocket = secure ? mAdapter.listenUsingRfcommWithServiceRecord(NAME, UUID_SECURE)
						: mAdapter.listenUsingInsecureRfcommWithServiceRecord(NAME, UUID_INSECURE);
			} catch (IOException e) {
			}
		}

		@Override
		public void run() {
			BluetoothSocket socket;
			if (mServerSocket == null) return;
			try {
				socket = mServerSocket.accept();
			} catch (IOException e) {
				return;
			}
			synchronized (BluetoothChatService.this) {
				// An incoming socket is taken while listening or connecting, which also drops an
				// outgoing attempt; once connected or stopped, it is closed.
				if (mState == 1 || mState == 2) {
					connected(socket, socket.getRemoteDevice());
					return;
				}
			}
			close(socket);
		}

		void cancel() {
			try {
				if (mServerSocket != null) mServerSocket.close();
			} catch (IOException e) {
			}
		}
	}

	private class ConnectThread extends Thread {
		final BluetoothDevice mDevice;
		final BluetoothSocket mSocket;

		ConnectThread(BluetoothDevice device, BluetoothSocket socket) {
			mDevice = device;
			mSocket = socket;
		}

		@Override
		public void run() {
			try {
				mSocket.connect();
			} catch (IOException e) {
				close(mSocket);
				lost(this, R.string.bt_unable_connect);
				return;
			}
			synchronized (BluetoothChatService.this) {
				// Quits if this attempt was cancelled or replaced while connect() was blocking.
				if (mConnectThread != this) return;
				// Cleared first because connected() calls cancelLinks(), which would otherwise
				// close this very socket.
				mConnectThread = null;
				connected(mSocket, mDevice);
			}
		}
	}

	private class ConnectedThread extends Thread {
		final BluetoothSocket mSocket;

		ConnectedThread(BluetoothSocket socket) {
			mSocket = socket;
		}

		@Override
		public void run() {
			try {
				InputStream in = mSocket.getInputStream();
				while (true) {
					// A new buffer for each read, because the buffer itself is handed to the
					// handler and a shared one would be overwritten by the next read; arg1 carries
					// the byte count.
					byte[] buffer = new byte[1024];
					int bytes = in.read(buffer);
					// A result of -1 means the stream ended, which is treated like a broken link.
					if (bytes < 0) break;
					mHandler.obtainMessage(BtShareSettings.MESSAGE_READ, bytes, -1, buffer).sendToTarget();
				}
			} catch (IOException e) {
			}
			lost(this, R.string.bt_connection_lost);
		}

		void write(byte[] out) {
			try {
				mSocket.getOutputStream().write(out);
				// Each successful write is echoed to the handler with the sent bytes; a failed
				// write posts nothing.
				mHandler.obtainMessage(BtShareSettings.MESSAGE_WRITE, -1, -1, out).sendToTarget();
			} catch (IOException e) {
			}
		}
	}
}
