package net.dordelix.pila.nucleo.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Equivalencias entre el texto de un campo PILA y el valor al que se convierte.
 */
public enum CommonsConversionMapping {
	/**
	 * Marca de un carácter: "X" marcada; vacía (o null) sin marcar, que se convierte en ' '.
	 */
	CHARACTER_X_EMPTY(new String[] { "X", "" }, new Object[] { 'X', ' ' }),
	;

	private final Map<String, Object> valores = new HashMap<>();

	private CommonsConversionMapping(String[] textos, Object[] valores) {
		for (int i = 0; i < textos.length; i++) {
			this.valores.put(textos[i], valores[i]);
		}
	}

	/**
	 * @return texto del campo (sin espacios a los lados) y valor al que se convierte
	 */
	public Map<String, Object> getValores() {
		return valores;
	}
}
