/*
 * Declares no members; inquire receives a map of them keyed by integer.
 */
package calnera.events;

public class Event
{
}
