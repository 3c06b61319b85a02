package com.quanenor.groovr.BrowseClass;

// STUB
public class BrowseActivity extends com.quanenor.groovr.BaseClasses.MyListFragmentActivity {
}
