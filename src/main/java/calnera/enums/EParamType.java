/*
 * Names the numeric keys of device parameters; DeviceInstance.init looks up its UID and PERIOD
 * strings in its parameter map by these ids (7 and 18). A static table maps ids back to constants
 * for from_id.
 */
package calnera.enums;

import java.util.HashMap;
import java.util.Map;

public enum EParamType
{
  BUS_ADDR              (1),
  SERIAL_PORT_NAME      (2), 
  SERIAL_BAUDRATE       (3), 
  SERIAL_DATABIT_QNT    (4), 
  SERIAL_STOPBIT_QNT    (5), 
  SERIAL_PARITY         (6), 
  UID                   (7), 
  PASSWORD              (8), 
  BUS_TYPE              (9), 
  MEASURE_NAME          (10),
  PORT_MODE             (11),
  COLOR                 (12),
  MSISDN                (13), 
  IP_ADDR               (14),
  NET_PORT              (15),
  TIMEOUT		(16),
  LOCATION              (17),
  PERIOD		(18),
  CURRENT_TRANS_RATIO	(19),
  VOLTAGE_TRANS_RATIO	(20),
  VIA_PACKETS_DELAY	(30),
  BEFORE_CONNECT_DELAY	(31),
  AFTER_CONNECT_DELAY	(32),
  MEASURE_SUBNAMES	(33),
  PNP_MODE              (38),
  EXTRASCAN_MODE        (39),
  PNP_ACTIVATION        (40),
  SUBTYPE               (41),
  HIDDEN                (42),
  GPIO_PIN              (43),
  ATTRIBUTE             (44),
  ADD_MEASURE           (45),
  SSID                  (47),
  BROADCAST             (48),
  PROVIDE_NETWORK_SETTINGS      (49),
  NETWORK_SCANNING      (50),
  TOKEN                 (51),
  MAC_ADDRESS           (52),
  EXT_POWER             (53),
  TIME_TO_WAIT          (54),
  HOST                  (55), 
  CUSTOM_TYPE  		(56), 
  CUSTOM_PARAM 		(57),
  CUSTOM_VAR_TYPE 	(58),
  _CUSTOM_UNIT_TYPE 	(59),
  LOGIN                 (60),
  SSH_PORT              (61);

  private int id;
  private EParamType(int l_id)
  {
    id = l_id;
  }

  public int get_id()
  {
    return id;
  }

  private static final Map<Integer, EParamType> ids = new HashMap<>();
  static 
  {
    for (EParamType type : EParamType.values())
      ids.put(type.get_id(), type);
  }

  /**
   * Unlike the other code enums, this returns null for an id with no constant, so callers must
   * check the result. The ids are not contiguous, e.g. from_id(34) and from_id(46) are null while
   * from_id(33) is MEASURE_SUBNAMES.
   */
  public static EParamType from_id(int l_id)
  {
    return ids.get(l_id);
  }
}
