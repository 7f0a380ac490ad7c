/*
 * Declares no members; drivers receive an instance as the first argument of info.
 */
package calnera;

public class DeviceInfo
{
}
