package com.autonavi.amap.mapcore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AMap lite map SDK's listener registry: one list per key (the listener
 * interface's class hash code). Setting a listener replaces the one held under its key; readers
 * iterate a list while holding its monitor, so it is changed under that monitor too.
 */
public final class AmapDelegateListenerManager {
    private final Map<Integer, List<Object>> lists = new HashMap<>();

    public void setListener(int key, Object listener) {
        List<Object> list;
        synchronized (lists) {
            list = lists.get(key);
            if (list == null) {
                list = new ArrayList<>();
                lists.put(key, list);
            }
        }
        synchronized (list) {
            list.clear();
            if (listener != null) {
                list.add(listener);
            }
        }
    }

    /** The list held under key, or null when no listener was ever set for it. */
    public List getListenerList(int key) {
        synchronized (lists) {
            return lists.get(key);
        }
    }
}
