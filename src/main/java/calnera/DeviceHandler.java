package calnera;

/**
 * Handed in by the host to DeviceEvInstance.receiver_init.
 */
public abstract class DeviceHandler
{
}
