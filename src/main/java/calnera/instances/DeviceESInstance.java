/*
 * Base for devices that only add an abstract touch check to the common device behaviour.
 */
package calnera.instances;

import calnera.LogHandler;

public abstract class DeviceESInstance extends DeviceInstance
{
  public DeviceESInstance(LogHandler l_log, long l_time_delta) {super(l_log, l_time_delta);}
  public abstract boolean touch();
}
