/*
 * Lets the user build two ordered lists, of history entries and of search engines, and keeps a
 * Bluetooth link. Each working list (hisLst, engLst) is turned into ListItem rows (items, items2)
 * by buildHistoryData or buildEngineData, and iDataSetChanged or iDataSetChanged2 must run after a
 * change to show it. Two spinners list the stored entries and engines;
 * addBrowsingItemForCurrentHistoryEntry and addEngine copy the stored record at mVariousPosition
 * or mVariousPosition2 into a working list. onStart asks to enable Bluetooth or creates the
 * BluetoothChatService, onResume starts it, the scan item leads through DeviceListActivity to
 * connectDevice, and sendMessage writes while the service state is 3.
 */
package com.quanenor.groovr.SettingsActivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.quanenor.groovr.BaseClasses.MyActivity;
import com.quanenor.groovr.R;
import com.quanenor.groovr.Views.ActionSlideExpandableListView;

import java.util.ArrayList;

import unnamed.AddEngineClickListener;
import unnamed.AddHistoryClickListener;
import unnamed.BluetoothChatService;
import unnamed.ColorDbHelper;
import unnamed.ConnectClickListener;
import unnamed.EngineItemActionListener;
import unnamed.EngineSelectedListener;
import unnamed.HistoryDatabase;
import unnamed.HistoryEntry;
import unnamed.HistoryItemActionListener;
import unnamed.HistorySelectedListener;
import unnamed.ListItem;
import unnamed.SearchEngine;
import unnamed.SettingsHandler;
import unnamed.ShareBroadcastReceiver;
import android.support.v4.content.LocalBroadcastManager;

public class BtShareSettings extends MyActivity
{
    /**
     * Working list of engines shown in myList2; items2 holds one row per engine at the same index,
     * which swapEngineEntries relies on.
     */
    public ArrayList<SearchEngine> engLst;
    /**
     * Working list of history entries shown in myList; after each iDataSetChanged, items has one
     * row per entry at the same index.
     */
    public ArrayList<HistoryEntry> hisLst;
	private ArrayList<HistoryEntry> entryLst;
	/**
	 * Engines loaded from ColorDbHelper in onCreate; the parallel engine arrays are filled from it
	 * in the same order, so one spinner position indexes all of them.
	 */
	private ArrayList<SearchEngine> engineLst;
	/**
	 * Address, color and name of the stored history entry at each spinner position; these stay
	 * null when loadEntries returns null or an empty list.
	 */
	private ArrayList<String> entriesaddr;
	ArrayList<Integer> entriescolors;
	private ArrayList<String> engineaddr;
	ArrayList<Integer> enginecolors;
	/**
	 * Background colors and favorite values of the stored engines, parallel to enginenames and
	 * engineaddr.
	 */
	private ArrayList<Integer> enginebckclr;
	private ArrayList<Integer> enginefav;
    /**
     * Replaced by a new adapter on every iDataSetChanged, so keep no other reference to an old
     * one.
     */
    public MyArrayAdapter myAdapter;
    public MyArrayAdapter myAdapter2;
    private ActionSlideExpandableListView myList;
    private ActionSlideExpandableListView myList2;
    /**
     * Guards the local receiver registration so it happens at most once per activity instance.
     */
    private boolean broadCastLaunched;
    /**
     * Spinner labels that MyAdapter and MyAdapter2 read by position.
     */
    String [] entriesnames, enginenames;
    /**
     * ListItem rows behind the history and engine lists; each is replaced by a new list whenever
     * its adapter is rebuilt.
     */
    ArrayList <ListItem> items, items2;

    // Message types
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast";

 // Member fields
    public String mConnectedDeviceName = null;
    /**
     * Stays null on a device without Bluetooth, in which case onCreate finishes the activity.
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Null until setUpBt runs, which onStart calls only while it is null, so one service exists
     * per activity.
     */
    private BluetoothChatService mMesgService = null;
    private boolean receiveMsg = true;
    public String lastreceived = "";
    /**
     * Spinner position that addBrowsingItemForCurrentHistoryEntry reads from entriesaddr,
     * entriesnames and entriescolors; it must stay below their size.
     */
    public int mVariousPosition  = 0;
    /**
     * The same position rule for addEngine and the engine arrays.
     */
    public int mVariousPosition2  = 0;

    // Intent request codes
    private static final int REQUEST_CONNECT_DEVICE_SECURE = 1;
    /**
     * Result code that onActivityResult maps to connectDevice with secure set to false; the scan
     * menu item uses the secure code.
     */
    public static final int REQUEST_CONNECT_DEVICE_INSECURE = 2;
    private static final int REQUEST_ENABLE_BT = 3;
    
 // The Handler given to the BluetoothChatService
    private final Handler mHandler = new SettingsHandler(BtShareSettings.this);
    /**
     * Set to this in onCreate and passed as the message target when enabling Bluetooth fails.
     */
    public Activity pAct;
    /**
     * The status menu item; null until onCreateOptionsMenu runs, so setStatusOn and setStatusOff
     * check it.
     */
    public MenuItem myitem = null;
    public ColorDbHelper dbHelper;

    public HistoryDatabase historyHelper;

    private static int DEVICE_LIST = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.Theme_IOS7_Style);
        setContentView(R.layout.btsharesettings);
        prepareActivity();
        pAct = this;

        historyHelper = new HistoryDatabase (ctx); //init the database helper

        myList = (ActionSlideExpandableListView)findViewById(R.id.list);
        // hisLst and engLst are still null here because they are created below, so both adapters
        // start over empty lists.
        myAdapter = buildHistoryData();
        myList.setAdapter(myAdapter);

        myList2 = (ActionSlideExpandableListView)findViewById(R.id.list2);
        myAdapter2 = buildEngineData();
        myList2.setAdapter(myAdapter2);

        myList.setItemActionListener(new HistoryItemActionListener(this),R.id.qa_beep, R.id.qa_refresh, R.id.qa_delete,R.id.diskClk,R.id.disk);
        myList2.setItemActionListener(new EngineItemActionListener(this),R.id.qa_beep, R.id.qa_refresh, R.id.qa_delete,R.id.diskClk,R.id.disk);

        // Created after the adapters were built, so the first iDataSetChanged or iDataSetChanged2
        // call is the first to read them.
        hisLst = new ArrayList<HistoryEntry>();
        engLst = new ArrayList<SearchEngine>();

        {
            ImageButton myButton  = (ImageButton)findViewById(R.id.imgButton);
            myButton.setOnClickListener(new AddHistoryClickListener(this));
        }
        
        {
            ImageButton myButton  = (ImageButton)findViewById(R.id.imgButtonEng);
            myButton.setOnClickListener(new AddEngineClickListener(this));
        }

        {
            // The history spinner is set up only when loadEntries returns a non-empty list.
            final ArrayList<HistoryEntry> listHist  = historyHelper.loadEntries();

            if (listHist != null)
            {
                if (listHist.size() != 0)
                {
                    entriesaddr = new ArrayList<String>();
                    entriescolors = new ArrayList<Integer>();

                    // Names, addresses and colors are filled at the same index i, so spinner
                    // position 2 maps to entriesnames[2], entriesaddr.get(2) and
                    // entriescolors.get(2).
                    entriesnames = new String[listHist.size()];

                    for (int  i = 0; i < listHist.size(); i++)
                    {
                        entriesnames[i] = listHist.get(i).getName();
                        entriesaddr.add(listHist.get(i).getAddress());
                        entriescolors.add(listHist.get(i).getColor());
                    }

                    Spinner mySpinner  = (Spinner)findViewById(R.id.spinner);
                    mySpinner.setAdapter(new MyAdapter(this, BtShareSettings.this, entriesnames));

                    // Selects the first stored entry.
                    mySpinner.setSelection(0);
                    mySpinner.setOnItemSelectedListener(new HistorySelectedListener(this));
                }
            }
        }

        dbHelper = new ColorDbHelper(ctx); //init the database helper

        {
            // This new items2 is not the list myAdapter2 was built on; the next buildEngineData
            // replaces items2 again from engLst.
            items2 = new ArrayList<ListItem>();
            engineLst = dbHelper.loadEngines();

            if (engineLst != null)
            {
                engineaddr = new ArrayList<String>();
                enginecolors = new ArrayList<Integer>();
                enginebckclr = new ArrayList<Integer>();
                enginefav = new ArrayList<Integer>();

                // A non-null but empty engineLst gives zero-length arrays and, by the check below,
                // no spinner.
                enginenames = new String[engineLst.size()];
                int i = 0;

                for (final SearchEngine engine : engineLst)
                {
                    final ListItem item = new ListItem(this, engine.getName(), engine.getAddress(), engine.isActive(), engine.getFavorite(), engine.getColor(), engine.getBackgroundColor());
                    items2.add(item);
                    enginenames[i] = engine.getName();
                    engineaddr.add(engine.getAddress());
                    enginecolors.add(engine.getColor());
                    enginebckclr.add(engine.getBackgroundColor());
                    enginefav.add(engine.getFavorite());
                    i++;
                }
            }

            // The engine spinner is set up only when at least one engine was loaded.
            if (engineLst != null) 
            {
                if (engineLst.size() != 0)
                {
                    Spinner mySpinner  = (Spinner)findViewById(R.id.spinnereng);
                    mySpinner.setAdapter(new MyAdapter2(this, BtShareSettings.this, enginenames));

                    mySpinner.setSelection(0);
                    mySpinner.setOnItemSelectedListener(new EngineSelectedListener(this));
                }
            }
        }

        {
            Button connectButton  = (Button)findViewById(R.id.connect_button);
            connectButton.setOnClickListener(new ConnectClickListener(this));
        }

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (mBluetoothAdapter == null) 
        {
            // Returning here leaves localBroadcastReceiver null, so onDestroy skips the unregister
            // call.
            glb.showMessage(R.drawable.ic_cancel_circle, 
                    ctx.getString(R.string.bluetooth_not_available), BtShareSettings.this);

            finish();
            return;
        } 

        else
        {
            // Asks the user to make the device discoverable unless it already is.
            ensureDiscoverable();

            // A new receiver is built on each onCreate; it listens only for SettingsHandler.ACTION
            // on the app-local broadcast manager and is unregistered in onDestroy.
            localBroadcastReceiver = new ShareBroadcastReceiver(BtShareSettings.this);

            if (!broadCastLaunched)
            {
                LocalBroadcastManager.getInstance(this).registerReceiver
                (localBroadcastReceiver,	new IntentFilter(SettingsHandler.ACTION));

                broadCastLaunched = true;
            }
        }
    }

    /**
     * Null when onCreate finished early for lack of Bluetooth.
     */
    BroadcastReceiver localBroadcastReceiver;

    /**
     * Copies the stored engine at mVariousPosition2 into engLst as an active engine, then rebuilds
     * the engine rows. With mVariousPosition2 = 1 it takes enginenames[1], engineaddr.get(1),
     * enginebckclr.get(1), enginecolors.get(1) and enginefav.get(1). The engine arrays must exist,
     * which needs loadEngines to have returned non-null.
     */
    public void addEngine()
    {
        final SearchEngine engToWrite = new SearchEngine();

        engToWrite.setName(enginenames[mVariousPosition2]);
        engToWrite.setAddress(engineaddr.get(mVariousPosition2));
        engToWrite.setBackgroundColor(enginebckclr.get(mVariousPosition2));
        engToWrite.setColor(enginecolors.get(mVariousPosition2));
        engToWrite.setActive(true);
        engToWrite.setFavorite(enginefav.get(mVariousPosition2));

        engLst.add(engToWrite);
        final ListItem item = new ListItem(this, engToWrite.getName(), 
                engToWrite.getAddress(), engToWrite.isActive(), engToWrite.getFavorite(), engToWrite.getColor(), engToWrite.getBackgroundColor());
        // iDataSetChanged2 rebuilds items2 from engLst, so the new engine still shows exactly
        // once.
        items2.add(item);
        iDataSetChanged2();
    }

    /**
     * Copies the stored history entry at mVariousPosition into hisLst as an inactive entry and
     * rebuilds the history rows; the history spinner arrays must exist, which needs stored entries
     * to have been found.
     */
    public void addBrowsingItemForCurrentHistoryEntry()
    {
        final HistoryEntry entryToWrite = new HistoryEntry();
        entryToWrite.setAddress(entriesaddr.get(mVariousPosition));
        entryToWrite.setName(entriesnames[mVariousPosition]);
        entryToWrite.setColor(entriescolors.get(mVariousPosition));
        entryToWrite.setActive(false);
        hisLst.add(entryToWrite);
        final ListItem item = new ListItem(this, entryToWrite.getName(), entryToWrite.isActive(), entryToWrite.getColor());
        items.add(item);
        iDataSetChanged();
    }

    /**
     * Public route to rebuild the history rows after hisLst changes.
     */
    public void dataSetChanged()
    {
        iDataSetChanged();
    }

    /**
     * Adds three action items in order 0, 1, 2; the first is kept in myitem so setStatusOn and
     * setStatusOff can swap its led icon.
     */
    @Override
    @TargetApi(11)
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuItem item1 = menu.add(0,R.id.connected_icon_disconnected,0,R.string.discon);
        item1.setIcon(R.drawable.led_off);
        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        myitem = item1;
        MenuItem item5 = menu.add(0,R.id.scan,1,R.string.scan);
        item5.setIcon(R.drawable.ic_cancel_circle);
        item5.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        MenuItem item4 = menu.add(0,R.id.close,2,R.string.close);
        item4.setIcon(R.drawable.ic_ios7_close_empty_white);
        item4.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);

    }

    /**
     * Scan opens DeviceListActivity for a result handled in onActivityResult; close returns
     * RESULT_OK and finishes. Other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.scan:
            {   
                Intent serverIntent = new Intent(this, DeviceListActivity.class);
                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE_SECURE);
                return true;
            }

            case R.id.close:
            {
                this.setResult(RESULT_OK);
                finish();
                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * History rows carry name, active flag and color only, no address.
     */
    MyArrayAdapter buildHistoryData() 
    {
        // Replaces items with a fresh list, which the new MyArrayAdapter shows. A null hisLst
        // gives an empty list.
        items = new ArrayList<ListItem>();

        if (hisLst != null)
        {
            for (final HistoryEntry entry : hisLst)
            {
                final ListItem item = new ListItem(this, entry.getName(), entry.isActive(), entry.getColor());
                items.add(item);
            }
        }

        // ArrayAdapter keeps this exact list as its backing list, so later changes to items show
        // after notifyDataSetChanged.
        return new MyArrayAdapter(this,this, items);
    }

    /**
     * Engine rows carry all six engine fields; a null engLst gives an empty list.
     */
    MyArrayAdapter buildEngineData() 
    {
        items2 = new ArrayList<ListItem>();

        if (engLst != null)
        {
            for (final SearchEngine engine : engLst)
            {
                final ListItem item = new ListItem(this, engine.getName(), 
                        engine.getAddress(), engine.isActive(), engine.getFavorite(), engine.getColor(), engine.getBackgroundColor());
                items2.add(item);
            }
        }

        return new MyArrayAdapter(this,this, items2);
    }

    /**
     * For the two connect codes a result other than RESULT_OK does nothing; for the enable code it
     * ends the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            case REQUEST_CONNECT_DEVICE_SECURE:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK)
                    connectDevice(data, true);
                break;

            case REQUEST_CONNECT_DEVICE_INSECURE:
                // When DeviceListActivity returns with a device to connect
                if (resultCode == Activity.RESULT_OK)
                    connectDevice(data, false);
                break;

            case REQUEST_ENABLE_BT: //when bluetooth request response
                // When the request to enable Bluetooth returns
                if (resultCode == Activity.RESULT_OK) 
                {
                    // Bluetooth is now enabled, so set up the service
                    setUpBt();
                } 
                else 
                {
                    // User did not enable Bluetooth or an error occurred
                    glb.showMessage(R.drawable.ic_cancel_circle, 
                            ctx.getString( R.string.bt_not_enabled_leaving), pAct);
                    finish();
                }
        }
    }

    /**
     * Runs on each start; the null check means the service is created once. If Bluetooth is off,
     * creation waits for the REQUEST_ENABLE_BT result.
     */
    @Override
    public void onStart() 
    {
        super.onStart();

        if(!mBluetoothAdapter.isEnabled()) //if bluetooth not enabled
        {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT); //request bluetooth to turn on
        }

        //if bluetooth is already on
        else 
        {
            if (mMesgService == null) setUpBt();
        }
    }

    @Override
    public synchronized void onPause() 
    {
        super.onPause();
    }

    @Override
    public void onStop() 
    {
        super.onStop();
    }

    /**
     * Stops the chat service, then removes the local receiver; both null checks cover an early
     * finish in onCreate.
     */
    @Override
    public void onDestroy() 
    {
        super.onDestroy();
        // Stop the Bluetooth chat services
        if (mMesgService != null) mMesgService.stop();
        if (localBroadcastReceiver != null) LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver);
    }

    @Override
    public synchronized void onResume()
    {
        super.onResume();
        
        // Performing this check in onResume() covers the case in which BT was
        // not enabled during onStart(), so we were paused to enable it...
        // onResume() will be called when ACTION_REQUEST_ENABLE activity returns.
        if (mMesgService != null) 
        {
            // Only if the state is 0 (not started) is the service started here
            if (mMesgService.getState() == 0) 
            {
              // Start the Bluetooth chat services
              mMesgService.start();
            }
        }
    }

    /**
     * The service gets mHandler, a SettingsHandler bound to this activity; it is only created here
     * and is started in onResume when its state is 0.
     */
    private void setUpBt() 
    {
        //Initialize the BluetoothChatService to perform bluetooth connections
        mMesgService = new BluetoothChatService(this, mHandler);
    }

    /**
     * Requests 300 seconds of discoverability; startActivity is used, so no result comes back.
     */
    private void ensureDiscoverable() 
    {
        if (mBluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) 
        {
          Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
          discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
          startActivity(discoverableIntent);
        }
    }

    /**
     * No effect before onCreateOptionsMenu sets myitem.
     */
    public final void setStatusOff()
    {
        if (myitem != null) myitem.setIcon(R.drawable.led_off);
    }
    
    public final void setStatusOn()
    {
        if (myitem != null) myitem.setIcon(R.drawable.led_on);
    }

    /**
     * data must carry EXTRA_DEVICE_ADDRESS from DeviceListActivity, and mMesgService must already
     * exist.
     */
    private void connectDevice(Intent data, boolean secure)
    {
        // Get the device MAC address
        String address = data.getExtras()
            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        // Get the BluetoothDevice object
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        // Attempt to connect to the device
        mMesgService.connect(device, secure);
    }

    /**
     * An empty message is dropped without notice; the no-argument getBytes encodes with the
     * platform default charset.
     */
    public final void sendMessage
    (String message) 
    {
        // Check that we're actually connected (state 3) before trying anything
        if (mMesgService.getState() != 3) 
        {
            glb.showMessage(R.drawable.ic_cancel_circle, 
                ctx.getString(R.string.not_connected), this);
            return;
        }

        // Check that there's actually something to send
        if (message.length() > 0) 
        {
            // Get the message bytes and tell the BluetoothChatService to write
            byte[] send = message.getBytes();
            mMesgService.write(send);
        }
    }

    /**
     * Removes by index, since the int argument picks ArrayList.remove(int); the shown rows change
     * only on the next iDataSetChanged or dataSetChanged. An index out of range throws.
     */
    public void removeItem(int curIndex)
    {
        hisLst.remove(curIndex);
    }

    /**
     * Same for engLst; rows follow on the next iDataSetChanged2.
     */
    public void removeEngineItem(int curIndex)
    {
        engLst.remove(curIndex);
    }

    public void iDataSetChanged()
    {
        // clear() empties the old adapter's list before buildHistoryData makes a new items list for
        // the new adapter.
        myAdapter.clear();
        myAdapter = buildHistoryData();
        // Attaching the new adapter makes the list redraw from the rebuilt items, which now
        // mirrors hisLst index by index.
        myList.setAdapter(myAdapter);
    }

    public void iDataSetChanged2()
    {
        // Same order as iDataSetChanged, for the engine list and items2.
        myAdapter2.clear();
        myAdapter2 = buildEngineData();
        myList2.setAdapter(myAdapter2);
    }

    public void swapEntries(int pos1, int pos2)
    {
        // Swaps field contents instead of list references, so the two HistoryEntry and ListItem
        // objects keep their slots. With pos1 equal to pos2 nothing changes. Both positions must
        // be valid indexes in hisLst and items.
        HistoryEntry tmp = new HistoryEntry ();
        // Example: swapping 0 and 2 in [A, B, C] leaves the objects in place but gives them the
        // fields of C, B, A.
        HistoryEntry curE1 = hisLst.get(pos1);
        HistoryEntry curE2 = hisLst.get(pos2);
        tmp.setActive(curE1.isActive());
        tmp.setName(curE1.getName());
        tmp.setAddress(curE1.getAddress());
        tmp.setColor(curE1.getColor());
        curE1.setActive(curE2.isActive());
        curE1.setName(curE2.getName());
        curE1.setAddress(curE2.getAddress());
        curE1.setColor(curE2.getColor());
        curE2.setActive(tmp.isActive());
        curE2.setName(tmp.getName());
        curE2.setAddress(tmp.getAddress());
        curE2.setColor(tmp.getColor());
        // These set calls put the same objects back at their own indexes.
        hisLst.set(pos1, curE1);
        hisLst.set(pos2, curE2);
        // The rows are swapped the same way, using description, active flag and color.
        final ListItem item1 = items.get(pos1);
        final ListItem tmp_ = new ListItem(this,
                item1.getDescription(), item1.isActive(),item1.getColor()); //store it somewhere.
        final ListItem item2 = items.get(pos2);
        item1.set(item2.getDescription(), 
                item2.isActive(),item2.getColor()); //move 2 to 1
        item2.set(tmp_.getDescription(), 
                tmp_.isActive(),tmp_.getColor()); //move tmp to 2
        // The same adapter is kept, so notifyDataSetChanged is enough to redraw.
        this.myAdapter.notifyDataSetChanged();
    }

    public void swapEngineEntries(int pos1, int pos2)
    {
        // Same field-by-field exchange for all six engine fields plus the matching items2 rows.
        // Indexes must be valid in engLst and items2.
        SearchEngine tmp = new SearchEngine ();
        SearchEngine curE1 = engLst.get(pos1);
        SearchEngine curE2 = engLst.get(pos2);
        tmp.setActive(curE1.isActive());
        tmp.setName(curE1.getName());
        tmp.setAddress(curE1.getAddress());
        tmp.setBackgroundColor(curE1.getBackgroundColor());
        tmp.setFavorite(curE1.getFavorite());
        tmp.setColor(curE1.getColor());
        curE1.setActive(curE2.isActive());
        curE1.setName(curE2.getName());
        curE1.setAddress(curE2.getAddress());
        curE1.setBackgroundColor(curE2.getBackgroundColor());
        curE1.setFavorite(curE2.getFavorite());
        curE1.setColor(curE2.getColor());
        curE2.setActive(tmp.isActive());
        curE2.setName(tmp.getName());
        curE2.setAddress(tmp.getAddress());
        curE2.setBackgroundColor(tmp.getBackgroundColor());
        curE2.setFavorite(tmp.getFavorite());
        curE2.setColor(tmp.getColor());
        engLst.set(pos1, curE1);
        engLst.set(pos2, curE2);
        // Engine rows swap name, description, active flag, favorite, color and background color.
        final ListItem item1 = items2.get(pos1);
        final ListItem tmp_ = new ListItem(this,
                item1.getName(), item1.getDescription(),item1.isActive(),item1.getFavorite(),item1.getColor(),item1.getBackgroundColor()); //store it somewhere.
        final ListItem item2 = items2.get(pos2);
        item1.set(item2.getName(),  
                item2.getDescription(), item2.isActive(), item2.getFavorite(), item2.getColor(), item2.getBackgroundColor()); //move 2 to 1
        item2.set(tmp_.getName(),   
                tmp_.getDescription(), tmp_.isActive(), tmp_.getFavorite(), tmp_.getColor(), tmp_.getBackgroundColor()); //move tmp to 2
        this.myAdapter2.notifyDataSetChanged();
    }
}
