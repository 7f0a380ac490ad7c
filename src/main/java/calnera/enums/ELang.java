/*
 * Declares a public enum with no constants.
 */
package calnera.enums;

public enum ELang
{
}
