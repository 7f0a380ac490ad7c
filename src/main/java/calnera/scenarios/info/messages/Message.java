/*
 * Declares no members; InformImpl.exec takes a collection of them for output.
 */
package calnera.scenarios.info.messages;

public class Message {
}
