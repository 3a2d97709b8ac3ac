/*
 * Declares no members of its own; all state comes from LineaTotales.
 */
package net.dordelix.validaciones.estructura;

public class LineaRegistroTipo7 extends LineaTotales {
	

}
