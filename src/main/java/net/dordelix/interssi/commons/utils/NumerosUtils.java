package net.dordelix.interssi.commons.utils;

public class NumerosUtils {

	/**
	 * Indica si el texto se puede convertir con Integer.valueOf.
	 */
	public static boolean isInteger(String valor) {
		try {
			Integer.valueOf(valor);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Indica si el texto es un número (entero o decimal).
	 */
	public static boolean isNumeric(String valor) {
		try {
			new java.math.BigDecimal(valor.trim());
			return true;
		} catch (NumberFormatException | NullPointerException e) {
			return false;
		}
	}

	/**
	 * Rellena con un cero a la izquierda hasta dos dígitos: 1 da "01", 12 da "12".
	 */
	public static String zeroBased(int valor) {
		return String.format("%02d", valor);
	}
}
