/*
 * A HashMap with lookup helpers; getFromPath reads one level down and gives null when the first
 * value is missing or is not an MRGSMap.
 */
package ru.pelraro.mrgservice;

import java.util.HashMap;

public class MRGSMap extends HashMap<Object, Object> {

	public Object valueForKey(Object key) {
		return get(key);
	}

	public Object getFromPath(Object key, Object subKey) {
		Object map = get(key);
		return map instanceof MRGSMap ? ((MRGSMap) map).get(subKey) : null;
	}
}
