/*
 * Declares a public class with no fields or methods.
 */
package calnera;

public class Packet
{
}
