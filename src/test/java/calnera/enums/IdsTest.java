/*
 * Checks id lookups: fromInt maps known ids to constants and unknown ids such as 46 to
 * UNSUPPORTED, a measure reports its variable type, and EParamType.from_id gives null for unknown
 * ids.
 */
package calnera.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class IdsTest
{
  @Test
  public void ids_map_to_constants_and_unknown_ids_fall_back()
  {
    assertEquals(ECommandType.SET_TIMER, ECommandType.fromInt(10));
    assertEquals(ECommandType.UNSUPPORTED, ECommandType.fromInt(46));
    assertEquals(EMeasureType.LATITUDE, EMeasureType.fromInt(122));
    assertEquals(EVarType.DOUBLE, EMeasureType.fromInt(122).get_var_type());
    assertEquals(EMeasureType.UNSUPPORTED, EMeasureType.fromInt(46));
    assertEquals(EParamType.PERIOD, EParamType.from_id(18));
    assertNull(EParamType.from_id(46));
  }
}
