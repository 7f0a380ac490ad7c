/*
 * Six periods from one minute to one day; the PERIOD parameter names one.
 */
package calnera.enums;

public enum EInterrogatePeriod
{
  MIN_1, MIN_5, MIN_15, MIN_30, HOUR_1, DAY_1
}
