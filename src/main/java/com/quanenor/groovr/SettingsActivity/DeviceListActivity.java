package com.quanenor.groovr.SettingsActivity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.BaseClasses.MyActivity;
import com.quanenor.groovr.R;

import java.util.Set;

import unnamed.DeviceClickListener;
import unnamed.DiscoveryReceiver;
import unnamed.ScanClickListener;

/**
 * Lists paired devices and devices detected in the area after discovery.
 */
public class DeviceListActivity extends MyActivity 
{
    // Debugging
    private static final String TAG = "DeviceListActivity";
    /**
     * D switches the debug logging in doDiscovery.
     */
    private static final boolean D = true;

    // Return Intent extra
    public static String EXTRA_DEVICE_ADDRESS = "device_address";

    // Member fields
    public BluetoothAdapter mBtAdapter;
    private ArrayAdapter<String> mPairedDevicesArrayAdapter;
    public ArrayAdapter<String> mNewDevicesArrayAdapter;

    private AdapterView.OnItemClickListener mDeviceClickListener = new DeviceClickListener(this);
    private final BroadcastReceiver mReceiver = new DiscoveryReceiver(this);


    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setTheme(R.style.Theme_IOS7_Style);
        // Setup the window
        setContentView(R.layout.btdevicelist);
        prepareActivity();
        // Set result CANCELED in case the user backs out
        setResult(Activity.RESULT_CANCELED);

        // Initialize the button to perform device discovery
        Button scanButton = (Button) findViewById(R.id.button_scan);
        scanButton.setOnClickListener(new ScanClickListener(this));

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        mPairedDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.btdevname);
        mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.btdevname);
        // Find and set up the ListView for paired devices
        ListView pairedListView = (ListView) findViewById(R.id.paired_devices);
        pairedListView.setAdapter(mPairedDevicesArrayAdapter);
        pairedListView.setOnItemClickListener(mDeviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = (ListView) findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(mNewDevicesArrayAdapter);
        newDevicesListView.setOnItemClickListener(mDeviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // The same receiver is registered with two filters. The single unregisterReceiver in
        // onDestroy removes both.
        this.registerReceiver(mReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(mReceiver, filter);

        // Get the local Bluetooth adapter
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();

        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();

        // If there are paired devices, add each one to the ArrayAdapter
        if (pairedDevices.size() > 0) 
        {
            findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) 
            {
                // Each row is the device name, a newline, then the address.
                mPairedDevicesArrayAdapter.add
                (device.getName() + "\n" + device.getAddress());
            }
        } 
        else
        {
            // With no paired devices a placeholder row is added, so the paired list is never
            // empty.
            String noDevices = getResources().getText(R.string.none_paired).toString();
            mPairedDevicesArrayAdapter.add(noDevices);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuItem item1 = menu.add(0,R.id.close,0,R.string.close);
        item1.setIcon(R.drawable.ic_ios7_close_empty_white);

        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Returns true without calling super, so the menu holds only the close item.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.close:
            {
                // Closing here leaves the RESULT_CANCELED set in onCreate as the result.
                finish();
                break;
            }

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a fresh discovery. Found devices and the finished event arrive through mReceiver.
     */
    public final void doDiscovery()
    {
        if (D) Log.d(TAG, "doDiscovery()");

        // Indicate scanning in the title
        this.setProgressBarIndeterminateVisibility(true);
        setTitle(R.string.scanning);

        // Turn on sub-title for new devices
        findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);

        // If we're already discovering, stop it
        if (mBtAdapter.isDiscovering()) 
        {
            // Cancelling first makes a scan already under way restart instead of being requested
            // twice.
            mBtAdapter.cancelDiscovery();
        }

        // Request discover from BluetoothAdapter
        mBtAdapter.startDiscovery();
    }

    @Override
    protected void onDestroy() 
    {
        super.onDestroy();

        // Make sure we're not doing discovery anymore
        if (mBtAdapter != null) 
        {
            // Discovery runs in the adapter, not the activity, so it is cancelled here rather than
            // left running after the list closes.
            mBtAdapter.cancelDiscovery();
        }

        // Unregister broadcast listeners
        this.unregisterReceiver(mReceiver);
    }
}
