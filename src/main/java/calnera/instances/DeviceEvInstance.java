/*
 * Base for event-driven devices: subclasses attach to a DeviceHandler in receiver_init, and event
 * turns each incoming Packet with its parameter map into an EProcResult.
 */
package calnera.instances;

import calnera.DeviceHandler;
import calnera.LogHandler;
import calnera.Packet;
import calnera.enums.EProcResult;

import java.util.HashMap;

public abstract class DeviceEvInstance extends DeviceInstance
{
  public DeviceEvInstance(LogHandler l_log, long l_time_delta) {super(l_log, l_time_delta);}
  public abstract EProcResult event(Packet l_packet, HashMap<Integer, Object> l_params);
  public abstract void receiver_init(DeviceHandler l_handler);
}
