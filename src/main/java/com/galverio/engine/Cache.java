package com.galverio.engine;

import java.util.HashMap;

// Abstract class that can be inherited to create a cache around some functions.
public abstract class Cache <K, V> {

  // Items in cache.
  private HashMap<K, V> items = new HashMap<K, V>();
  
  // Should be implemented by the user to create an item if it doesn't exist in cache.
  public abstract V create(K key);
  
  public V get(K key) {
    // Creates the item only once per key; a created null is also stored and returned.
    if (!items.containsKey(key)) 
      items.put(key, create(key));
    return items.get(key);
  }
  
}
