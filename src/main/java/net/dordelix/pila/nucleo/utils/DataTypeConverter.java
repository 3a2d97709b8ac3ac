package net.dordelix.pila.nucleo.utils;

/**
 * Convierte los valores leídos de una planilla o de la base de datos al tipo que espera el núcleo
 * PILA (el tipo de cada TarifaVarEnum).
 */
public final class DataTypeConverter {

	private DataTypeConverter() {
	}

	/**
	 * Convierte un valor al tipo indicado. Un texto se recorta; vacío o null da null. Un texto se
	 * convierte a Integer ("01" da 1), a Character (un solo carácter) o a una constante de
	 * enumeración por su nombre. Un valor que no es texto debe ser ya del tipo indicado.
	 * 
	 * @throws NumberFormatException si el texto no es un entero y se pide Integer
	 * @throws IllegalArgumentException si el texto no se puede convertir al tipo
	 * @throws ClassCastException si un valor que no es texto no es del tipo indicado
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> T convert(Object valor, Class<T> tipo) {
		if (!(valor instanceof String)) {
			return tipo.cast(valor);
		}
		String texto = ((String) valor).trim();
		if (texto.isEmpty()) {
			return null;
		}
		Object convertido;
		if (tipo == String.class) {
			convertido = texto;
		} else if (tipo == Integer.class) {
			convertido = Integer.valueOf(texto);
		} else if (tipo == Character.class) {
			if (texto.length() != 1) {
				throw new IllegalArgumentException("El valor '" + texto + "' no es un solo carácter");
			}
			convertido = texto.charAt(0);
		} else if (tipo.isEnum()) {
			convertido = Enum.valueOf((Class) tipo, texto);
		} else {
			throw new IllegalArgumentException("No se puede convertir un texto a " + tipo.getName());
		}
		return tipo.cast(convertido);
	}

	/**
	 * Convierte un valor con una tabla de equivalencias: el texto del valor (recortado; null es
	 * vacío) debe estar en la tabla.
	 * 
	 * @throws IllegalArgumentException si el texto no está en la tabla
	 */
	public static <T> T convert(Object valor, Class<T> tipo, CommonsConversionMapping mapeo) {
		String texto = valor == null ? "" : valor.toString().trim();
		if (!mapeo.getValores().containsKey(texto)) {
			throw new IllegalArgumentException(
					"El valor '" + texto + "' no tiene equivalencia en " + mapeo.name());
		}
		return tipo.cast(mapeo.getValores().get(texto));
	}
}
