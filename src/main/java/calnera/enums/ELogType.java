/*
 * Record severities; an instance log call given no type uses INF.
 */
package calnera.enums;

public enum ELogType
{
  ERR, WRN, INF
}
