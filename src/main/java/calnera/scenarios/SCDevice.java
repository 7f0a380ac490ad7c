/*
 * Declares no members; control scenarios receive a container of them.
 */
package calnera.scenarios;

public class SCDevice {
}
