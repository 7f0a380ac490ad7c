/*
 * Operation outcomes; connect returns SENSELESS until init supplies an interface.
 */
package calnera.enums;

public enum EProcResult
{
  OK, SENSELESS, UNSUPPORTED
}
