package net.dordelix.ic.exceptions;

/**
 * Error del servicio de reglas de coherencia al consultar sus reglas.
 */
public class ValidadorException extends Exception {

	private static final long serialVersionUID = 1L;

	public ValidadorException(String mensaje, Throwable causa) {
		super(mensaje, causa);
	}
}
