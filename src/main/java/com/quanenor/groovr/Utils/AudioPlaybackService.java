package com.quanenor.groovr.Utils;

// STUB
public class AudioPlaybackService extends android.app.Service {
	public android.os.IBinder onBind(android.content.Intent i) { return null; }
}
