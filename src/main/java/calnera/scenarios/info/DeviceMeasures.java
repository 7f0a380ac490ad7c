/*
 * Holds one reading from a device: its id, uid, read time and a map of measure values keyed by
 * integer, which callers can only read.
 */
package calnera.scenarios.info;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeviceMeasures {

	// device id
	private long id;

	// device uid
	private String uid;

	// date read from device
	protected long timestamp;

	protected Map<Integer, Object> measures;

	public DeviceMeasures(long l_id, String l_uid, long l_timestamp) {
		this.id = l_id;
		this.uid = l_uid;
		this.timestamp = l_timestamp;
		// Starts with an empty mutable map so subclasses can add measures later.
		this.measures = new HashMap<Integer, Object>();
	}

	public DeviceMeasures(long l_id, String l_uid, long l_timestamp,
			HashMap<Integer, Object> l_measures) {
		this.id = l_id;
		this.uid = l_uid;
		this.timestamp = l_timestamp;
		// Keeps the caller's map itself, not a copy, so later changes to that map show through
		// get_measures.
		this.measures = l_measures;
	}

	public final Map<Integer, Object> get_measures() {
		// Returns a view that throws on writes but still reflects changes made to the backing map.
		return Collections.unmodifiableMap(this.measures);
	}

	public long get_timestamp() {
		return this.timestamp;
	}

	public long get_id() {
		return this.id;
	}
	public final String get_uid() {
		return this.uid;
	}
}
