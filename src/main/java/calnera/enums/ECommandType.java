/*
 * Maps numeric command codes to command constants and back, building a lookup table once when the
 * enum class loads.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum ECommandType
{
  CANCEL(0),
  TURN_ON(1),
  TURN_OFF(2),
  SWITCH(3),
  INC_POWER(4),
  DEC_POWER(5),
  SET_POWER(6),
  SET_MODE(7),
  EXECUTE(8),
  SET_VALUE(9),
  SET_TIMER(10),
  SET_POWER_SLOW(11),
  ACTIVATE(12),
  DEACTIVATE(13),
  UNSUPPORTED(255);

  private int id;
  private ECommandType(int l_id)
  {
    id = l_id;
  }

  public int get_id()
  {
    return id;
  }

  private static final Map<Integer, ECommandType> ids = new HashMap<>();
  static
  {
    for (ECommandType type : ECommandType.values())
      ids.put(type.get_id(), type);
  }

  /**
   * Unknown codes fall back to UNSUPPORTED instead of null, e.g. fromInt(14) and fromInt(255) both
   * return UNSUPPORTED.
   */
  public static ECommandType fromInt(int l_id)
  {
    ECommandType result = ids.get(l_id);
    if (null == result)
      result = UNSUPPORTED;
    return result;
  }
}
