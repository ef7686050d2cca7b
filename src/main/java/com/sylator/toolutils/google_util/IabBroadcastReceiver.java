/*
 * Calls its listener once for each broadcast it receives and ignores the Intent and its action, so
 * which broadcasts arrive depends only on the filter it is registered with; with a null listener
 * it does nothing.
 */
package com.sylator.toolutils.google_util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives Google Play's "purchases updated" broadcast and tells its listener.
 */
public class IabBroadcastReceiver extends BroadcastReceiver
{
    public interface IabBroadcastListener
    {
        void receivedBroadcast();
    }
    
    private final IabBroadcastListener mListener;
    
    public IabBroadcastReceiver(IabBroadcastListener listener)
    {
        mListener = listener;
    }
    
    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(mListener != null)
        {
            mListener.receivedBroadcast();
        }
    }
}
