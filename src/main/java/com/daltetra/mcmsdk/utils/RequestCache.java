package com.daltetra.mcmsdk.utils;

import com.daltetra.mcmsdk.datamodel.MobileMetricsData;

import java.util.ArrayList;

/**
 * The queue of mobile metrics waiting for the next flush. Changes lock the queue itself, the
 * same lock RequestMCM takes to copy and clear it.
 */
public class RequestCache extends ArrayList<MobileMetricsData> {

    @Override
    public synchronized boolean add(MobileMetricsData mobileMetricsData) {
        return super.add(mobileMetricsData);
    }

    @Override
    public synchronized int size() {
        return super.size();
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }
}
