// Reemplazo de la biblioteca com.jtccia, escrito a partir de sus llamadores en este proyecto.
package com.jtccia.util;

/**
 * Utilidades de números en texto.
 */
public class NumerosUtils {

	/**
	 * Rellena con ceros a la izquierda un código numérico hasta dos dígitos ("3" da "03"); un texto
	 * que no es entero se devuelve igual.
	 */
	public static String zeroBased(String valor) {
		if (valor == null || !net.dordelix.interssi.commons.utils.NumerosUtils.isInteger(valor.trim())) {
			return valor;
		}
		return net.dordelix.interssi.commons.utils.NumerosUtils.zeroBased(Integer.parseInt(valor.trim()));
	}
}
