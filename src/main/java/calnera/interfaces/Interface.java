package calnera.interfaces;

import calnera.enums.EProcResult;

import java.util.HashMap;

/**
 * Communication interface handed in by the host to DeviceInstance.init.
 */
public abstract class Interface
{
  /**
   * DeviceInstance.connect hands over the caller's own params map, not a copy.
   */
  public abstract EProcResult connect(HashMap<Integer, String> l_params);
}
