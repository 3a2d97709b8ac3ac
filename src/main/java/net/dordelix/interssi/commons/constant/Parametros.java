/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package net.dordelix.interssi.commons.constant;

public enum Parametros {
	;
}
