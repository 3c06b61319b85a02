package unnamed;

// STUB
public class BluetoothChatService {
	public BluetoothChatService(android.content.Context ctx, android.os.Handler handler) {}
	public synchronized void start() {}
	public synchronized void connect(android.bluetooth.BluetoothDevice device, boolean secure) {}
	public void write(byte[] out) {}
	public synchronized void stop() {}
	public synchronized int getState() { return 0; }
}
