package calnera;

import calnera.enums.ELogType;

/**
 * Handed in by the host to every instance and scenario; receives their log records.
 */
public abstract class LogHandler
{
  /**
   * Instances pass their class name as l_tag and put a caller's tag into l_record.
   */
  public abstract void log(ELogType l_type, String l_tag, Object l_record);
}
