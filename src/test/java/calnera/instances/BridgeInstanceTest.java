/*
 * Tests the byte buffering of a bridge whose touch does nothing, driving tx_add, rx_add and
 * rx_pull directly. The traced sizes show both buffers hold 8192 bytes: on overflow the oldest
 * bytes go and are counted as lost, but a receive buffer already full drops the new bytes instead.
 * JUnit builds a fresh bridge and log list for each test.
 */
package calnera.instances;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import calnera.DeviceInfo;
import calnera.LogHandler;
import calnera.enums.ECommandType;
import calnera.enums.ELogType;
import calnera.enums.EProcResult;
import calnera.events.Event;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class BridgeInstanceTest
{
  /**
   * Allocates both buffers itself and starts up, since while down nothing is kept.
   */
  static class D0001_0002_Bridge extends BridgeInstance
  {
    D0001_0002_Bridge(LogHandler l_log)
    {
      super(l_log, 0);
      tx_buffer = ByteBuffer.allocate(tx_buffer_size);
      rx_buffer = ByteBuffer.allocate(rx_buffer_size);
      set_is_up(true);
    }
    @Override
    public boolean touch() {return false;}
    @Override
    public EProcResult info(DeviceInfo l_info, boolean l_detailed) {return EProcResult.OK;}
    @Override
    public EProcResult inquire(HashMap<Integer, Object> l_values, HashMap<Integer, Event> l_events) {return EProcResult.OK;}
    @Override
    public EProcResult exec(ECommandType l_command, int l_value, byte[] l_data) {return EProcResult.OK;}
  }

  private final List<ELogType> logged = new ArrayList<>();
  private final D0001_0002_Bridge bridge = new D0001_0002_Bridge(new LogHandler()
  {
    @Override
    public void log(ELogType l_type, String l_tag, Object l_record) {logged.add(l_type);}
  });

  /**
   * Steps by 7 from l_first, wrapping modulo 256, so kept and dropped ranges differ; bytes(3, 1)
   * gives 1, 8, 15.
   */
  private static byte[] bytes(int l_length, int l_first)
  {
    byte[] result = new byte[l_length];
    for(int i = 0; i < l_length; i++)
      result[i] = (byte)(l_first+i*7);
    return result;
  }

  private static byte[] concat(byte[] l_a, byte[] l_b)
  {
    byte[] result = Arrays.copyOf(l_a, l_a.length+l_b.length);
    System.arraycopy(l_b, 0, result, l_a.length, l_b.length);
    return result;
  }

  @Test
  public void rx_drops_the_oldest_bytes_to_fit_new_data()
  {
    // 8000 + 500 exceeds 8192 by 308, so the pull returns old bytes 308 to 8000 followed by all
    // 500 new ones.
    byte[] old_data = bytes(8000, 0), new_data = bytes(500, 3);
    bridge.rx_add(old_data, 0);
    bridge.rx_add(new_data, 5);
    assertArrayEquals(concat(Arrays.copyOfRange(old_data, 308, 8000), new_data), bridge.rx_pull());
    // 313 is the 308 dropped bytes plus the 5 passed as the second argument.
    assertEquals(313, bridge.lost_rx_bytes);
    // One pull empties the buffer, and an empty buffer pulls as null.
    assertNull(bridge.rx_pull());
  }

  @Test
  public void rx_keeps_the_tail_of_huge_data_and_a_full_buffer_drops_new_data()
  {
    byte[] huge = bytes(10000, 1);
    bridge.rx_add(huge, 0);
    // Only the last 8192 of 10000 bytes fit, so 1808 are lost and one ERR is logged.
    assertEquals(1808, bridge.lost_rx_bytes);
    assertEquals(Arrays.asList(ELogType.ERR), logged);
    // The buffer is now full, so all 10 new bytes are dropped, leaving the pull below unchanged.
    bridge.rx_add(bytes(10, 2), 0);
    assertEquals(1818, bridge.lost_rx_bytes);
    assertArrayEquals(Arrays.copyOfRange(huge, 1808, 10000), bridge.rx_pull());
  }

  @Test
  public void tx_drops_the_oldest_bytes_to_fit_new_data()
  {
    byte[] old_data = bytes(8000, 0), new_data = bytes(500, 3);
    bridge.tx_add(old_data);
    bridge.tx_add(new_data);
    assertEquals(308, bridge.lost_tx_bytes);
    // tx_bytes counts every byte added, the 308 dropped included.
    assertEquals(8500, bridge.tx_bytes);
    bridge.tx_buffer.flip();
    byte[] kept = new byte[bridge.tx_buffer.remaining()];
    bridge.tx_buffer.get(kept);
    assertArrayEquals(concat(Arrays.copyOfRange(old_data, 308, 8000), new_data), kept);
  }

  @Test
  public void nothing_is_kept_while_down()
  {
    bridge.set_is_up(false);
    bridge.tx_add(bytes(10, 0));
    bridge.rx_add(bytes(10, 0), 0);
    // Position 0 means tx_add wrote nothing while down.
    assertEquals(0, bridge.tx_buffer.position());
    bridge.set_is_up(true);
    assertNull(bridge.rx_pull());
    assertTrue(logged.isEmpty());
  }
}
