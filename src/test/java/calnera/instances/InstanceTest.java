/*
 * Tests behaviour shared by device instances through a driver that does nothing itself: ids parsed
 * from the class name, a clock shifted by a time delta, wake-up on disable, record format,
 * parameter parsing in init, and connect through the interface.
 */
package calnera.instances;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import calnera.DeviceInfo;
import calnera.LogHandler;
import calnera.enums.ECommandType;
import calnera.enums.EInterrogatePeriod;
import calnera.enums.ELogType;
import calnera.enums.EParamType;
import calnera.enums.EProcResult;
import calnera.events.Event;
import calnera.interfaces.Interface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class InstanceTest
{
  /**
   * From this class name the instance reports vendor 0xA1 from the hex field A1, type 3 and the
   * name Meter.
   */
  static class D00A1_0003_Meter extends DeviceInstance
  {
    D00A1_0003_Meter(LogHandler l_log, long l_time_delta) {super(l_log, l_time_delta);}
    @Override
    public EProcResult info(DeviceInfo l_info, boolean l_detailed) {return EProcResult.OK;}
    @Override
    public EProcResult inquire(HashMap<Integer, Object> l_values, HashMap<Integer, Event> l_events) {return EProcResult.OK;}
    @Override
    public EProcResult exec(ECommandType l_command, int l_value, byte[] l_data) {return EProcResult.OK;}
  }

  private final List<String> records = new ArrayList<>();
  /**
   * Starts one hour ahead and keeps each record as one string.
   */
  private final D00A1_0003_Meter meter = new D00A1_0003_Meter(new LogHandler()
  {
    @Override
    public void log(ELogType l_type, String l_tag, Object l_record) {records.add(l_type+" "+l_tag+" "+l_record);}
  }, 3600000);

  @Test
  public void name_and_ids_come_from_the_class_name()
  {
    assertEquals("Meter", meter.get_name());
    assertEquals(0xA1, meter.get_vendor_id());
    assertEquals(3, meter.get_type_id());
  }

  @Test
  public void clock_is_shifted_by_time_delta()
  {
    // The instance clock is read first, so the shift never exceeds the delta and falls short only
    // by the time between reads, allowed up to one second.
    long shift = meter.get_currentTimeMillis()-System.currentTimeMillis();
    assertTrue(shift > 3599000 && shift <= 3600000);
    // The new delta replaces the old, giving about -60000 rather than 3540000.
    meter.update_time_delta(-60000);
    shift = meter.get_currentTimeMillis()-System.currentTimeMillis();
    assertTrue(shift > -61000 && shift <= -60000);
  }

  @Test
  public void disable_wakes_a_thread_waiting_on_enabled() throws InterruptedException
  {
    // Waits on the enabled object's monitor while it holds true, so disable must clear it and
    // notify that monitor.
    Thread waiter = new Thread(() ->
    {
      synchronized(meter.enabled)
      {
        while(meter.enabled.get())
          try {meter.enabled.wait();} catch(InterruptedException ex) {return;}
      }
    });
    waiter.start();
    // Spinning until WAITING makes disable wake a sleeping thread, not one that would find the
    // flag false.
    while(Thread.State.WAITING != waiter.getState())
      Thread.sleep(1);
    meter.disable();
    // The bound fails the test instead of hanging if no notify comes.
    waiter.join(5000);
    assertFalse(waiter.isAlive());
  }

  @Test
  public void log_tags_records_with_the_instance()
  {
    meter.log("plain");
    meter.log(ELogType.ERR, "tagged", "record");
    // The class name is the tag, and a given tag appears in parentheses before the record.
    assertEquals(Arrays.asList("INF D00A1_0003_Meter plain", "ERR D00A1_0003_Meter (tagged) record"), records);
  }

  @Test
  public void init_reads_uid_and_period_and_warns_on_an_unknown_period()
  {
    HashMap<Integer, String> params = new HashMap<>();
    params.put(EParamType.UID.get_id(), "m-1");
    params.put(EParamType.PERIOD.get_id(), "MIN_5");
    assertEquals(EProcResult.OK, meter.init(null, null, params));
    assertEquals("m-1", meter.get_uid());
    assertEquals(EInterrogatePeriod.MIN_5, meter.period);

    params.put(EParamType.PERIOD.get_id(), "NEVER");
    // An unknown name keeps the previous MIN_5 and logs one WRN record.
    meter.init(null, null, params);
    assertEquals(EInterrogatePeriod.MIN_5, meter.period);
    assertEquals(1, records.size());
    assertTrue(records.get(0).startsWith("WRN D00A1_0003_Meter "));
  }

  @Test
  public void connect_goes_through_the_interface()
  {
    HashMap<Integer, String> params = new HashMap<>();
    assertEquals(EProcResult.SENSELESS, meter.connect(params));
    List<HashMap<Integer, String>> seen = new ArrayList<>();
    meter.init(null, new Interface()
    {
      @Override
      public EProcResult connect(HashMap<Integer, String> l_params) {seen.add(l_params); return EProcResult.OK;}
    }, null);
    assertEquals(EProcResult.OK, meter.connect(params));
    // The interface receives the same map, not a copy.
    assertSame(params, seen.get(0));
  }
}
