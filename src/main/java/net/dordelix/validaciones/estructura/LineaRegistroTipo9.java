/*
 * Declares no members; every field and accessor is inherited from LineaTotales.
 */
package net.dordelix.validaciones.estructura;

public class LineaRegistroTipo9 extends LineaTotales {
	

}
