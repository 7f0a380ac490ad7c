/*
 * Base for inform steps whose exec gets measures, a map of named times, a cancel flag and a
 * collection for output messages; get_currentTimeMillis adds a fixed delta to the system clock.
 */
package calnera.scenarios.info;

import calnera.LogHandler;
import calnera.scenarios.info.messages.Message;

import java.util.Collection;
import java.util.Map;

public abstract class InformImpl {
	
	protected LogHandler lh;
	private long time_delta=0;
	
	public InformImpl(LogHandler l_log, long l_time_delta){
		this.lh=l_log;
		this.time_delta = l_time_delta;
	}

	public abstract boolean exec(Collection<DeviceMeasures> measures, Map<String, Long> times, Boolean cancelled, Collection<Message> output_messages);
	
	public long get_currentTimeMillis(){
		// For example, a delta of 3600000 reports one hour ahead of the system clock.
		return System.currentTimeMillis()+this.time_delta;
	}
}
