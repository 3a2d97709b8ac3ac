/*
 * Callback that receives a Linea; listeners register through Linea.addListenerCambio.
 */
package net.dordelix.validaciones.estructura;

public interface LineaCambioListener {

	public void lineaCambioEvent(Linea linea);
	
}
