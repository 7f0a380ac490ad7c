// The library's one example: it does the host's part for a loopback bridge driver.
// Run after the build: java -cp target/classes example/Example.java
import calnera.DeviceInfo;
import calnera.LogHandler;
import calnera.enums.ECommandType;
import calnera.enums.ELogType;
import calnera.enums.EParamType;
import calnera.enums.EProcResult;
import calnera.events.Event;
import calnera.instances.BridgeInstance;
import calnera.interfaces.Interface;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class Example
{
  /**
   * Driver of vendor 1, type 2: what is sent comes back as received.
   */
  public static class D0001_0002_Loopback extends BridgeInstance
  {
    /**
     * A zero time delta keeps the driver clock on system time, and both buffers are allocated here
     * at the base class sizes, since tx_add, touch and rx_add use them.
     */
    public D0001_0002_Loopback(LogHandler l_log)
    {
      super(l_log, 0);
      tx_buffer = ByteBuffer.allocate(tx_buffer_size);
      rx_buffer = ByteBuffer.allocate(rx_buffer_size);
    }

    @Override
    public boolean touch()
    {
      // Under monitor, flip turns tx_buffer to reading, the bytes are copied out, and clear
      // readies it for new writes; the copy goes to rx_add with 0 as its second argument, and the
      // result is true only when a byte moved.
      synchronized(monitor)
      {
        tx_buffer.flip();
        byte[] data = new byte[tx_buffer.remaining()];
        tx_buffer.get(data);
        tx_buffer.clear();
        rx_add(data, 0);
        return 0 != data.length;
      }
    }

    @Override
    public EProcResult info(DeviceInfo l_info, boolean l_detailed) {return EProcResult.OK;}
    @Override
    public EProcResult inquire(HashMap<Integer, Object> l_values, HashMap<Integer, Event> l_events) {return EProcResult.OK;}
    @Override
    public EProcResult exec(ECommandType l_command, int l_value, byte[] l_data) {return EProcResult.UNSUPPORTED;}
  }

  public static void main(String[] l_args)
  {
    LogHandler log = new LogHandler()
    {
      @Override
      public void log(ELogType l_type, String l_tag, Object l_record)
      {
        System.out.println(l_type+" "+l_tag+" "+l_record);
      }
    };
    Interface iface = new Interface()
    {
      @Override
      public EProcResult connect(HashMap<Integer, String> l_params) {return EProcResult.OK;}
    };
    HashMap<Integer, String> params = new HashMap<>();
    params.put(EParamType.UID.get_id(), "loopback-1");
    params.put(EParamType.PERIOD.get_id(), "MIN_1");

    D0001_0002_Loopback bridge = new D0001_0002_Loopback(log);
    // init reads UID and PERIOD, so get_uid prints loopback-1, while the name Loopback, vendor 1
    // and type 2 come from the class name.
    bridge.init(null, iface, params);
    System.out.println("name: "+bridge.get_name());
    System.out.println("vendor: "+bridge.get_vendor_id());
    System.out.println("type: "+bridge.get_type_id());
    System.out.println("uid: "+bridge.get_uid());
    // connect goes through iface, which answers OK.
    System.out.println("connect: "+bridge.connect(params));

    // While down, tx_add and rx_add keep nothing.
    bridge.set_is_up(true);
    bridge.tx_add("hello over the bridge".getBytes(StandardCharsets.UTF_8));
    bridge.touch();
    // touch moved all 21 bytes to the receive buffer, so the pull returns the sent text.
    System.out.println("received: "+new String(bridge.rx_pull(), StandardCharsets.UTF_8));
  }
}
