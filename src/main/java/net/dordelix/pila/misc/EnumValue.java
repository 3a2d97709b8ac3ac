package net.dordelix.pila.misc;

/**
 * Enumeración con un código PILA o de base de datos.
 */
public interface EnumValue {

	/**
	 * @return el código que se guarda en la base de datos o en el archivo PILA
	 */
	String getValor();
}
