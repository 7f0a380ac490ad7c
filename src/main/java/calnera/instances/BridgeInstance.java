/*
 * Gives a device a bounded byte pipe in each direction: tx_add queues outgoing bytes, rx_add
 * stores incoming bytes and rx_pull drains them. All three lock the shared monitor and do nothing
 * while is_up is false. The buffers start null and are sized by tx_buffer_size and rx_buffer_size.
 * When a chunk does not fit, the oldest buffered bytes are discarded and counted in the lost
 * counters.
 */
package calnera.instances;

import calnera.LogHandler;
import calnera.enums.ELogType;

import java.nio.ByteBuffer;

public abstract class BridgeInstance extends DeviceInstance
{
  /**
   * Default 8 KiB per direction; the four-argument constructor overrides these. Chunks longer than
   * this are cut to their last bytes of this size.
   */
  protected int tx_buffer_size = 8*1024, rx_buffer_size = 8*1024;
  protected ByteBuffer tx_buffer = null, rx_buffer = null;
  protected long tx_bytes = 0, rx_bytes = 0, lost_tx_bytes = 0, lost_rx_bytes = 0;
  protected final Object monitor = new Object();
  protected boolean is_up = false;
  public BridgeInstance(LogHandler l_log, long l_time_delta) {super(l_log, l_time_delta);}
  public BridgeInstance(LogHandler l_log, long l_time_delta, int l_rx_buffer_size, int l_tx_buffer_size) 
  {
    super(l_log, l_time_delta);
    tx_buffer_size = l_tx_buffer_size;
    rx_buffer_size = l_rx_buffer_size;
  }
  
  public abstract boolean touch();
  
  public void tx_add(byte[] l_data)
  {
    if(is_up)
    synchronized(monitor)
    {
      if(null != tx_buffer)
      {
        // A completely full buffer stores nothing from the new chunk and counts all of it as lost;
        // tx_bytes counts the whole chunk before any trimming.
        if(0 != tx_buffer.remaining())
        {
          int length = l_data.length;
          tx_bytes += length;
          if(length > tx_buffer_size)
          {
            lost_tx_bytes += length-tx_buffer_size;
            length = tx_buffer_size;
            log(ELogType.ERR, toString()+" huge tx data, skipped bytes:"+Integer.toString(l_data.length-length));
          }

          // Frees room by shifting out the oldest bytes. With 8000 of 8192 bytes held and a
          // 500-byte chunk, dropped is 500-192=308, and compact keeps the newest 7692, leaving
          // exactly 500 free.
          if(tx_buffer.remaining() < l_data.length)
          {
            int dropped = length-tx_buffer.remaining();
            lost_tx_bytes += dropped;
            tx_buffer.flip();
            tx_buffer.position(dropped);
            tx_buffer.compact();
          }
          tx_buffer.put(l_data, l_data.length-length, length);
          // Wakes one thread waiting on monitor, if any, now that data is queued.
          monitor.notify();
        }
        else
          lost_tx_bytes += l_data.length;
      }
    }
  }
  
  /**
   * Returns all buffered bytes and empties the buffer, or null when down, unallocated or empty;
   * rx_bytes grows only here, on delivery.
   */
  public byte[] rx_pull()
  {
    byte[] result = null;
    if(is_up)
      synchronized(monitor)
      {
        if(null != rx_buffer && 0 != rx_buffer.position())
        {
          rx_buffer.flip();
          result = new byte[rx_buffer.limit()];
          rx_buffer.get(result);
          rx_buffer.clear();
          rx_bytes += result.length;
        }
      }
    return result;
  }
  
  public void rx_add(byte[] l_data, int l_lost_bytes)
  {
    if(is_up)
    synchronized(monitor)
    {
      if(0 != rx_buffer.remaining())
      {
        int length = l_data.length;
        if(length > rx_buffer_size)
        {
          lost_rx_bytes += length-rx_buffer_size;
          length = rx_buffer_size;
          log(ELogType.ERR, toString()+" huge rx data, skipped bytes:"+Integer.toString(l_data.length-length));
        }
        if(rx_buffer.remaining() < l_data.length)
        {
          int dropped = length-rx_buffer.remaining();
          lost_rx_bytes += dropped;
          rx_buffer.flip();
          rx_buffer.position(dropped);
          rx_buffer.compact();
        }
        rx_buffer.put(l_data, l_data.length-length, length);
      }
      else
        lost_rx_bytes += l_data.length;

      // Losses reported by the caller are added even when the chunk itself was stored.
      lost_rx_bytes += l_lost_bytes;
    }
  }
  
  public void set_is_up(boolean l_is_up) {is_up = l_is_up;}
  public boolean get_is_up() {return is_up;}  
}
