/*
 * Common base of devices and bridges: holds identity (uid, name, versions), the parameter map and
 * interface, a clock offset and an enabled flag. It routes logging through the LogHandler, tagged
 * with the class name. Management operations such as configuration, firmware update and resets
 * default to UNSUPPORTED, while every subclass must supply info, inquire and exec. The vendor and
 * type ids are parsed from fixed positions of the simple class name, so concrete class names must
 * follow that layout.
 */
package calnera.instances;

import c5277_configuration.ConfigurationRecord;

import calnera.DeviceInfo;
import calnera.LogHandler;
import calnera.enums.ECommandType;
import calnera.enums.ELang;
import calnera.enums.ELogType;
import calnera.enums.EProcResult;
import calnera.events.Event;
import calnera.interfaces.Interface;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Instance
{
  /**
   * Callback for progress of fw_update; percents starts null until a subclass stores a value.
   */
  public static abstract class ProgressHandler
  {
    protected Integer percents = null;
    public abstract void update(EProcResult l_result, int l_percents);
  }

  public static final String SCRIPTS_DIR = "scripts";
  protected final LogHandler lh;
  protected String uid = "";
  protected final String name;
  protected String version = "", fw_version = "";
  protected HashMap<Integer, String> params = new HashMap<>();
  protected Interface iface = null;
  protected final AtomicBoolean enabled = new AtomicBoolean(true);
  protected final Instance inst = this;
  protected long time_delta = 0;
  
  public Instance(LogHandler l_lh, long l_time_delta) {this(l_lh, l_time_delta, null);}
  public Instance(LogHandler l_lh, long l_time_delta, String l_name){lh = l_lh; time_delta = l_time_delta; name = l_name;}
  
  public void update_time_delta(long l_time_delta)
  {
    time_delta = l_time_delta;
  }
  
  /**
   * Device clock: system time shifted by time_delta, which update_time_delta can change later.
   */
  public long get_currentTimeMillis()
  {
    return System.currentTimeMillis()+time_delta;
  }
  
  public EProcResult get_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing, ELang l_lang) {return EProcResult.UNSUPPORTED;}
  public EProcResult set_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing, ELang l_lang) {return EProcResult.UNSUPPORTED;}
  public EProcResult discovery(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing, ELang l_lang) {return EProcResult.UNSUPPORTED;}
  public EProcResult fw_update(byte[] l_data, byte[] l_crc, ProgressHandler l_ph) {return EProcResult.UNSUPPORTED;}
  public EProcResult restart(boolean l_uid_addressing) {return EProcResult.UNSUPPORTED;}
  public EProcResult reset(boolean l_uid_addressing) {return EProcResult.UNSUPPORTED;}
  public EProcResult full_reset(boolean l_uid_addressing) {return EProcResult.UNSUPPORTED;}
  public abstract EProcResult info(DeviceInfo l_info, boolean l_detailed);
  
  public abstract EProcResult inquire(HashMap<Integer, Object> l_values, HashMap<Integer, Event> l_events);
  public abstract EProcResult exec(ECommandType l_command, int l_value, byte[] l_data);
  
  /**
   * Locks enabled before notifyAll, as Object.notifyAll requires, so threads waiting on enabled
   * wake and see false.
   */
  public void disable()
  {
    synchronized(enabled)
    {
      enabled.set(false);
      enabled.notifyAll();
    }
  }
	
  public String get_uid()
  {
    return uid;
  }
	
  public String get_version()
  {
    return version;
  }
  
  /**
   * Returns the live map, so changes made by callers affect this instance.
   */
  public HashMap<Integer, String> get_params()
  {
    return params;
  }
  
  public Interface get_iface()
  {
    return iface;
  }
	
  public void log(Object l_record)
  {
    lh.log(ELogType.INF, toString(), l_record);
  }
  
  public void log(ELogType l_elt, Object l_record)
  {
    lh.log(l_elt, toString(), l_record);
  }
	
  public void log(ELogType l_elt, String l_tag, Object l_record)
  {
    lh.log(l_elt, toString()+" ("+l_tag+')', l_record);
  }
  
  /**
   * Without a name, falls back to the simple class name minus its first 11 characters when that
   * name is longer than 11.
   */
  public String get_name()
  {
    return null != name ? name : (toString().length()>11 ? toString().substring(11) : toString());
  }
  
  /**
   * Reads characters 1 to 4 of the simple class name as hex, e.g. a name starting X00A1_0003 gives
   * vendor 0xA1 = 161 and type 3; names that are too short or not hex throw.
   */
  public int get_vendor_id()
  {
    return Integer.parseInt(getClass().getSimpleName().substring(1, 5), 16);
  }
  
  public int get_type_id()
  {
    return Integer.parseInt(getClass().getSimpleName().substring(6, 10), 16);
  }

  @Override
  public String toString() 
  {
    return getClass().getSimpleName();
  }
}
