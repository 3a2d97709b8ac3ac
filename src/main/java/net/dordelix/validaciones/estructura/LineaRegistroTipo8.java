/*
 * Adds nothing to LineaTotales; it only gives these records their own type.
 */
package net.dordelix.validaciones.estructura;

public class LineaRegistroTipo8 extends LineaTotales {
	

}
