/*
 * Base for control steps whose exec works on measures and devices and returns a boolean;
 * get_currentTimeMillis gives subclasses a clock shifted by a fixed delta.
 */
package calnera.scenarios.control;

import calnera.LogHandler;
import calnera.scenarios.SCContainer;
import calnera.scenarios.SCDevice;
import calnera.scenarios.info.DeviceMeasures;

//base class for scenario control implementations
public abstract class ControlImpl {

	protected LogHandler lh;
	private long time_delta=0;
	
	public ControlImpl(LogHandler l_log, long l_time_delta){
		this.lh=l_log;
		this.time_delta = l_time_delta;
	}

	public abstract boolean exec(SCContainer<DeviceMeasures> measures, SCContainer<SCDevice> devices, Boolean cancelled);
	

	public long get_currentTimeMillis(){
		// Shifts the system clock by the constructor's delta; for example, a delta of -60000
		// reports a time one minute earlier.
		return System.currentTimeMillis()+this.time_delta;
	}
}
