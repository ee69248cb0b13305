/*
 * Keeps at most a fixed number of entries in access order, so the entry least recently read or
 * written is dropped once a put goes past the limit. If the dropped value is a BleBluetooth, it is
 * disconnected first.
 */
package com.wb.first.watchbletool.fastble.utils;

import com.wb.first.watchbletool.fastble.bluetooth.BleBluetooth;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * LRU算法，最近最少使用，即用多少排多少
 */
public class BleLruHashMap<K ,V> extends LinkedHashMap<K ,V>{

    //设置最大的缓存数量
    private final int MAX_SIZE;

    /**
     * The initial capacity ceil(mapSize / 0.75) + 1 fits mapSize entries under load factor 0.75
     * without a resize; for example, mapSize 7 gives ceil(9.33) + 1 = 11.
     */
    public BleLruHashMap(int mapSize) {
        //true表示按访问顺序排序，false表示按插入顺序排序
        super((int) Math.ceil(mapSize / 0.75) + 1,0.75f,true);
        MAX_SIZE = mapSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        // LinkedHashMap calls this after each insertion. With MAX_SIZE 7, the eighth distinct key
        // makes size 8, so the eldest entry is disconnected if it is a BleBluetooth, and returning
        // true removes it.
        if (size() > MAX_SIZE) {
            if (eldest.getValue() instanceof BleBluetooth) {
                BleBluetooth bleBluetooth = (BleBluetooth) eldest.getValue();
                bleBluetooth.disconnect();
            }
        }
        //如果长度大于缓冲区长度就返回
        return size() > MAX_SIZE;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Iterating does not count as access, so the order stays from least to most recently used.
        // Each pair is written as key:value followed by a space.
        Iterator<Map.Entry<K, V>> entries = this.entrySet().iterator();
        Map.Entry entry;
        while(entries.hasNext()) {
            entry = entries.next();
            sb.append(String.format("%s:%s ", entry.getKey(), entry.getValue()));
        }
        return sb.toString();
    }
}
