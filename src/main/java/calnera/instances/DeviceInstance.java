/*
 * Adds parent, interface and polling-period state to Instance. init must run before connect, which
 * delegates to the stored interface or returns SENSELESS when none was given.
 */
package calnera.instances;

import calnera.LogHandler;
import calnera.enums.EInterrogatePeriod;
import calnera.enums.ELogType;
import calnera.enums.EParamType;
import calnera.enums.EProcResult;
import calnera.interfaces.Interface;

import java.util.HashMap;

public abstract class DeviceInstance extends Instance
{
  protected Instance parent;
  protected EInterrogatePeriod period;
  
  public DeviceInstance(LogHandler l_log, long l_time_delta) {super(l_log, l_time_delta);}
  public void shutdown() {};
  
  public EProcResult connect(HashMap<Integer, String> l_iface_params)
  {
    if(null != iface)
    {
      return iface.connect(l_iface_params);
    }
    return EProcResult.SENSELESS;
  }
  
  /**
   * Stores the references as given, then takes UID and PERIOD from the map when present. A PERIOD
   * that does not name an EInterrogatePeriod constant is logged as a warning, and period stays
   * unchanged, which is null on a fresh instance.
   */
  public EProcResult init(Instance l_parent, Interface l_iface, HashMap<Integer, String> l_params)
  {
    parent = l_parent;
    iface = l_iface;
    params = l_params;
    if(null != params)
    {
      String value = params.get(EParamType.UID.get_id());
      if(null != value)
        uid = value;
      value = params.get(EParamType.PERIOD.get_id());
      if(null != value)
        try {period = EInterrogatePeriod.valueOf(value);}
        catch (Exception ex)
        {
          lh.log(ELogType.WRN, toString(), ex);
        }
    }
    return EProcResult.OK;
  }

  public EProcResult disconnect() {return EProcResult.SENSELESS;}
}
